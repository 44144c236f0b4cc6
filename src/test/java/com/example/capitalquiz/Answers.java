package com.example.capitalquiz;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

/** Reads the question screens (quiz and practice) the way a player sees them. */
final class Answers {
    private static final int[] SLOTS = {R.id.slot1, R.id.slot2, R.id.slot3, R.id.slot4};
    private static final int[] MARKS = {R.id.right_wrong1, R.id.right_wrong2, R.id.right_wrong3, R.id.right_wrong4};

    static String state(Activity screen) {
        return ((TextView) screen.findViewById(R.id.state)).getText().toString();
    }

    static Button slot(Activity screen, int i) {
        return screen.findViewById(SLOTS[i]);
    }

    /** How many different capitals the four buttons hold. */
    static int distinctCapitals(Activity screen) {
        Set<String> capitals = new HashSet<>();
        for (int i = 0; i < SLOTS.length; i++) {
            capitals.add(slot(screen, i).getText().toString());
        }
        return capitals.size();
    }

    /** The index of the button that holds the shown state's capital. */
    static int right(Activity screen, List<String> states, List<String> capitals) {
        String capital = capitals.get(states.indexOf(state(screen)));
        for (int i = 0; i < SLOTS.length; i++) {
            if (capital.equals(slot(screen, i).getText().toString())) {
                return i;
            }
        }
        throw new AssertionError("no button holds " + capital);
    }

    /** The drawable resource shown beside button i. */
    static int mark(Activity screen, int i) {
        return shadowOf(((ImageView) screen.findViewById(MARKS[i])).getDrawable()).getCreatedFromResId();
    }
}
