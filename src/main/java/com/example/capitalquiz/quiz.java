/*
 * Runs the scored quiz: it walks the countries in order from the first entry, shows each flag with
 * four capital choices, and keeps the count in the shared Scoreboard instance. Data loading and
 * the placing of the correct and wrong capitals work as in practice mode. Any answer locks all
 * four buttons and waits one second. It then loads the next country or, after the question at
 * index 49, the fiftieth, opens score_activity and finishes. Only a correct answer raises the
 * score, and the score text is refreshed on every question.
 */
package com.example.capitalquiz;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Random;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class quiz extends AppCompatActivity {
    private ImageView flag;
    private TextView score;
    private TextView state;
    private Button[] slot = new Button[4];
    private ImageView[] right_wrong = new ImageView[4];
    /**
     * The singleton outlives this activity, so the final count can still be read after finish.
     */
    private final Scoreboard iScore = Scoreboard.getSingleton();

    private Random randomGenerator;

    int randId;
    int randButton;
    /**
     * Index of the current question; it only moves forward, one step per answer.
     */
    private int current;
    ArrayList<String> state_list = new ArrayList<>();
    ArrayList<String> flag_list = new ArrayList<>();
    ArrayList<String> slot_list = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_quiz);

        // Clears any count left from an earlier quiz before the first question is shown.
        iScore.reset();
        score = findViewById(R.id.score);
        score.setText(iScore.scoreText());
        state = findViewById(R.id.state);
        flag = findViewById(R.id.flag);
        slot[0] = findViewById(R.id.slot1);
        slot[1] = findViewById(R.id.slot2);
        slot[2] = findViewById(R.id.slot3);
        slot[3] = findViewById(R.id.slot4);
        right_wrong[0] = findViewById(R.id.right_wrong1);
        right_wrong[1] = findViewById(R.id.right_wrong2);
        right_wrong[2] = findViewById(R.id.right_wrong3);
        right_wrong[3] = findViewById(R.id.right_wrong4);

        getSupportActionBar().setTitle("Quiz");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        load_data();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            startActivity(new Intent(this, MainActivity.class));
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    public void load_data(){
        state.setText("");
        slot[0].setText("");
        slot[1].setText("");
        slot[2].setText("");
        slot[3].setText("");

        try {
            JSONObject jsonObject = new JSONObject(loadJSONFromAsset());

            JSONArray capitals = jsonObject.getJSONArray("results");

            for (int i = 0; i < capitals.length(); i++) {
                JSONObject countryobject = capitals.getJSONObject(i);
                state_list.add(countryobject.getString("name"));
                flag_list.add(countryobject.getString("flag"));
                slot_list.add(countryobject.getString("capital"));

            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
        load();

    }
    public void load() {

        // Refreshing here makes the label match the Scoreboard at the start of every question.
        score.setText(iScore.scoreText());

        for (int j = 0; j < right_wrong.length; j++) {
            right_wrong[j].setImageResource(android.R.color.transparent);
        }

        showFlag(flag_list.get(current));

        state.setText(state_list.get(current));

        HashSet<Integer> seen = new HashSet<Integer>();

        randButton = this.randomButton();

        // Holds the indices already on a button, starting with the correct one, so the three wrong
        // choices are distinct entries.
        seen.add(current);
        slot[randButton].setText(slot_list.get(current));
        slot[randButton].setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                right_wrong[randButton].setImageResource(R.drawable.check_mark);
                iScore.increment();
                score.setText(iScore.scoreText());
                // lock the answers for a second, then move to the next question or the result
                for (int i = 0; i < slot.length; i++) {
                    // Disabling every button stops a second tap from scoring twice or starting
                    // another timer. setOnClickListener makes a view clickable again, so the
                    // listeners set by the next load undo this lock.
                    slot[i].setClickable(false);
                }
                // A one-second countdown used only for its onFinish; onTick is empty.
                new CountDownTimer(1000, 1000) {
                    public void onTick(long millisUntilFinished) {
                    }

                    public void onFinish() {
                        // Index 49 is the fiftieth question, which matches the out-of-50 score
                        // text; no question after it is shown.
                        if(current == 49){
                            iScore.getpercent();
                            Intent intent = new Intent(quiz.this, score_activity.class);
                            startActivity(intent);
                            finish();

                        }else{
                            current++;
                            load();

                        }
                    }

                }.start();
            }
        });

        for (int i = 0; i < slot.length; i++) {
            if (i == randButton) {
                continue;
            }
            randId = randomSlot();
            // Draws again until an unused index appears; this needs at least four entries in the
            // lists, or the loop never ends.
            while (seen.contains(randId)) {
                randId = randomSlot();
            }
            seen.add(randId);
            slot[i].setText(slot_list.get(randId));
            // A final copy so that each wrong answer's listener marks its own button.
            final int btn = i;
            slot[i].setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    right_wrong[btn].setImageResource(R.drawable.x_mark);
                    for (int i = 0; i < slot.length; i++) {
                        slot[i].setClickable(false);
                    }
                    // The same one-second delay and end check as a correct answer, but the score
                    // is not raised.
                    new CountDownTimer(1000, 1000) {
                        public void onTick(long millisUntilFinished) {
                        }

                        public void onFinish() {
                            if(current == 49){
                                iScore.getpercent();
                                Intent intent = new Intent(quiz.this, score_activity.class);
                                startActivity(intent);
                                finish();

                            }else{
                                current++;
                                load();

                            }
                        }

                    }.start();
                }
            });
        }
    }
    public String loadJSONFromAsset() {
        String json = null;
        try {
            InputStream is = getAssets().open("captital");
            // Reads the asset in one pass into a buffer sized by available() and decodes it as
            // UTF-8; returns null on an IOException.
            int size = is.available();
            byte[] buffer = new byte[size];
            is.read(buffer);
            is.close();
            json = new String(buffer, "UTF-8");
        } catch (IOException ex) {
            ex.printStackTrace();
            return null;
        }
        return json;
    }

    public int randomSlot() {
        randomGenerator = new Random();
        // Any index over all countries, including the current one, which the seen set then
        // rejects.
        return randomGenerator.nextInt(slot_list.size());
    }
    public int randomButton() {
        randomGenerator = new Random();
        return randomGenerator.nextInt(slot.length);
    }

    public void showFlag(String filePath){
        try {
            InputStream istr = getAssets().open(filePath);
            // An unreadable flag file is ignored, and the previous image stays on screen.
            flag.setImageDrawable(Drawable.createFromStream(istr, null));
            istr.close();
        } catch (IOException e) {
        }
    }
}
