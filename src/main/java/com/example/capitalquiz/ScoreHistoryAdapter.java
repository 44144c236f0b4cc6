/*
 * Feeds saved scores into a RecyclerView, one row per ScoreEntry showing its two texts. The list
 * starts empty and is replaced as a whole by reload, which reads every row through the DAO of the
 * database passed to setDatabase, so setDatabase must be called first. getScoreAt returns the
 * entry behind a row so callers can act on it, such as deleting it.
 */
package com.example.capitalquiz;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

// ScoreHistoryAdapter extends the recycler view adapter

public class ScoreHistoryAdapter extends RecyclerView.Adapter<ScoreHistoryAdapter.ScoreHistoryViewholder> {
    private List<ScoreEntry> score;
    private scoreDatabase myscores;

    public ScoreHistoryAdapter() {
        this.score= new ArrayList<>();
    }

    public static class ScoreHistoryViewholder extends RecyclerView.ViewHolder {
        RelativeLayout score;
        TextView percentScore;
        TextView outOfScore;

        /**
         * Looks up the row's views once, so each rebind only has to set text.
         */
        ScoreHistoryViewholder(View myView) {
            super(myView);
            score=myView.findViewById(R.id.score_row);
            percentScore= myView.findViewById(R.id.percentScore);
            outOfScore= myView.findViewById(R.id.outOfScore);

        }
    }


    @NonNull
    @Override
    public ScoreHistoryViewholder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View score_layout = LayoutInflater.from(parent.getContext()).inflate(R.layout.score_row,parent,false);
        return new ScoreHistoryViewholder(score_layout);
    }

    @Override
    public void onBindViewHolder(@NonNull ScoreHistoryViewholder holder, int position) {
        ScoreEntry entry = score.get(position);
        holder.outOfScore.setText(entry.content);
        holder.percentScore.setText(entry.percentContent);

        }

    @Override
    public int getItemCount() {
        return score.size();
    }

    public void reload(){
        // Rows arrive newest first, because the DAO query orders by id descending;
        // notifyDataSetChanged then redraws every visible row.
        score= myscores.scoreDao().getAllScores();
        notifyDataSetChanged();
    }
    public void setDatabase(scoreDatabase myscores) {
        this.myscores = myscores;
    }

    public ScoreEntry getScoreAt(int position){
        return score.get(position);
    }

}
