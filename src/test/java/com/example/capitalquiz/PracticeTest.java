/*
 * Tests the practice screen under Robolectric through the Answers helpers. The arrows move through
 * state_list and wrap at both ends. A tapped capital gets a check or an x beside its button. A
 * fresh practice activity is built before each test, so every test starts on the first state.
 */
package com.example.capitalquiz;

import static org.junit.Assert.assertEquals;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Practice, browsing the states with the arrows and trying capitals. */
@RunWith(RobolectricTestRunner.class)
public class PracticeTest {
    private practice practice;

    @Before
    public void startPractice() {
        practice = Robolectric.buildActivity(practice.class).setup().get();
    }

    @Test
    public void arrowsStepAndWrapAround() {
        assertEquals(practice.state_list.get(0), Answers.state(practice));
        practice.findViewById(R.id.left_arrow).performClick();
        // Left from index 0 wraps to index 49, the last of the 50 states.
        assertEquals(practice.state_list.get(49), Answers.state(practice));
        practice.findViewById(R.id.right_arrow).performClick();
        // Right from 49 wraps back to index 0.
        assertEquals(practice.state_list.get(0), Answers.state(practice));
        practice.findViewById(R.id.right_arrow).performClick();
        assertEquals(practice.state_list.get(1), Answers.state(practice));
    }

    @Test
    public void fourDifferentCapitalsAndTheRightOneIsChecked() {
        assertEquals(4, Answers.distinctCapitals(practice));

        int right = Answers.right(practice, practice.state_list, practice.slot_list);
        int wrong = (right + 1) % 4;
        Answers.slot(practice, wrong).performClick();
        assertEquals(R.drawable.x_mark, Answers.mark(practice, wrong));
        Answers.slot(practice, right).performClick();
        // Tapping the right slot after a wrong one still shows the check.
        assertEquals(R.drawable.check_mark, Answers.mark(practice, right));
    }
}
