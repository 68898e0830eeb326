/*
 * Robolectric test of the Tanzimat_BMR screen: with one user row inserted, it checks the default
 * bar values, that moving a bar clears defaultsApplied and relabels it in grams, and that the
 * default button restores the bars. It then checks that a save writes the preferences once, that
 * the activity finishes after a delay, and that a new instance reads the saved carb value back.
 */
package com.example.jazireh.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.SharedPreferences;
import android.os.Looper;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import com.example.jazireh.R;

import app.shared.core.database.UserTableHelper;

@RunWith(RobolectricTestRunner.class)
public class TanzimatBmrTest {

    @Test
    public void barsDefaultsAndSaveOnce() {
        // The activity needs a stored user before setup; the defaults asserted below come from
        // this row.
        new UserTableHelper(RuntimeEnvironment.getApplication())
                .insertUser("Sara", "khali", "khali", 1, 30, 65f, 170, 3, 0, 0, 0, 0, 0, 2000, 1, 0);
        Tanzimat_BMR t = Robolectric.buildActivity(Tanzimat_BMR.class).setup().get();
        assertTrue(t.defaultsApplied);
        assertEquals(250, t.carbBar.getProgress());
        t.proteinBar.setProgress(120);
        assertEquals("120 گرم ", t.proteinLabel.getText().toString());
        // A manual change to a bar clears the defaults flag.
        assertFalse(t.defaultsApplied);
        t.findViewById(R.id.btn_bmr_default).performClick();
        assertEquals(100, t.proteinBar.getProgress());
        t.carbBar.setProgress(300);
        t.findViewById(R.id.btn_bmr_save).performClick();
        assertEquals("ثبت تنظیمات با موفقیت انجام شد", Support.toast());
        SharedPreferences saved = t.getSharedPreferences("tanzimat_bmr", 0);
        assertEquals(300, saved.getInt("carb_" + t.recordId, 0));
        // The fat percent was never moved, so its unchanged value is saved alongside the carb
        // value.
        assertEquals(30, saved.getInt("fatPercent_" + t.recordId, 0));
        t.carbBar.setProgress(200);
        t.findViewById(R.id.btn_bmr_save).performClick();
        // A second click does not overwrite the stored value, so only the first save writes.
        assertEquals(300, saved.getInt("carb_" + t.recordId, 0));
        // Advancing the main looper 1100 ms runs the delayed finish queued by the save.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        assertTrue(t.isFinishing());
        Tanzimat_BMR again = Robolectric.buildActivity(Tanzimat_BMR.class).setup().get();
        // 300 rather than the default 250 shows that the new instance loads its values from the
        // saved preferences.
        assertEquals(300, again.carbBar.getProgress());
    }
}
