/*
 * Tests the quiz under Robolectric. It covers the first question's display, the check and x marks,
 * the score text, the one-second pause before the next state, that a fast second tap is ignored,
 * and a full 50-question run. That run ends in score_activity and a row in the score history. The
 * main looper is paused, so the delayed advance to the next state runs only when waitOneSecond
 * moves its clock forward. myScores is cleared first so the history starts empty in each test.
 */
package com.example.capitalquiz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.List;

/** The quiz and its result screen. */
@RunWith(RobolectricTestRunner.class)
public class QuizTest {
    private quiz quiz;

    @Before
    public void startQuiz() {
        Score_History.myScores = null;
        quiz = Robolectric.buildActivity(quiz.class).setup().get();
    }

    private String score() {
        return ((TextView) quiz.findViewById(R.id.score)).getText().toString();
    }

    private static void waitOneSecond() {
        // idleFor moves the main looper's clock on by one second and runs every task that falls
        // due in that time, including the quiz's delayed move to the next question.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    @Test
    public void rightAnswerScoresAndTheNextStateFollowsASecondLater() {
        assertEquals(50, quiz.state_list.size());
        assertEquals("0 out of 50", score());
        assertEquals(quiz.state_list.get(0), Answers.state(quiz));
        assertNotNull(((ImageView) quiz.findViewById(R.id.flag)).getDrawable());
        assertEquals(4, Answers.distinctCapitals(quiz));

        int right = Answers.right(quiz, quiz.state_list, quiz.slot_list);
        Answers.slot(quiz, right).performClick();
        assertEquals(R.drawable.check_mark, Answers.mark(quiz, right));
        assertEquals("1 out of 50", score());
        // Right after the tap, the same state is still shown. It changes only once the delay has
        // passed.
        assertEquals(quiz.state_list.get(0), Answers.state(quiz));

        waitOneSecond();
        assertEquals(quiz.state_list.get(1), Answers.state(quiz));
        // Moving to the next state resets the mark beside the tapped button to transparent.
        assertEquals(android.R.color.transparent, Answers.mark(quiz, right));
    }

    @Test
    public void wrongAnswerShowsTheXAndDoesNotScore() {
        // This is the slot after the right one, wrapping at 4. It is always a different, wrong
        // capital.
        int wrong = (Answers.right(quiz, quiz.state_list, quiz.slot_list) + 1) % 4;
        Answers.slot(quiz, wrong).performClick();
        assertEquals(R.drawable.x_mark, Answers.mark(quiz, wrong));
        assertEquals("0 out of 50", score());
        waitOneSecond();
        assertEquals(quiz.state_list.get(1), Answers.state(quiz));
    }

    @Test
    public void aSecondQuickTapBeforeTheLockIsIgnored() {
        Button right = Answers.slot(quiz, Answers.right(quiz, quiz.state_list, quiz.slot_list));
        right.performClick();
        // The first tap's click has run; the timer's first tick has not.
        long now = SystemClock.uptimeMillis();
        // The second tap arrives as a touch down and up at the same instant, before the one-second
        // wait has started to run.
        right.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, 1, 0));
        right.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 1, 1, 0));
        waitOneSecond();
        // The score is still 1 and only index 1 is shown, not 2, so the second tap neither scored
        // nor advanced.
        assertEquals("1 out of 50", score());
        assertEquals(quiz.state_list.get(1), Answers.state(quiz));
    }

    @Test
    public void fiftiethAnswerOpensTheResultWhichIsSavedToTheHistory() {
        List<String> states = quiz.state_list;
        for (int question = 0; question < 50; question++) {
            int right = Answers.right(quiz, states, quiz.slot_list);
            // Only question 7 is answered wrongly. That leaves 49 right out of 50, which is 49 /
            // 50 = 98%.
            Answers.slot(quiz, question == 7 ? (right + 1) % 4 : right).performClick();
            waitOneSecond();
        }
        // After the fiftieth answer and its delay, the quiz has called finish() and started
        // score_activity.
        assertTrue(quiz.isFinishing());
        Intent next = shadowOf(quiz).getNextStartedActivity();
        assertEquals(score_activity.class.getName(), next.getComponent().getClassName());

        // Building score_activity with the quiz's intent runs onCreate with no saved state, which
        // saves the score once.
        score_activity result = Robolectric.buildActivity(score_activity.class, next).setup().get();
        assertEquals("49 out of 50", ((TextView) result.findViewById(R.id.score)).getText().toString());
        assertEquals("98%", ((TextView) result.findViewById(R.id.percent)).getText().toString());

        List<ScoreEntry> saved = Score_History.getScoreDatabase(result).scoreDao().getAllScores();
        // Exactly one row proves the result was saved a single time.
        assertEquals(1, saved.size());
        assertEquals("49 out of 50", saved.get(0).content);
        assertEquals("98%", saved.get(0).percentContent);
    }
}
