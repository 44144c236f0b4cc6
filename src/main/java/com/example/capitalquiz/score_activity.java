package com.example.capitalquiz;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Shows the finished quiz's score and saves it to the score history.
 */
public class score_activity extends AppCompatActivity {
    private TextView score;
    private TextView percent;
    private final Scoreboard iScore = Scoreboard.getSingleton();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_score);

        score = findViewById(R.id.score);
        percent = findViewById(R.id.percent);
        score.setText(iScore.scoreText());
        percent.setText(iScore.percentText());

        getSupportActionBar().setTitle("Score");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // Saved on the first creation only, so a recreated screen does not save the quiz twice.
        if (savedInstanceState == null) {
            Score_History.getScoreDatabase(getApplicationContext()).scoreDao()
                    .save(iScore.scoreText(), iScore.percentText());
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            startActivity(new Intent(this, MainActivity.class));
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
