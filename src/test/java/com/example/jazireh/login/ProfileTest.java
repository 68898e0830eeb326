/*
 * Exercises the Profile activity against a database seeded with two users and, where needed, goal
 * rows. Each test checks that an edit row writes to UserTableHelper, RecordStore or
 * MeasurementSaver and also updates the visible text. seedUsers and goal must run before start,
 * because the assertions that follow depend on what Profile has loaded. Goals are read back from
 * loadRecords by index, so tests that add two goals rely on insertion order. Paid features come
 * from SplashActivityTest.purchase.
 */
package com.example.jazireh.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.example.jazireh.Buy.BuyKotlin;
import com.example.jazireh.Madaran.Bardari_SafeAsli;
import com.example.jazireh.R;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.shared.core.database.UserTableHelper;
import app.shared.core.database.MeasurementSaver;
import app.shared.core.database.RecordStore;
import app.shared.core.model.UserRecord;
import app.model.DailyRecord;
import app.shared.core.model.GoalRecord;
import app.shared.core.util.CalorieCalculator;

@RunWith(RobolectricTestRunner.class)
public class ProfileTest {

    /**
     * Every helper here builds its database classes on this application context.
     */
    public static Context ctx() {
        return RuntimeEnvironment.getApplication();
    }

    /** Users "ali" (selected, female) and "sara"; returns ali's id. */
    public static int seedUsers() {
        UserTableHelper users = new UserTableHelper(ctx());
        // The arguments follow insertUser's column order. Ali is inserted first with gender 1,
        // weight 70.5, height 170 and size values that later tests compare against. Sara's row has
        // zero sizes and carries "0912", which shows up as her email text once she is selected.
        int id = (int) users.insertUser("ali", "a@x.ir", "khali", 1, 30, 70.5f, 170, 2, 90, 80, 95, 30, 55, 0, 1, 0);
        users.insertUser("sara", "khali", "0912", 1, 25, 60f, 160, 1, 0, 0, 0, 0, 0, 0, 0, 0);
        return id;
    }

    /**
     * Builds an active goal with status 1. type doubles as a number the tests compare against,
     * such as -500 for a weight goal, and every text column is set to an empty string. The record
     * is inserted and then returned, so a test can compare its id with the stored row.
     */
    public static GoalRecord goal(int userId, String kind, float start, float target, int type) {
        GoalRecord r = new GoalRecord();
        r.userId = userId;
        r.kind = kind;
        r.startValue = start;
        r.targetValue = target;
        r.type = type;
        r.status = 1;
        r.startDate = r.endDate = r.note = r.startTime = r.endTime = r.endNote = r.detail = r.label = "";
        new RecordStore(ctx()).insertRecord(r);
        return r;
    }

    /**
     * Scans every row linearly. A null result means no row has that id, for example after a
     * delete.
     */
    public static UserRecord user(int id) {
        for (UserRecord u : new UserTableHelper(ctx()).getAll()) {
            if (u.id == id) {
                return u;
            }
        }
        return null;
    }

    /**
     * Reads the text of the latest toast's custom layout, trying txt_customToast first and then
     * txt_customToastDeny, so both layouts are covered. If no toast has been shown, getLatestToast
     * returns null and this fails with a null pointer.
     */
    public static String toast() {
        Toast t = ShadowToast.getLatestToast();
        TextView tv = t.getView().findViewById(R.id.txt_customToast);
        return (tv != null ? tv : (TextView) t.getView().findViewById(R.id.txt_customToastDeny)).getText().toString();
    }

    /**
     * setup runs create, start and resume, so Profile has already read the seeded rows when it is
     * returned.
     */
    static Profile start() {
        return Robolectric.buildActivity(Profile.class).setup().get();
    }

    static void click(Profile p, int id) {
        p.findViewById(id).performClick();
    }

    @Test
    public void showsSelectedUserAndSwitchesFromSpinner() {
        int ali = seedUsers();
        Profile p = start();
        assertEquals("ali", p.nameText.getText().toString());
        assertEquals("a@x.ir", p.emailText.getText().toString());
        // A weight of 70.5 is shown as "70.5 kg " with a trailing space, and its decimal digit 5
        // seeds weightDecimalPicker.
        assertEquals("70.5 kg ", p.weightText.getText().toString());
        assertEquals(5, p.weightDecimalPicker.getValue());
        assertEquals("80 cm ", p.backSizeText.getText().toString());
        assertEquals("نسخه 1.5.2 ba", p.versionText.getText().toString());
        // The spinner lists the selected user first and always ends with the new-user entry.
        assertEquals(List.of("ali", "sara", "+  کاربر جدید"), p.spinnerNames);
        p.userSpinner.setSelection(0);
        // A spinner selection only reaches its listener through the main looper, so the looper is
        // idled before currentUser is read.
        shadowOf(p.getMainLooper()).idle();
        assertEquals("ali", p.currentUser.name);
        p.userSpinner.setSelection(1);
        shadowOf(p.getMainLooper()).idle();
        assertEquals("sara", p.currentUser.name);
        assertEquals("0912", p.emailText.getText().toString());
        // Selecting sara moves her to the head of the list and clears ali's selected flag in the
        // table.
        assertEquals(List.of("sara", "ali", "+  کاربر جدید"), p.spinnerNames);
        assertEquals(0, user(ali).selected);
    }

    @Test
    public void newUserRowStartsGetdata() {
        seedUsers();
        Profile p = start();
        // The new-user row inserts a user named "khali", which becomes the only selected row, and
        // starts Getdata with "khali" as the "name" extra.
        click(p, R.id.cv_profile_sabtnewuser);
        Intent next = shadowOf(p).getNextStartedActivity();
        assertEquals(Getdata.class.getName(), next.getComponent().getClassName());
        assertEquals("khali", next.getStringExtra("name"));
        List<UserRecord> all = new UserTableHelper(ctx()).getSelected();
        assertEquals(1, all.size());
        assertEquals("khali", all.get(0).name);
    }

    @Test
    public void renameRefusesEmptyAndDuplicateNames() {
        int ali = seedUsers();
        Profile p = start();
        click(p, R.id.rl_profile_Name);
        assertEquals(View.VISIBLE, p.nameInput.getVisibility());
        // An empty name and a name another user already has each give their own toast, and in both
        // cases the row keeps "ali".
        click(p, R.id.btn_profile_sabtname);
        assertEquals("لطفا اسم جدید را وارد کنید", toast());
        p.nameInput.setText("sara");
        click(p, R.id.btn_profile_sabtname);
        assertEquals("این اسم تکراری است", toast());
        assertEquals("ali", user(ali).name);
        p.nameInput.setText("reza");
        click(p, R.id.btn_profile_sabtname);
        // An accepted name is written to ali's row, replaces the head of spinnerNames and hides
        // nameEditRow.
        assertEquals("reza", user(ali).name);
        assertEquals("reza", p.spinnerNames.get(0));
        assertEquals(View.GONE, p.nameEditRow.getVisibility());
    }

    @Test
    public void weightHeightAgeAndActivitySaveFromTheirRows() {
        int ali = seedUsers();
        // A weight goal with type -500; the calorie check at the end subtracts this same 500.
        goal(ali, "وزن", 70.5f, 65f, -500);
        Profile p = start();
        click(p, R.id.rl_weight0);
        assertEquals(View.VISIBLE, p.weightRow.getVisibility());
        // Whole part 68 plus decimal digit 2 is stored as 68.2.
        p.weightPicker.setValue(68);
        p.weightDecimalPicker.setValue(2);
        click(p, R.id.btn_profile_sabtweight);
        assertEquals(68.2f, user(ali).weight, 0.001f);
        assertEquals(View.GONE, p.weightRow.getVisibility());
        p.heightPicker.setValue(181);
        // Cancel leaves the stored height at 170 but keeps the picker at 181, so the save that
        // follows writes 181 without the picker being set again.
        click(p, R.id.btn_profile_laghvheight);
        assertEquals(170, user(ali).height);
        click(p, R.id.btn_profile_sabtheight);
        p.agePicker.setValue(41);
        click(p, R.id.btn_profile_sabtage);
        // The very-strong row gives activity 5 and the text "خیلی زیاد".
        click(p, R.id.rl_profile_workoutverystrong);
        click(p, R.id.btn_profile_sabtactivity);
        UserRecord u = user(ali);
        assertEquals(181, u.height);
        assertEquals(41, u.age);
        assertEquals(5, u.activity);
        assertEquals("خیلی زیاد", p.activityText.getText().toString());
        // Worked value: CalorieCalculator.of(181, 68.2, gender, 41, 5) minus the 500 from the
        // goal's type. The stored target therefore reflects the final height, weight, age and
        // activity together with the weight goal.
        assertEquals((int) CalorieCalculator.of(181, 68.2f, u.gender, 41, 5) - 500, u.calorieTarget, 0);
        assertEquals("ویرایش با موفقیت انجام شد", toast());
    }

    @Test
    public void genderChangeAsksFirstWhenPregnancyIsActive() {
        int ali = seedUsers();
        // An active pregnancy goal makes dalnevexStatusText read "فعال", and it also makes a
        // gender change ask for confirmation first.
        GoalRecord preg = goal(ali, "بارداری", 0, 0, 0);
        Profile p = start();
        assertEquals("فعال", p.dalnevexStatusText.getText().toString());
        // The dialog's yes button sets ali's gender to 0 and closes the same pregnancy row in
        // place, with status 0 and the same id. It also hides dalnevexRow.
        click(p, R.id.img_profile_editgenderm);
        click(p, R.id.btn_profile_sabtgender);
        Dialog d = ShadowDialog.getLatestDialog();
        assertTrue(d.isShowing());
        d.findViewById(R.id.txt_dialog_hadaf_yes).performClick();
        assertEquals(0, user(ali).gender);
        assertEquals(0, new RecordStore(ctx()).loadRecords(ali).get(0).status);
        assertEquals(preg.id, new RecordStore(ctx()).loadRecords(ali).get(0).id);
        assertEquals(View.GONE, p.dalnevexRow.getVisibility());
    }

    @Test
    public void chestSizeLandsInChestColumnOnlyAndBadSizesAreRefused() {
        int ali = seedUsers();
        Profile p = start();
        // A value of 300 is refused with a limit toast, and an empty field is refused with a
        // different toast; neither is written.
        click(p, R.id.ln_profile_editchestsize);
        p.chestInput.setText("300");
        click(p, R.id.btn_profile_sabtchestsize);
        assertEquals("سایز وارد شده نمیتواند بالاتر از 300 باشد", toast());
        p.chestInput.setText("");
        click(p, R.id.btn_profile_sabtchestsize);
        assertEquals("لطفا مقادیر صحیح وارد کنید", toast());
        p.chestInput.setText("95");
        click(p, R.id.btn_profile_sabtchestsize);
        UserRecord u = user(ali);
        // A chest value writes chestSize and buttSize. Back, arm and leg keep their seeded 80, 30
        // and 55.
        assertEquals(95, u.chestSize);
        assertEquals(80, u.backSize);
        assertEquals(95, u.buttSize);
        assertEquals(30, u.armSize);
        assertEquals(55, u.legSize);
        p.buttInput.setText("97");
        click(p, R.id.btn_profile_sabtbuttsize);
        p.legInput.setText("56");
        click(p, R.id.btn_profile_sabtlegsize);
        p.stomachInput.setText("79");
        click(p, R.id.btn_profile_sabtstomacksize);
        p.armInput.setText("31");
        click(p, R.id.btn_profile_sabtarmsize);
        // All five saves made on the same date merge into one MeasurementSaver row for ali, and
        // the leg value lands in thighSize.
        List<DailyRecord> today = new MeasurementSaver(ctx()).get(ali, p.getCurrentDate());
        assertEquals(1, today.size());
        DailyRecord s = today.get(0);
        assertEquals(95, s.chestSize);
        assertEquals(79, s.stomachSize);
        assertEquals(97, s.buttSize);
        assertEquals(31, s.armSize);
        assertEquals(56, s.thighSize);
        // Saving the stomach size of 79 also changes backSize and backSizeText to 79.
        assertEquals(79, user(ali).backSize);
        assertEquals("79 cm ", p.backSizeText.getText().toString());
    }

    @Test
    public void reachedSizeGoalIsClosedWithCongratulation() {
        int ali = seedUsers();
        // The stomach goal goes down from 90 to 80, and the arm goal goes up from 30 to 35.
        goal(ali, "سایز شکم", 90, 80, 0);
        goal(ali, "سایز بازو", 30, 35, 0);
        Profile p = start();
        // A stomach size of 79 meets the target of 80. The first goal closes with status 0, result
        // 1 and finalValue 79, and the congratulation toast shows; the arm goal stays open.
        p.stomachInput.setText("79");
        click(p, R.id.btn_profile_sabtstomacksize);
        assertEquals("تبریک ، شما به هدف دور سایز خود رسیده اید", toast());
        List<GoalRecord> goals = new RecordStore(ctx()).loadRecords(ali);
        assertEquals(0, goals.get(0).status);
        assertEquals(1, goals.get(0).result);
        assertEquals(79f, goals.get(0).finalValue, 0f);
        assertEquals(1, goals.get(1).status);
        ShadowToast.reset();
        // An arm size of 33 is still short of the target of 35, so the goal keeps status 1 and no
        // toast is shown at all.
        p.armInput.setText("33");
        click(p, R.id.btn_profile_sabtarmsize);
        assertEquals(1, new RecordStore(ctx()).loadRecords(ali).get(1).status);
        assertEquals(0, ShadowToast.shownToastCount());
    }

    @Test
    public void validInputModes() {
        assertTrue(Profile.isValidInput(null, "datNdare", "095"));
        assertFalse(Profile.isValidInput(null, "datNdare", "9.5"));
        assertTrue(Profile.isValidInput(null, "datDare", "9.5"));
        assertFalse(Profile.isValidInput(null, "datDare", ".5"));
        assertTrue(Profile.isValidInput(null, "datDare", ""));
        assertTrue(Profile.isValidInput(null, "other", "x"));
    }

    @Test
    public void avatarChoiceIsStoredAndNoChoiceIsRefused() {
        seedUsers();
        Profile p = start();
        // Saving with no picture chosen gives a toast. Picking picture 3 shows its marker, and
        // saving then stores "3" under "whichOne" in "pic" and dismisses the dialog.
        click(p, R.id.img_profile_picture);
        Dialog d = ShadowDialog.getLatestDialog();
        d.findViewById(R.id.btn_dialogpic).performClick();
        assertEquals("لطفا یک عکس انتخاب کنید", toast());
        d.findViewById(R.id.img_dialogpic_3).performClick();
        assertEquals(View.VISIBLE, d.findViewById(R.id.img_dialogpic_3_3).getVisibility());
        d.findViewById(R.id.btn_dialogpic).performClick();
        SharedPreferences pic = ctx().getSharedPreferences("pic", Context.MODE_PRIVATE);
        assertEquals("3", pic.getString("whichOne", ""));
        assertFalse(d.isShowing());
    }

    @Test
    public void pregnancyRowFollowsThePurchaseFlag() throws Exception {
        seedUsers();
        Profile p = start();
        // Before any purchase, both the pregnancy and breastfeeding rows open BuyKotlin. After
        // purchase, only a newly built Profile opens Bardari_SafeAsli, so the purchase state is
        // read when Profile is created.
        click(p, R.id.rl_dalnevex_profile);
        assertEquals(BuyKotlin.class.getName(), shadowOf(p).getNextStartedActivity().getComponent().getClassName());
        click(p, R.id.rl_shirdehi_profile0);
        assertEquals(BuyKotlin.class.getName(), shadowOf(p).getNextStartedActivity().getComponent().getClassName());
        SplashActivityTest.purchase();
        p = start();
        click(p, R.id.rl_dalnevex_profile);
        assertEquals(Bardari_SafeAsli.class.getName(), shadowOf(p).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void breastfeedingModeClosesWeightGoalAndCanBeTurnedOff() throws Exception {
        int ali = seedUsers();
        SplashActivityTest.purchase();
        goal(ali, "وزن", 80, 71, -500);
        Profile p = start();
        click(p, R.id.rl_shirdehi_profile0);
        Dialog d = ShadowDialog.getLatestDialog();
        // Checking the second box and saving closes the weight goal with result 1. It then adds a
        // second goal of kind "شیردهی" with type 250 and sets shirdehiActive. The second dialog's
        // confirm closes that goal again and shows "غیر فعال".
        d.findViewById(R.id.checkbox_dialog_dalnevex_2).performClick();
        d.findViewById(R.id.txt_dialog_shirdehi_sabt).performClick();
        List<GoalRecord> goals = new RecordStore(ctx()).loadRecords(ali);
        assertEquals(0, goals.get(0).status);
        assertEquals(1, goals.get(0).result);
        assertEquals("شیردهی", goals.get(1).kind);
        assertEquals(250, goals.get(1).type);
        assertTrue(p.shirdehiActive);
        click(p, R.id.rl_shirdehi_profile0);
        ShadowDialog.getLatestDialog().findViewById(R.id.txt_dialog_shirdehi2_taeed).performClick();
        assertEquals(0, new RecordStore(ctx()).loadRecords(ali).get(1).status);
        assertEquals("غیر فعال", p.shirdehiStatusText.getText().toString());
    }

    @Test
    public void deleteUserKeepsTheLastOne() {
        int ali = seedUsers();
        Profile p = start();
        click(p, R.id.img_profile_delete);
        // Deleting goes through a yes dialog. After ali is removed, sara becomes currentUser and
        // is marked selected. A second delete is refused because she is the only user left.
        p.dialog.findViewById(R.id.btn_dialog_profileyes).performClick();
        assertNull(user(ali));
        assertEquals("sara", p.currentUser.name);
        assertEquals(1, user(p.currentUser.id).selected);
        click(p, R.id.img_profile_delete);
        p.dialog.findViewById(R.id.btn_dialog_profileyes).performClick();
        assertEquals("تنها کاربر را نمیتوان حذف کرد", toast());
        assertEquals(1, new UserTableHelper(ctx()).getAll().size());
    }

    @Test
    public void exitWipesDataAndOpensSignUpAndBackReturnsTen() {
        int ali = seedUsers();
        goal(ali, "ورزش", 0, 300, 0);
        Profile p = start();
        // Exit shows exitLayout. The backup button only starts BackupActivity. The exit button
        // then removes every user and goal and opens Sabtenammm.
        click(p, R.id.btn_profile_exit);
        assertEquals(View.VISIBLE, p.exitLayout.getVisibility());
        p.dialog.findViewById(R.id.btn_profile_backup).performClick();
        assertEquals("com.example.jazireh.Backup.BackupActivity", shadowOf(p).getNextStartedActivity().getComponent().getClassName());
        p.dialog.findViewById(R.id.btn_profile_dialogexit).performClick();
        assertEquals(0, new UserTableHelper(ctx()).getAll().size());
        assertEquals(0, new RecordStore(ctx()).loadRecords(ali).size());
        assertEquals(Sabtenammm.class.getName(), shadowOf(p).getNextStartedActivity().getComponent().getClassName());
        Profile q = start();
        // Back on a fresh Profile sets result code 10 and finishes the activity.
        q.onBackPressed();
        assertEquals(10, shadowOf(q).getResultCode());
        assertTrue(q.isFinishing());
    }
}
