/*
 * Robolectric tests for the two workout-period screens, Page3_WorkOutPeriod and
 * Page3_WorkoutWomenPeriod, checking which day screen each tile or the continue button opens and
 * with which extras. Progress is seeded through db().completeDays. The screens see that progress
 * only if it is seeded before they start, or if refreshDays is called afterwards. The menu and
 * unlock helpers drive the options dialog that both screens share. In that dialog one panel marks
 * days as done up to a typed number, and the other panel clears all done days. The women's screen
 * also has rest days: they open no activity and show lockLayout instead.
 */
package com.example.jazireh.Exercises;

import static com.example.jazireh.Exercises.Ex.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import com.example.jazireh.R;
import android.view.View;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import app.exercise.db.PlanDatabase;

@RunWith(RobolectricTestRunner.class)
public class PeriodScreensTest {

    /**
     * Starts the men's full-body period screen at the given level. SessionScreensTest reuses it as
     * the first step of its end-to-end path.
     */
    static Page3_WorkOutPeriod men(String lvl) {
        return start(Page3_WorkOutPeriod.class, "Type", "man", "period", "fullbody", "lvl", lvl);
    }

    @Test
    public void dayTilesOpenTheirDay() {
        // Each tile forwards its own number as the Day extra, together with the Type and level
        // that the screen was started with.
        Page3_WorkOutPeriod page = men("2");
        tile(page, 1);
        opened(page, Page4_Day_Exercises.class, "Type", "man", "lvl", "2", "Day", "1");
        tile(page, 3);
        opened(page, Page4_Day_Exercises.class, "Type", "man", "lvl", "2", "Day", "3");
        tile(page, 28);
        opened(page, Page4_Day_Exercises.class, "Type", "man", "lvl", "2", "Day", "28");
        // The forwarded lvl_zan does not always equal the one started with. Tile 4 expects 5,
        // while tile 15 keeps the started value 1.
        Page3_WorkOutPeriod woman = start(Page3_WorkOutPeriod.class, "Type", "woman", "lvl_zan", "1");
        tile(woman, 4);
        opened(woman, Page4_Day_Exercises.class, "Type", "woman", "lvl_zan", "5", "Day", "4");
        tile(woman, 15);
        opened(woman, Page4_Day_Exercises.class, "Type", "woman", "lvl_zan", "1", "Day", "15");
    }

    @Test
    public void continueOpensNextDayCappedAt28() {
        // With nothing done, continue opens the first day, Day 1.
        Page3_WorkOutPeriod page = men("3");
        click(page, R.id.btn_period_continue);
        opened(page, Page4_Day_Exercises.class, "lvl", "3", "Day", "1");
        // The page loaded its done days at start, so refreshDays must follow completeDays before
        // continue can see the new progress.
        db().completeDays(3, 27);
        page.refreshDays();
        click(page, R.id.btn_period_continue);
        // After 27 days are done, the next day is 28. After all 28 are done, continue still opens
        // Day 28, so the target never goes past the last day.
        opened(page, Page4_Day_Exercises.class, "Day", "28");
        db().completeDays(3, 28);
        page.refreshDays();
        click(page, R.id.btn_period_continue);
        opened(page, Page4_Day_Exercises.class, "Day", "28");
    }

    /**
     * Opens the options dialog from the menu button and picks a panel by clicking its button. The
     * assertion shows that either panel hides ln_profile_open_lock. The dialog is returned so that
     * tests can read or click its views.
     */
    static Dialog menu(android.app.Activity page, int panelButton) {
        click(page, R.id.btn_period_menu);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(panelButton).performClick();
        assertEquals(View.GONE, dialog.findViewById(R.id.ln_profile_open_lock).getVisibility());
        return dialog;
    }

    /**
     * Types the text and presses confirm. On bad input the dialog stays open, so this can be
     * called again on the same dialog.
     */
    static void unlock(Dialog dialog, String text) {
        ((EditText) dialog.findViewById(R.id.edt_dialog_pageyes)).setText(text);
        dialog.findViewById(R.id.btn_dialog_taeed_open).performClick();
    }

    @Test
    public void unlockDaysWithRangeChecks() {
        Page3_WorkOutPeriod page = men("2");
        Dialog dialog = menu(page, R.id.btn_dialog_open);
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.ln_profile_change).getVisibility());
        // 30 is above the men's upper bound, so the toast names the 2-to-28 range. An empty entry
        // and a non-numeric one such as "1a" both get the plain invalid-number toast instead.
        unlock(dialog, "30");
        assertEquals("لطفا عددی از 2 تا 28 وارد نمایید", toast());
        unlock(dialog, "");
        assertEquals("لطفا عدد درست وارد کنید", toast());
        unlock(dialog, "1a");
        assertEquals("لطفا عدد درست وارد کنید", toast());
        // Rejected entries leave the dialog open.
        assertTrue(dialog.isShowing());
        // Entering n marks n - 1 days as done. So 10 gives 9 done days and leaves day 10 next,
        // which continue then opens.
        unlock(dialog, "10");
        assertEquals("باز شدن مراحل با موفقیت انجام شد", toast());
        assertFalse(dialog.isShowing());
        assertEquals(9, page.manDoneDays.size());
        click(page, R.id.btn_period_continue);
        opened(page, Page4_Day_Exercises.class, "Day", "10");
        // The women's plan takes 2..14 and shows its own hint.
        Page3_WorkOutPeriod woman = start(Page3_WorkOutPeriod.class, "Type", "woman");
        Dialog womanDialog = menu(woman, R.id.btn_dialog_open);
        // The women's range hint is already set in txtHodod when the panel opens, before anything
        // is typed.
        assertEquals("لطفا عددی از 2 تا 14 انتخاب کنید", woman.txtHodod.getText().toString());
        unlock(womanDialog, "15");
        assertEquals("لطفا عددی از 2 تا 14 وارد نمایید", toast());
        // The same n - 1 rule applies here: 5 gives 4 done days.
        unlock(womanDialog, "5");
        assertEquals(4, woman.womanDoneDays.size());
    }

    @Test
    public void restartClearsDoneDays() {
        // Seeding before start is what lets the page count 12 done days at creation.
        db().completeDays(4, 12);
        Page3_WorkOutPeriod page = men("4");
        assertEquals(12, page.manDoneDays.size());
        Dialog dialog = menu(page, R.id.btn_dialog_lock);
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.ln_profile_lock).getVisibility());
        // Confirming the restart clears the done days, sets isRestarted and closes the dialog.
        dialog.findViewById(R.id.btn_dialog_pageyes).performClick();
        assertEquals("ریستارت با موفقیت انجام شد", toast());
        assertTrue(page.isRestarted);
        assertEquals(0, page.manDoneDays.size());
        assertFalse(dialog.isShowing());
        // The no button only closes a freshly opened restart panel; it changes no progress.
        menu(page, R.id.btn_dialog_lock).findViewById(R.id.btn_dialog_pageno).performClick();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    /**
     * Seeds done days for the level, then starts the women's-period screen with that level as its
     * lvl extra. The screen therefore reads the seeded progress at creation.
     */
    static Page3_WorkoutWomenPeriod period(int level, int done) {
        db().completeDays(level, done);
        return start(Page3_WorkoutWomenPeriod.class, "lvl", "" + level);
    }

    @Test
    public void tilesOpenTheirDayOrShowTheRestOverlay() {
        Page3_WorkoutWomenPeriod page = period(15, 0);
        tile(page, 1);
        // This screen still forwards Type "man", along with its lvl and the tapped Day.
        opened(page, Page4_Day_Exercises.class, "Type", "man", "lvl", "15", "Day", "1");
        tile(page, 21);
        opened(page, Page4_Day_Exercises.class, "Day", "21");
        tile(page, 4);
        opened(page, Page4_Day_Exercises.class, "Day", "4");
        // At level 15 the rest tiles are every fifth day, 5 to 25. Tapping one opens nothing and
        // shows the lock overlay.
        for (int day : new int[]{5, 10, 15, 20, 25}) {
            tile(page, day);
            assertNull(next(page));
        }
        assertEquals(View.VISIBLE, page.lockLayout.getVisibility());
        assertTrue(page.isLockShown);
        // Tapping the overlay itself does not open a day either.
        page.lockLayout.performClick();
        assertNull(next(page));
        Page3_WorkoutWomenPeriod high = period(16, 0);
        // At level 16 rest days fall on multiples of 4 up to 28, so day 5 becomes an ordinary day
        // there.
        for (int day : new int[]{4, 8, 12, 16, 20, 24, 28}) {
            tile(high, day);
            assertNull(next(high));
        }
        tile(high, 5);
        opened(high, Page4_Day_Exercises.class, "lvl", "16", "Day", "5");
    }

    @Test
    public void restDayIsMarkedDoneThenContinueGoesOn() {
        // With 4 days done at level 15 the next day is 5, a rest day. So the first continue press
        // opens nothing and shows the overlay.
        Page3_WorkoutWomenPeriod page = period(15, 4);
        click(page, R.id.btn_period_continue);
        assertNull(next(page));
        assertEquals(View.VISIBLE, page.lockLayout.getVisibility());
        // The rest day is marked done only after posted work runs, so the count rises from 4 to 5
        // only after idling.
        idle(100);
        assertEquals(5, page.doneDays.size());
        // While the overlay is up, continue only hides it. The next press opens day 6.
        click(page, R.id.btn_period_continue);
        assertEquals(View.GONE, page.lockLayout.getVisibility());
        assertFalse(page.isLockShown);
        click(page, R.id.btn_period_continue);
        opened(page, Page4_Day_Exercises.class, "lvl", "15", "Day", "6");
        // Rest positions: 16/17 after 3, 7, ..., 27 done; a rest tile at that point runs the task too.
        Page3_WorkoutWomenPeriod high = period(17, 7);
        // Tile 28 is a rest tile here even though it is not the next day. Tapping it still runs
        // the task that raises the done count from 7 to 8.
        tile(high, 28);
        idle(100);
        assertEquals(8, high.doneDays.size());
        // Caps: 30 days at 15-17, 28 at other levels.
        Page3_WorkoutWomenPeriod full = period(15, 30);
        click(full, R.id.btn_period_continue);
        opened(full, Page4_Day_Exercises.class, "Day", "30");
        Page3_WorkoutWomenPeriod other = period(14, 28);
        click(other, R.id.btn_period_continue);
        opened(other, Page4_Day_Exercises.class, "lvl", "14", "Day", "28");
    }

    @Test
    public void optionsDialogUnlocksAndRestarts() {
        // Level 14 uses the same options dialog and the men's 2-to-28 range.
        Page3_WorkoutWomenPeriod page = period(14, 0);
        Dialog dialog = menu(page, R.id.btn_dialog_open);
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.ln_profile_change).getVisibility());
        unlock(dialog, "29");
        assertEquals("لطفا عددی از 2 تا 28 وارد نمایید", toast());
        unlock(dialog, "x");
        assertEquals("لطفا عدد درست وارد کنید", toast());
        // 6 marks 5 days done (n - 1) and closes the dialog.
        unlock(dialog, "6");
        assertEquals(5, page.doneDays.size());
        assertFalse(dialog.isShowing());
        Dialog restart = menu(page, R.id.btn_dialog_lock);
        assertEquals(View.VISIBLE, restart.findViewById(R.id.ln_profile_lock).getVisibility());
        // Restart here also hides lockLayout, besides emptying doneDays.
        restart.findViewById(R.id.btn_dialog_pageyes).performClick();
        assertEquals("ریستارت با موفقیت انجام شد", toast());
        assertEquals(0, page.doneDays.size());
        assertEquals(View.GONE, page.lockLayout.getVisibility());
        menu(page, R.id.btn_dialog_lock).findViewById(R.id.btn_dialog_pageno).performClick();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }
}
