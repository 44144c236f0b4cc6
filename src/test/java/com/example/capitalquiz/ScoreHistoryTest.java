/*
 * Tests the score history screen under Robolectric. Three scores are saved through the DAO before
 * the screen opens. The tests then check the list order, a refresh on return, and the swipe
 * callback's drawing and deletion. The last test covers the delete-all button. The main looper is
 * idled after setup and after each action, so posted list updates and layout have run before rows
 * are read.
 */
package com.example.capitalquiz;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The score history, swipe to delete one, delete all. */
@RunWith(RobolectricTestRunner.class)
public class ScoreHistoryTest {
    private scoreDao scores;
    private ActivityController<Score_History> screen;
    private Score_History history;
    private RecyclerView list;

    @Before
    public void openHistoryOfThreeScores() {
        Score_History.myScores = null;
        scores = Score_History.getScoreDatabase(RuntimeEnvironment.getApplication()).scoreDao();
        scores.save("10 out of 50", "20%");
        scores.save("25 out of 50", "50%");
        // These are saved oldest to newest, so a newest-first list shows "40 out of 50" at
        // position 0 and "10 out of 50" at position 2.
        scores.save("40 out of 50", "80%");
        screen = Robolectric.buildActivity(Score_History.class).setup();
        history = screen.get();
        list = history.findViewById(R.id.scorerecyclerView);
        // Without this idle, the list may not be laid out yet, and
        // findViewHolderForAdapterPosition would return null.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private String row(int position, int text) {
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView.findViewById(text))
                .getText().toString();
    }

    @Test
    public void listsScoresNewestFirst() {
        assertEquals(3, list.getAdapter().getItemCount());
        assertEquals("40 out of 50", row(0, R.id.outOfScore));
        assertEquals("80%", row(0, R.id.percentScore));
        assertEquals("10 out of 50", row(2, R.id.outOfScore));
        assertEquals("20%", row(2, R.id.percentScore));
    }

    @Test
    public void returningShowsAScoreSavedMeanwhile() {
        screen.pause().stop();
        scores.save("50 out of 50", "100%");
        // The score is saved while the screen is stopped. The count of 4 after resume shows the
        // list is reloaded when the screen returns.
        screen.restart().resume();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(4, list.getAdapter().getItemCount());
        assertEquals("50 out of 50", row(0, R.id.outOfScore));
    }

    /** The activity's own swipe callback, as its ItemTouchHelper holds it. */
    private ItemTouchHelper.Callback swipe() throws Exception {
        // mCallback is private in ItemTouchHelper, so reflection reads it. This relies on the
        // helper being the list's first item decoration, because attaching an ItemTouchHelper adds
        // it as one.
        Field callback = ItemTouchHelper.class.getDeclaredField("mCallback");
        callback.setAccessible(true);
        return (ItemTouchHelper.Callback) callback.get(list.getItemDecorationAt(0));
    }

    @Test
    public void swipingLeftPaintsRedFillWithTrashIcon() throws Exception {
        List<String> drawn = new ArrayList<>();
        // This Canvas records draw calls as text instead of painting them, so the test can check
        // their order and values.
        Canvas canvas = new Canvas() {
            @Override
            public void drawRect(Rect r, Paint paint) {
                drawn.add("fill " + Integer.toHexString(paint.getColor()) + " " + r.left + ".." + r.right);
            }

            @Override
            public void drawBitmap(Bitmap bitmap, float left, float top, Paint paint) {
                drawn.add("icon");
            }
        };
        View row = list.findViewHolderForAdapterPosition(0).itemView;
        // dX of -100 means the row is dragged 100 pixels to the left while the user is still
        // swiping.
        swipe().onChildDraw(canvas, list, list.findViewHolderForAdapterPosition(0), -100, 0,
                ItemTouchHelper.ACTION_STATE_SWIPE, true);

        // The expected drawing is an opaque red fill 120 pixels wide, ending at the row's right
        // edge, followed by the icon.
        assertEquals(Arrays.asList("fill ffff0000 " + (row.getRight() - 120) + ".." + row.getRight(), "icon"), drawn);
    }

    @Test
    public void swipingARowLeftDeletesThatScoreOnly() throws Exception {
        // Position 1 holds "25 out of 50", so the two rows left should be the 40 and the 10.
        swipe().onSwiped(list.findViewHolderForAdapterPosition(1), ItemTouchHelper.LEFT);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("Score deleted", ShadowToast.getTextOfLatestToast());
        assertEquals(2, scores.getAllScores().size());
        // Both the table and the adapter must drop to 2, which shows the list is updated as well
        // as the database.
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("40 out of 50", row(0, R.id.outOfScore));
        assertEquals("10 out of 50", row(1, R.id.outOfScore));
    }

    @Test
    public void deleteButtonEmptiesTheListAndTheTable() {
        // The delete button is expected to clear both the stored scores and the shown list, and to
        // confirm this with a toast.
        history.findViewById(R.id.delete).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("Scores deleted", ShadowToast.getTextOfLatestToast());
        assertEquals(0, scores.getAllScores().size());
        assertEquals(0, list.getAdapter().getItemCount());
    }
}
