/*
 * Shows the saved score history and lets the user delete scores, one at a time by swiping left or
 * all at once with a button. onCreate builds an adapter through getdata, which also opens the
 * shared Room database into the static myScores, so the swipe and button handlers can use myScores
 * directly after that. Every change goes straight to the database and is followed by
 * adapter.reload, which re-reads the whole table instead of patching the list. The database allows
 * main-thread queries because these reads and deletes run on the UI thread.
 */
package com.example.capitalquiz;

import android.content.Context;
import android.content.Intent;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.room.Room;

public class Score_History extends AppCompatActivity {
    private RecyclerView recyclerView;
    private RecyclerView.LayoutManager layoutManager;
    private ColorDrawable colorDrawable;
    private Drawable deleteIcon;
    private Button delete;

    public static scoreDatabase myScores;
    public static ScoreHistoryAdapter scoreHistoryAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_score__history);
        recyclerView=findViewById(R.id.scorerecyclerView);
        delete = findViewById(R.id.delete);

        layoutManager = new LinearLayoutManager(Score_History.this);
        // The up arrow is handled in onOptionsItemSelected, which opens MainActivity and finishes
        // this screen.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        recyclerView.setLayoutManager(layoutManager);

        colorDrawable = new ColorDrawable(Color.RED);
        deleteIcon = this.getDrawable(R.drawable.trash);

        ScoreHistoryAdapter adapter = getdata(getApplicationContext());
        // Reloading before the adapter is attached means the first layout already has the rows.
        adapter.reload();
        recyclerView.setAdapter(adapter);

        // swipe left to delete a score

        ItemTouchHelper.SimpleCallback simpleCallback = new ItemTouchHelper.SimpleCallback(0, ItemTouchHelper.LEFT) {
            @Override
            public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
                return false;
            }
            @Override
            public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
                // The swiped holder's adapter position indexes the current list, and deleteScore
                // removes the row that has that entry's id.
                myScores.scoreDao().deleteScore(adapter.getScoreAt(viewHolder.getAdapterPosition()));
                adapter.reload();
                Toast.makeText(Score_History.this, "Score deleted", Toast.LENGTH_SHORT).show();

            }

            @Override
            public void onChildDraw(@NonNull Canvas c, @NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive) {
                View itemView = viewHolder.itemView;
                // Centres the icon vertically and uses the same gap as its right margin: for a 100
                // px row and a 40 px icon, iconTop is top + 30, iconBottom is top + 70 and
                // iconMargin is 30.
                int iconTop = itemView.getTop() + (itemView.getHeight() - deleteIcon.getIntrinsicHeight()) / 2;
                int iconBottom = iconTop + deleteIcon.getIntrinsicHeight();
                int iconMargin = (itemView.getHeight() - deleteIcon.getIntrinsicHeight()) / 2;
                if (dX < 0){
                    // A left swipe gives a negative dX, so the red band runs from 20 px before the
                    // item's dragged edge to its right edge; with right at 1080 and dX at -150 it
                    // spans 910 to 1080, and the icon spans 1010 to 1050.
                    colorDrawable.setBounds(itemView.getRight() + (int) dX - 20, itemView.getTop(), itemView.getRight(), itemView.getBottom());
                    int iconLeft = itemView.getRight() - iconMargin - deleteIcon.getIntrinsicWidth();
                    int iconRight = itemView.getRight() - iconMargin;
                    deleteIcon.setBounds(iconLeft, iconTop, iconRight, iconBottom);
                }else {
                    colorDrawable.setBounds(0,0,0,0);
                }
                colorDrawable.draw(c);
                deleteIcon.draw(c);
                c.save();
                // The base call draws the moving row after the background, which keeps the row on
                // top of the red band and the icon.
                super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
            }
        };
        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(simpleCallback);
        itemTouchHelper.attachToRecyclerView(recyclerView);

        // delete the entire scores with one click of a button

        delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                myScores.scoreDao().deleteAll();

                adapter.reload();

                Toast.makeText(Score_History.this, "Scores deleted", Toast.LENGTH_SHORT).show();
            }

        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        ((ScoreHistoryAdapter) recyclerView.getAdapter()).reload();
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            startActivity(new Intent(this, MainActivity.class));
            finish();
        }

        return super.onOptionsItemSelected(item);
    }

    // creates a new adapter backed by the Room score database

    public static ScoreHistoryAdapter getdata(Context context) {
        scoreHistoryAdapter= new ScoreHistoryAdapter();
        scoreHistoryAdapter.setDatabase(getScoreDatabase(context));
        return scoreHistoryAdapter;
    }
    public static scoreDatabase getScoreDatabase(Context context) {
        // Built once and kept in the static field, so every caller shares the same Room database,
        // named score.
        if (myScores == null) {
            myScores = Room.databaseBuilder(context, scoreDatabase.class, "score")
                    .allowMainThreadQueries()
                    .build();
        }
        return myScores;
    }

}
