/*
 * Provides shared steps for the exercise tests under Robolectric. start builds an activity with
 * string extras, db opens the plan database, tile and click press views, and next and opened read
 * the intent of the next started activity. toast reads the text of the latest toast, and idle
 * advances the main looper clock.
 */
package com.example.jazireh.Exercises;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import com.example.jazireh.R;
import android.content.Intent;
import android.os.Looper;
import android.widget.GridLayout;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import app.exercise.db.PlanDatabase;

/** Shared steps of the exercise tests. */
final class Ex {

    static <T extends Activity> T start(Class<T> cls, String... extras) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), cls);
        // Extras come in name and value pairs. An odd count throws ArrayIndexOutOfBoundsException
        // on the last name.
        for (int i = 0; i < extras.length; i += 2) {
            intent.putExtra(extras[i], extras[i + 1]);
        }
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    static PlanDatabase db() {
        return new PlanDatabase(RuntimeEnvironment.getApplication());
    }

    static void tile(Activity page, int day) {
        ((GridLayout) page.findViewById(R.id.grid_period_days)).getChildAt(day - 1).performClick();
    }

    static void click(Activity page, int id) {
        page.findViewById(id).performClick();
    }

    static Intent next(Activity page) {
        return shadowOf(page).getNextStartedActivity();
    }

    /** Asserts the next started activity and its extras (name, value, ...). */
    static Intent opened(Activity page, Class<?> cls, String... extras) {
        Intent intent = next(page);
        // A null next intent fails here with a NullPointerException instead of an assertion
        // message.
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        for (int i = 0; i < extras.length; i += 2) {
            // The extra's name is used as the assertion message, so a failure shows which extra
            // differed.
            assertEquals(extras[i], extras[i + 1], intent.getStringExtra(extras[i]));
        }
        return intent;
    }

    static String toast() {
        // Assumes a toast was shown and that its view is a TextView; otherwise the call throws.
        return ((TextView) ShadowToast.getLatestToast().getView()).getText().toString();
    }

    static void idle(long ms) {
        // Advances the main looper's clock by the given time and runs every task that falls due,
        // such as delayed handler posts.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }
}
