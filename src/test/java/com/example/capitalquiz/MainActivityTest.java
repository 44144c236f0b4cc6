/*
 * Tests the main menu under Robolectric. The first test finds the launcher activity from the
 * package's launch intent rather than naming it. It then clicks each menu button and checks which
 * screen it started. The second test presses Up on the quiz, practice and history screens and
 * expects each to start MainActivity and finish. The static Score_History.myScores is cleared
 * before each test, so a value left there by an earlier test in the same process does not carry
 * over.
 */
package com.example.capitalquiz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.Button;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

/** The main menu, started as the launcher starts it, and Up back to it. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Before
    public void forgetDatabase() {
        Score_History.myScores = null;
    }

    @Test
    public void launcherShowsMenuWhoseButtonsStartTheirScreens() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // Using the launch intent also checks that the manifest makes this menu the launcher
        // entry.
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Class<? extends Activity> launcher =
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        // setup() runs create, start and resume, so the buttons exist and can be clicked.
        Activity menu = Robolectric.buildActivity(launcher, launch).setup().get();

        int[] buttons = {R.id.quiz_button, R.id.practice_button, R.id.history_button};
        Class<?>[] screens = {quiz.class, practice.class, Score_History.class};
        StringBuilder shown = new StringBuilder("Main menu:");
        for (int i = 0; i < buttons.length; i++) {
            Button button = menu.findViewById(buttons[i]);
            shown.append(" [").append(button.getText()).append(']');
            button.performClick();
            // getNextStartedActivity removes the intent it returns. Each pass therefore sees only
            // the intent its own button just started.
            assertEquals(screens[i].getName(),
                    shadowOf(menu).getNextStartedActivity().getComponent().getClassName());
        }
        System.out.println(shown);
        // The labels are read from the buttons themselves, so this checks the layout's text as
        // well as the order.
        assertEquals("Main menu: [Quiz] [Practice] [Score History]", shown.toString());
    }

    @Test
    public void upReturnsToMenuAndFinishes() {
        for (Class<? extends Activity> screen : Arrays.asList(quiz.class, practice.class, Score_History.class)) {
            Activity activity = Robolectric.buildActivity(screen).setup().get();
            // A home item click goes through each screen's onOptionsItemSelected.
            shadowOf(activity).clickMenuItem(android.R.id.home);
            assertEquals(MainActivity.class.getName(),
                    shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
            // isFinishing is true only if the screen called finish() after starting the menu.
            assertTrue(activity.isFinishing());
        }
    }
}
