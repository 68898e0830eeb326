/*
 * Shows the selected user's active weight, sport and body-size goals and hosts their edit, reset
 * and report actions. Each button gets a click class built with this activity, which reads and
 * changes its public fields. onResume calls refreshGoals, so the panels show goals saved
 * elsewhere. Adding a size goal runs showTypeDialog, then selectGoalType for the tapped part, then
 * saveSizeGoal, which inserts the goal and refreshes.
 */
package com.example.jazireh.Hadaf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.example.jazireh.R;

import java.util.ArrayList;
import java.util.List;

import app.goal.clicks.DismissClickListener;
import app.goal.clicks.DismissDialogClick;
import app.goal.clicks.GoalButtonListener;
import app.goal.clicks.ModeChangeClick4;
import app.goal.clicks.ModeChangeClick5;
import app.goal.clicks.ModeChangeClick6;
import app.goal.clicks.ModeChangeClick7;
import app.goal.clicks.ModeChangeClick8;
import app.goal.clicks.OpenProfileClick;
import app.goal.clicks.OpenWeightCalorieReportClick;
import app.goal.clicks.ResetGoalsDialogClick;
import app.goal.clicks.ResetSportDialogClick;
import app.goal.clicks.ResetWeightAndSportDialogClick;
import app.goal.clicks.RetryClickListener;
import app.goal.clicks.ReturnClickListener;
import app.shared.core.database.UserTableHelper;
import app.shared.core.database.RecordStore;
import app.shared.core.model.UserRecord;
import app.shared.core.model.GoalRecord;
import app.util.ToastHelper;

/** The goal hub: weight, sport and size goals of the current user, their resets and the report. */
public class Type_Hadaf extends AppCompatActivity {

    /**
     * A single no-argument callback; actionHandler holds one, which by default closes this screen.
     */
    public interface Action {
        void handle();
    }

    /**
     * Body part names in the order of types 4 to 8. size() reads the profile sizes and
     * selectGoalType reads the has*Goal flags in this same order, so the three lists must stay
     * aligned.
     */
    static final String[] PARTS = {"شکم", "باسن", "بازو", "ران", "سینه"};

    public Action actionHandler = this::finish;
    public Dialog typeDialog;
    public boolean goalsEnabled, canConfirm;
    /**
     * goalType is 1 for an active pregnancy goal, 2 for breastfeeding and otherwise 0.
     * selectedType is the picked part, 4 to 8, and stays 0 until one is picked.
     */
    public int goalType, selectedType;
    /**
     * These flags are recomputed from the active goals on each refreshGoals call.
     */
    public boolean hasHipGoal, hasArmGoal, hasBellyGoal, hasThighGoal, hasChestGoal, weightGoalVisible, hasWeightGoal;
    public List<GoalRecord> goals = new ArrayList<>();
    public List<UserRecord> users = new ArrayList<>();
    public RecordStore goalDao;
    public UserTableHelper profileDao;
    public View setWeightGoalButton, weightGoalPanel, emptyPanel, contentPanel;
    public TextView sportGoalText, weightGoalText, sizeGoalsText;

    @Override
    protected void onCreate(Bundle b) {
        super.onCreate(b);
        setContentView(R.layout.activity_type_hadaf);
        goalDao = new RecordStore(this);
        profileDao = new UserTableHelper(this);
        setWeightGoalButton = findViewById(R.id.btn_type_hadaf_setweight);
        weightGoalPanel = findViewById(R.id.ll_type_hadaf_weight);
        emptyPanel = findViewById(R.id.ll_type_hadaf_empty);
        contentPanel = findViewById(R.id.ll_type_hadaf_content);
        sportGoalText = findViewById(R.id.txt_type_hadaf_sport);
        weightGoalText = findViewById(R.id.txt_type_hadaf_weight);
        sizeGoalsText = findViewById(R.id.txt_type_hadaf_sizes);
        setWeightGoalButton.setOnClickListener(new GoalButtonListener(this));
        findViewById(R.id.btn_type_hadaf_retry).setOnClickListener(new RetryClickListener(this));
        findViewById(R.id.btn_type_hadaf_dismiss).setOnClickListener(new DismissClickListener(this));
        findViewById(R.id.btn_type_hadaf_return).setOnClickListener(new ReturnClickListener(this));
        findViewById(R.id.btn_type_hadaf_resetweight).setOnClickListener(new ResetWeightAndSportDialogClick(this));
        findViewById(R.id.btn_type_hadaf_resetsport).setOnClickListener(new ResetSportDialogClick(this));
        findViewById(R.id.btn_type_hadaf_resetsizes).setOnClickListener(new ResetGoalsDialogClick(this));
        findViewById(R.id.btn_type_hadaf_report).setOnClickListener(new OpenWeightCalorieReportClick(this));
        findViewById(R.id.btn_type_hadaf_addsize).setOnClickListener(v -> showTypeDialog());
        // Tapping the sport goal text opens the sport goal editor.
        sportGoalText.setOnClickListener(v -> startActivity(new Intent(this, Hadaf_Varzeshi.class)));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refreshing here rather than only in onCreate also picks up goals saved in other screens
        // once the user returns.
        refreshGoals();
    }

    public static String currentDate(Type_Hadaf t) {
        return ToastHelper.formatNow("date");
    }

    public static String currentTime(Type_Hadaf t) {
        return ToastHelper.formatNow("time");
    }

    /** Reloads the current user's goals and shows them; without a user only the retry/return panel shows. */
    public void refreshGoals() {
        users = profileDao.getSelected();
        // Every panel depends on the first selected user; with none, only the empty panel shows
        // and no goals are loaded.
        goalsEnabled = users.size() > 0;
        emptyPanel.setVisibility(goalsEnabled ? View.GONE : View.VISIBLE);
        contentPanel.setVisibility(goalsEnabled ? View.VISIBLE : View.GONE);
        if (!goalsEnabled) {
            return;
        }
        goals = goalDao.loadRecords(users.get(0).id);
        // Flags and texts are reset before the scan because refreshGoals runs again after each
        // save and resume, and stale values would otherwise survive.
        goalType = 0;
        hasWeightGoal = hasHipGoal = hasArmGoal = hasBellyGoal = hasThighGoal = hasChestGoal = false;
        sportGoalText.setText("برای خود هدف ورزشی تعیین کنید");
        StringBuilder sizes = new StringBuilder();
        for (GoalRecord g : goals) {
            // Only goals with status 1 count as active.
            if (g.status != 1) {
                continue;
            }
            if (g.kind.equals("بارداری")) {
                goalType = 1;
            } else if (g.kind.equals("شیردهی")) {
                goalType = 2;
            } else if (g.kind.equals("وزن")) {
                hasWeightGoal = true;
                // If several weight goals are active, the last one in load order sets the text.
                weightGoalText.setText("هدف وزنی: از " + g.startValue + " به " + g.targetValue + " کیلوگرم");
            } else if (g.kind.equals("ورزش")) {
                sportGoalText.setText("هدف ورزشی: " + (int) g.targetValue + " کالری");
            } else if (g.kind.contains("سایز")) {
                hasBellyGoal |= g.kind.contains(PARTS[0]);
                hasHipGoal |= g.kind.contains(PARTS[1]);
                hasArmGoal |= g.kind.contains(PARTS[2]);
                hasThighGoal |= g.kind.contains(PARTS[3]);
                hasChestGoal |= g.kind.contains(PARTS[4]);
                // Each active size goal adds one line, with start and target truncated to whole
                // cm.
                sizes.append(g.kind).append(": ").append((int) g.startValue).append(" → ").append((int) g.targetValue).append(" cm\n");
            }
        }
        weightGoalVisible = hasWeightGoal;
        // Exactly one of the weight panel and the set-weight button is visible.
        weightGoalPanel.setVisibility(hasWeightGoal ? View.VISIBLE : View.GONE);
        setWeightGoalButton.setVisibility(hasWeightGoal ? View.GONE : View.VISIBLE);
        sizeGoalsText.setText(sizes.toString());
    }

    /** The size-goal picker: rows 4-8 are the parts; a part without a measured size sends the user to Profile. */
    public void showTypeDialog() {
        typeDialog = new Dialog(this);
        typeDialog.setContentView(R.layout.dialog_type_hadaf);
        int[] rows = {R.id.txt_type_hadaf_4, R.id.txt_type_hadaf_5, R.id.txt_type_hadaf_6, R.id.txt_type_hadaf_7, R.id.txt_type_hadaf_8};
        View.OnClickListener[] picks = {new ModeChangeClick4(this), new ModeChangeClick5(this), new ModeChangeClick6(this),
                new ModeChangeClick7(this), new ModeChangeClick8(this)};
        for (int i = 0; i < 5; i++) {
            // Row i stands for part i + 4. A part whose profile size is 0 opens the profile
            // through OpenProfileClick instead: for example, row 0 when the belly size is 0.
            typeDialog.findViewById(rows[i]).setOnClickListener(size(i + 4) == 0 ? new OpenProfileClick(this, i + 4) : picks[i]);
        }
        typeDialog.findViewById(R.id.txt_type_hadaf_close).setOnClickListener(new DismissDialogClick(this));
        typeDialog.findViewById(R.id.btn_type_hadaf_savesize).setOnClickListener(v -> saveSizeGoal());
        typeDialog.show();
    }

    /**
     * Maps types 4 to 8 to the first selected user's stored size; any other type indexes outside
     * the array.
     */
    int size(int type) {
        UserRecord u = users.get(0);
        int[] sizes = {u.backSize, u.buttSize, u.armSize, u.legSize, u.chestSize};
        return sizes[type - 4];
    }

    /** Picks the body part 4 (belly) .. 8 (chest) for a new size goal, unless it already has an active one. */
    public static void selectGoalType(Type_Hadaf t, int type) {
        boolean[] has = {t.hasBellyGoal, t.hasHipGoal, t.hasArmGoal, t.hasThighGoal, t.hasChestGoal};
        // A part that already has an active size goal is refused with a toast, and selectedType
        // keeps its old value.
        if (has[type - 4]) {
            t.toast(R.layout.toast_custom_deny, R.id.txt_customToastDeny, "برای این عضو هدف فعال دارید");
            return;
        }
        t.selectedType = type;
        TextView label = t.typeDialog.findViewById(R.id.txt_type_hadaf_selected);
        label.setText("سایز " + PARTS[type - 4] + " (فعلی " + t.size(type) + " cm)");
        // The target input appears only after a part has been picked.
        t.typeDialog.findViewById(R.id.ll_type_hadaf_target).setVisibility(View.VISIBLE);
    }

    void saveSizeGoal() {
        EditText input = typeDialog.findViewById(R.id.edt_type_hadaf_target);
        String text = input.getText().toString().trim();
        // Rejects input when no part is picked, the text is empty or not all digits, or the value
        // is 300 or more: "299" passes, while "300" and "12.5" fail.
        if (selectedType < 4 || text.isEmpty() || !text.matches("[0-9]+") || Integer.parseInt(text) >= 300) {
            toast(R.layout.toast_custom_deny, R.id.txt_customToastDeny, "لطفا مقادیر صحیح وارد کنید");
            return;
        }
        GoalRecord g = new GoalRecord();
        g.userId = users.get(0).id;
        // The start value is the part's current size in the profile.
        g.startValue = size(selectedType);
        g.targetValue = Integer.parseInt(text);
        g.startDate = currentDate(this);
        g.startTime = currentTime(this);
        // Fields a size goal does not use are stored as empty strings.
        g.endDate = g.endTime = g.note = g.endNote = g.detail = g.label = "";
        g.startDayMillis = System.currentTimeMillis();
        // This kind string is what refreshGoals matches against "سایز" and PARTS.
        g.kind = "سایز " + PARTS[selectedType - 4];
        g.status = 1;
        goalDao.insertRecord(g);
        typeDialog.dismiss();
        toast(R.layout.toast_custom, R.id.txt_customToast, "هدف با موفقیت ثبت شد");
        // Refreshing sets the new part's flag, so a second goal for that part is refused.
        refreshGoals();
    }

    void toast(int layout, int text, String message) {
        // Inflates the given toast layout and shows the message in its text view for a short time.
        Toast toast = ToastHelper.createToast(this, ((LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(layout, null));
        ToastHelper.showToast(toast.getView().findViewById(text), message, toast, Toast.LENGTH_SHORT);
    }
}
