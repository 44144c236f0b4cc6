/*
 * Runs an untimed practice mode: one country at a time, with its flag and four capital choices,
 * browsed with arrow buttons. load_data parses a JSON asset into three parallel lists, where one
 * index gives a country's name, flag path and capital, and then calls load. load shows the entry
 * at id, puts the correct capital on a random button and fills the other buttons with other
 * capitals; a click only marks that button with a check or a cross. next_and_back moves id forward
 * or back with wraparound and calls load again.
 */
package com.example.capitalquiz;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Random;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class practice extends AppCompatActivity {
    private ImageView flag;
    private TextView state;
    private Button[] slot = new Button[4];
    private ImageView[] right_wrong = new ImageView[4];

    private Random randomGenerator;

    /**
     * The correct button's listener reads randButton when it is clicked; load updates the field
     * and the listeners together, so they stay in step.
     */
    int randId;
    int randButton;
    /**
     * Index of the country being shown; it starts at 0, the first entry.
     */
    private int id;
    ArrayList<String> state_list = new ArrayList<>();
    ArrayList<String> flag_list = new ArrayList<>();
    ArrayList<String> slot_list = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_practice);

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

        getSupportActionBar().setTitle("Practice");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        load_data();
        next_and_back();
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
            // A JSONException stops the parsing and keeps whatever entries were added before it.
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
    public void load(){
        for (int j = 0; j < right_wrong.length; j++) {
            right_wrong[j].setImageResource(android.R.color.transparent);
        }

        // Needs id to be a valid index into the lists, so at least one country must have loaded.
        state.setText(state_list.get(id));
        showFlag(flag_list.get(id));

        // Holds the list indices already placed on buttons, starting with the correct one, so no
        // choice appears twice.
        HashSet<Integer> seen = new HashSet<Integer>();

        randButton = this.randomButton();

        seen.add(id);
        slot[randButton].setText(slot_list.get(id));
        slot[randButton].setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                right_wrong[randButton].setImageResource(R.drawable.check_mark);
            }
        });

        // fill the other buttons with distinct wrong capitals
        for (int i = 0; i < slot.length; i++) {
            if(i == randButton){
                continue;
            }
            randId = randomSlot();
            // Draws again until an unused index comes up; this needs at least four entries in the
            // lists, or the loop never ends.
            while(seen.contains(randId)) {
                randId = randomSlot();
            }
            seen.add(randId);
            slot[i].setText(slot_list.get(randId));
            // Copied into a final local so that each listener marks its own button.
            final int btn = i;
            slot[i].setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    right_wrong[btn].setImageResource(R.drawable.x_mark);
                }
            });
            }
    }

    public String loadJSONFromAsset() {
        String json = null;
        try {
            InputStream is = getAssets().open("captital");
            // The buffer is sized by available() and filled with a single read; on an IOException
            // the method returns null.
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
        // Returns a uniform index from 0 to size minus one over all countries, including the
        // current one, which the seen set then rejects.
        return randomGenerator.nextInt(slot_list.size());
    }
    public int randomButton() {
        randomGenerator = new Random();
        return randomGenerator.nextInt(slot.length);
    }

    public void showFlag(String filePath){
        try {
            InputStream istr = getAssets().open(filePath);
            // If the file cannot be opened, the IOException is dropped and the previous flag stays
            // on screen.
            flag.setImageDrawable(Drawable.createFromStream(istr, null));
            istr.close();
        } catch (IOException e) {
        }
    }

    public void next_and_back(){
        final FloatingActionButton right = findViewById(R.id.right_arrow);
        final FloatingActionButton left = findViewById(R.id.left_arrow);
        // The last valid index, fixed when the listeners are set up after load_data. With 50
        // countries it is 49, so right from 49 goes to 0 and left from 0 goes to 49.
        int size = state_list.size() - 1;

        right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(id == size){
                    id = 0;
                }else{
                    id++;
                }
                load();
            }
        });

        left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(id == 0){
                    id = size;
                }else{
                    id--;
                }
                load();
            };
        });
    }
}
