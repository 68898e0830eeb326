/*
 * Shows and edits the weights tied to the user's active pregnancy goal. onCreate finds that goal's
 * id among the first selected user's goals, binds the views and fills a 40-entry week spinner. It
 * also wires the two mode labels and the two save buttons, then opens fetus mode. showWeights
 * switches the visible panel, reloads the fetus weights for that goal through refreshList, and
 * redraws the text chart for the chosen mode. chartMode keeps the current mode as text in a public
 * field.
 */
package com.example.jazireh.Madaran;

import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.example.jazireh.Hadaf.Hadaf;
import com.example.jazireh.R;

import java.util.ArrayList;
import java.util.List;

import app.dalnevex.listeners.WeightEntrySaveListener;
import app.dalnevex.listeners.WeightGoalSaveListener;
import app.shared.core.database.UserTableHelper;
import app.shared.core.database.RecordStore;
import app.shared.core.model.UserRecord;
import app.shared.core.model.GoalRecord;

/** The active pregnancy's weights: the fetus weight per week ("جنین") and the mother's start weight ("مادر"). */
public class NemodarVazniBardari extends AppCompatActivity {

    public EditText fetusWeightInput, startWeightInput;
    public String chartMode = "جنین";
    public Spinner weekSpinner;
    public List<BardariWeight> fetusWeights = new ArrayList<>();
    public BardariWeightDb weightDb;
    public RecordStore goalDb;
    public List<UserRecord> users;
    public List<GoalRecord> goals;
    /**
     * Id of the last active goal of kind "بارداری" in list order. It stays 0 when the user has
     * none.
     */
    public int goalId;
    public TextView chartText;
    public ListView weightList;
    public View fetusPanel, motherPanel;

    @Override
    protected void onCreate(Bundle b) {
        super.onCreate(b);
        setContentView(R.layout.activity_nemodar_vazni_bardari);
        weightDb = new BardariWeightDb(this);
        goalDb = new RecordStore(this);
        users = new UserTableHelper(this).getSelected();
        goals = goalDb.loadRecords(users.get(0).id);
        for (GoalRecord g : goals) {
            if (g.status == 1 && g.kind.equals("بارداری")) {
                goalId = g.id;
            }
        }
        fetusWeightInput = findViewById(R.id.edt_nemodar_fetus);
        startWeightInput = findViewById(R.id.edt_nemodar_start);
        weekSpinner = findViewById(R.id.sp_nemodar_week);
        chartText = findViewById(R.id.txt_nemodar_chart);
        weightList = findViewById(R.id.list_nemodar);
        fetusPanel = findViewById(R.id.ll_nemodar_fetus);
        motherPanel = findViewById(R.id.ll_nemodar_mother);
        List<String> weeks = new ArrayList<>();
        // Forty labels counted from 1, so spinner position 0 is the first week.
        for (int i = 1; i <= 40; i++) {
            weeks.add("هفته " + i);
        }
        weekSpinner.setAdapter(new ArrayAdapter<>(this, R.layout.spinner_profile, weeks));
        findViewById(R.id.txt_nemodar_mode_fetus).setOnClickListener(v -> showWeights(1));
        findViewById(R.id.txt_nemodar_mode_mother).setOnClickListener(v -> showWeights(0));
        findViewById(R.id.btn_nemodar_fetus).setOnClickListener(new WeightEntrySaveListener(this));
        findViewById(R.id.btn_nemodar_start).setOnClickListener(new WeightGoalSaveListener(this));
        // Opening in fetus mode also runs the first refreshList, so the weight list is filled
        // before the screen appears.
        showWeights(1);
    }

    /** Hadaf.isValid's rule. */
    public static boolean isValidEntry(NemodarVazniBardari n, String mode, String text) {
        // Passes null as Hadaf.isValid's first argument, and n is not read, so the result depends
        // only on mode and text.
        return Hadaf.isValid(null, mode, text);
    }

    /** 1 shows the fetus weights, 0 the mother's start weight. */
    public void showWeights(int fetus) {
        // showWeights uses 1 for fetus, while drawChart uses 0 for fetus, hence the inverted
        // argument in the last line.
        chartMode = fetus == 1 ? "جنین" : "مادر";
        fetusPanel.setVisibility(fetus == 1 ? View.VISIBLE : View.GONE);
        motherPanel.setVisibility(fetus == 1 ? View.GONE : View.VISIBLE);
        refreshList();
        drawChart(fetus == 1 ? 0 : 1);
    }

    /** 0: the fetus weights by week; 1: the stored start weight of the mother. */
    public void drawChart(int which) {
        if (which == 0) {
            StringBuilder sb = new StringBuilder();
            for (BardariWeight w : fetusWeights) {
                // time holds a zero-based week number as text and must parse as an int, so "0"
                // prints as week 1. The loop reads fetusWeights as filled by the last refreshList,
                // which is why showWeights calls refreshList first.
                sb.append("هفته ").append(Integer.parseInt(w.time) + 1).append(": ").append(w.value).append(" g\n");
            }
            chartText.setText(sb.toString());
        } else {
            float start = 0;
            // Goals are read again from the store rather than from the list loaded in onCreate, so
            // a start weight saved since then is shown. With no goal matching goalId, the shown
            // value stays 0.
            for (GoalRecord g : goalDb.loadRecords(users.get(0).id)) {
                if (g.id == goalId) {
                    start = g.startValue;
                }
            }
            chartText.setText("وزن شروع: " + start + " kg");
        }
    }

    public void refreshList() {
        // Loads weights for the first selected user and the current goalId. Both this list and the
        // fetus chart read the fetusWeights field filled here.
        fetusWeights = weightDb.getWeights(users.get(0).id, goalId);
        List<String> rows = new ArrayList<>();
        for (BardariWeight w : fetusWeights) {
            // Same shift as the chart: a stored week "4" is listed as week 5.
            rows.add("هفته " + (Integer.parseInt(w.time) + 1) + " : " + w.value + " g");
        }
        weightList.setAdapter(new ArrayAdapter<>(this, R.layout.spinner_profile, rows));
    }
}
