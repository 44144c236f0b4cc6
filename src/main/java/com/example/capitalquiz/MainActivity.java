/*
 * Shows the main menu, a screen of three buttons that each open another screen: the quiz,
 * practice, or the score history. Each click sends an explicit Intent for its target class, and
 * the menu itself stays on the back stack. The activity keeps nothing but the three button
 * references, which are filled once in onCreate.
 */
package com.example.capitalquiz;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The main menu: every other screen's Up button comes back here.
 */
public class MainActivity extends AppCompatActivity {
    private Button quizButton;
    private Button practiceButton;
    private Button historyButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be inflated before the findViewById calls below, or they would return
        // null and the setOnClickListener calls would throw.
        setContentView(R.layout.activity_main);

        quizButton = findViewById(R.id.quiz_button);
        practiceButton = findViewById(R.id.practice_button);
        historyButton = findViewById(R.id.history_button);

        quizButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // MainActivity.this is needed because a bare this inside the anonymous listener is
                // the listener, not a Context.
                startActivity(new Intent(MainActivity.this, quiz.class));
            }
        });
        practiceButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(MainActivity.this, practice.class));
            }
        });
        historyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(MainActivity.this, Score_History.class));
            }
        });
    }
}
