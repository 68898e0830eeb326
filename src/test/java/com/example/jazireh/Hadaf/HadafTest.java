/*
 * Robolectric tests for the goal screens: the Type_Hadaf hub, the weight goal screen Hadaf, and
 * the sport goal screen Hadaf_Varzeshi. The tests seed a user and goals through the ProfileTest
 * helpers. They drive each screen, then read the goals back from RecordStore in insertion order,
 * checking the status, result and target values. Setting a new goal of a kind closes the old one
 * of that kind, and each reset closes only its own kinds. Closed goals have status 0, and result
 * records whether the goal was reached.
 */
package com.example.jazireh.Hadaf;

import static com.example.jazireh.login.ProfileTest.ctx;
import static com.example.jazireh.login.ProfileTest.goal;
import static com.example.jazireh.login.ProfileTest.seedUsers;
import static com.example.jazireh.login.ProfileTest.toast;
import static com.example.jazireh.login.ProfileTest.user;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import com.example.jazireh.R;
import com.example.jazireh.Reports.ReportDatabaseHadafWeightCalorie;
import com.example.jazireh.login.Profile;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import app.shared.core.database.RecordStore;
import app.shared.core.model.GoalRecord;

@RunWith(RobolectricTestRunner.class)
public class HadafTest {

    /**
     * Records come back in insertion order, so tests index them the way they were seeded.
     */
    static List<GoalRecord> goals(int user) {
        return new RecordStore(ctx()).loadRecords(user);
    }

    @Test
    public void hubRefusesWeightGoalDuringPregnancyAndOpensItsScreens() {
        int ali = seedUsers();
        // With a pregnancy goal active, the weight-goal button only shows a refusal toast.
        goal(ali, "بارداری", 0, 0, 0);
        Type_Hadaf hub = Robolectric.buildActivity(Type_Hadaf.class).setup().get();
        hub.findViewById(R.id.btn_type_hadaf_setweight).performClick();
        assertTrue(toast().startsWith("شما هدف بارداری ثبت کرده اید"));
        hub.findViewById(R.id.btn_type_hadaf_report).performClick();
        assertEquals(ReportDatabaseHadafWeightCalorie.class.getName(), shadowOf(hub).getNextStartedActivity().getComponent().getClassName());
        hub.sportGoalText.performClick();
        assertEquals(Hadaf_Varzeshi.class.getName(), shadowOf(hub).getNextStartedActivity().getComponent().getClassName());
        ReportDatabaseHadafWeightCalorie report = Robolectric.buildActivity(ReportDatabaseHadafWeightCalorie.class).setup().get();
        // The report screen lists the seeded pregnancy goal as its single row.
        assertEquals(1, report.rows.size());
        assertTrue(report.rows.get(0).startsWith("بارداری"));
    }

    @Test
    public void weightGoalFrom80To70GivesFormulaWeeksAndClosesOldGoal() {
        int ali = seedUsers();
        GoalRecord old = goal(ali, "وزن", 75, 71, -300);
        Hadaf h = Robolectric.buildActivity(Hadaf.class).setup().get();
        // Saving before choosing a target weight is refused.
        h.findViewById(R.id.btn_hadaf_save).performClick();
        assertEquals("لطفا ابتدا برای خود هدف وزنی تعیین کنید", toast());
        h.seekTargetWeight.setProgress(60);
        h.findViewById(R.id.btn_hadaf_save).performClick();
        // A target of 60 with no calorie change yet is refused by a second check.
        assertTrue(toast().startsWith("در این شرایط"));
        h.seekCalorieChange.setProgress(500);
        // The daily calorie figure is read back from the screen after the change is set, to
        // rebuild the expected duration.
        float daily = Float.parseFloat(h.txtDailyCalories.getText().toString());
        h.findViewById(R.id.btn_hadaf_save).performClick();
        List<GoalRecord> g = goals(ali);
        // The old weight goal, index 0, is closed with result 1, and the new goal follows it at
        // index 1.
        assertEquals(0, g.get(0).status);
        assertEquals(1, g.get(0).result);
        GoalRecord w = g.get(1);
        assertEquals("وزن", w.kind);
        assertEquals(1, w.status);
        assertEquals(-500, w.type);
        assertEquals(60f, w.targetValue, 0f);
        // The expected number of weeks is (70.5 - 60) / (daily × 0.0001428 × 7) + 1, truncated.
        // For example, a daily value of 2000 gives 10.5 / 1.9992 + 1 = 6.25, so 6 weeks.
        int weeks = (int) ((70.5f - 60f) / ((float) (daily * 0.0001428d) * 7) + 1);
        // 604,800,000 ms is one week, and the span is allowed to be 1000 ms off. The user's
        // calorie target becomes the daily value truncated.
        assertEquals(weeks * 604_800_000L, w.targetDayMillis - w.startDayMillis, 1000);
        assertEquals((int) daily, user(ali).calorieTarget, 0);
        assertEquals(old.id, g.get(0).id);
    }

    @Test
    public void maintainGoalNeedsValidWeeks() {
        seedUsers();
        Hadaf h = Robolectric.buildActivity(Hadaf.class).setup().get();
        h.profile.weight = 70f;
        // Moving to 71 and back to 70 makes the target equal the weight of 70 through the change
        // listener, which selects a maintain goal and its weeks field.
        h.seekTargetWeight.setProgress(71);
        h.seekTargetWeight.setProgress(70);
        h.edtMaintainWeeks.setText("4a");
        h.findViewById(R.id.btn_hadaf_save).performClick();
        assertTrue(toast().startsWith("لطفا برای تعداد هفته"));
    }

    @Test
    public void sportGoalIsCappedAndReplacesTheOldOne() {
        int ali = seedUsers();
        goal(ali, "ورزش", 0, 200, 0);
        Hadaf_Varzeshi s = Robolectric.buildActivity(Hadaf_Varzeshi.class).setup().get();
        s.findViewById(R.id.btn_hadaf_varzeshi).performClick();
        assertEquals("لطفا برای هدف ورزشی مقداری تعیین کنید", toast());
        s.calorieInput.requestFocus();
        s.calorieInput.setText("3500");
        // Typing 3500 moves the seek bar to 2000. Saving is still refused, because the limit in
        // the toast is 3000.
        assertEquals(2000, s.seekValue.getProgress());
        s.findViewById(R.id.btn_hadaf_varzeshi).performClick();
        assertEquals("هدف ورزشی نمیتواند بیشتر از 3000 کالری باشد", toast());
        // A non-numeric entry is reported when the text changes, not on save.
        s.calorieInput.setText("x");
        assertEquals("لطفا مقادیر صحیح وارد کنید", toast());
        s.calorieInput.setText("400");
        s.weightLossCheck.setChecked(true);
        s.findViewById(R.id.btn_hadaf_varzeshi).performClick();
        List<GoalRecord> g = goals(ali);
        // The new sport goal closes the old one. It stores 400 as its target and the weight-loss
        // note as endNote.
        assertEquals(0, g.get(0).status);
        assertEquals(400f, g.get(1).targetValue, 0f);
        assertEquals("کمک به کاهش وزن", g.get(1).endNote);
        assertTrue(s.isFinishing());
    }

    @Test
    public void resetsCloseOnlyTheirKindWithAchievedFlags() {
        int ali = seedUsers();
        // The seeded goals sit at indexes 0 belly, 1 arm, 2 sport and 3 weight.
        goal(ali, "سایز شکم", 90, 75, 0);
        goal(ali, "سایز بازو", 28, 30, 0);
        goal(ali, "ورزش", 0, 300, 0);
        goal(ali, "وزن", 80, 72, -500);
        Type_Hadaf hub = Robolectric.buildActivity(Type_Hadaf.class).setup().get();
        assertTrue(hub.hasBellyGoal && hub.hasArmGoal && hub.hasWeightGoal);
        hub.findViewById(R.id.btn_type_hadaf_resetsport).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.txt_dialog_hadaf_yes).performClick();
        List<GoalRecord> g = goals(ali);
        assertEquals(1, g.get(0).status);
        // The sport reset closes only index 2. Indexes 0 and 3 stay open.
        assertEquals(0, g.get(2).status);
        assertEquals(1, g.get(3).status);
        hub.findViewById(R.id.btn_type_hadaf_resetsizes).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.txt_dialog_hadaf_yes).performClick();
        g = goals(ali);
        // The size reset closes the belly goal as not reached, recording 80 as its final value,
        // and the arm goal as reached.
        assertEquals(0, g.get(0).result);
        assertEquals(80f, g.get(0).finalValue, 0f);
        assertEquals(1, g.get(1).result);
        hub.findViewById(R.id.btn_type_hadaf_resetweight).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.txt_dialog_hadaf_yes).performClick();
        g = goals(ali);
        assertEquals(0, g.get(3).status);
        assertEquals(1, g.get(3).result);
        // After the weight reset, the button for setting a weight goal can be used again.
        assertTrue(hub.setWeightGoalButton.isShown() || hub.setWeightGoalButton.getVisibility() == View.VISIBLE);
    }

    @Test
    public void sizeGoalFromTypeDialogOrProfileWhenUnmeasured() {
        int ali = seedUsers();
        Type_Hadaf hub = Robolectric.buildActivity(Type_Hadaf.class).setup().get();
        hub.findViewById(R.id.btn_type_hadaf_addsize).performClick();
        Dialog d = hub.typeDialog;
        // Option 8 saves a chest goal from 90 to the typed 100 and sets hasChestGoal.
        d.findViewById(R.id.txt_type_hadaf_8).performClick();
        ((EditText) d.findViewById(R.id.edt_type_hadaf_target)).setText("100");
        d.findViewById(R.id.btn_type_hadaf_savesize).performClick();
        GoalRecord g = goals(ali).get(0);
        assertEquals("سایز سینه", g.kind);
        assertEquals(90f, g.startValue, 0f);
        assertEquals(100f, g.targetValue, 0f);
        assertTrue(hub.hasChestGoal);
        // The stored measurements include a 0. After refreshGoals, choosing option 4 opens Profile
        // instead of saving a goal.
        new app.shared.core.database.UserTableHelper(ctx()).saveMeasurement(ali, 90, 0, 95, 30, 55);
        hub.refreshGoals();
        hub.findViewById(R.id.btn_type_hadaf_addsize).performClick();
        hub.typeDialog.findViewById(R.id.txt_type_hadaf_4).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Profile.class.getName(), shadowOf(hub).getNextStartedActivity().getComponent().getClassName());
    }
}
