/*
 * For each user UserTableHelper.getSelected returns, loads that user's goal records from
 * RecordStore. Each goal becomes one text row: kind, start and target value, start and end date,
 * and a status word. The rows go into a ListView that uses the spinner_profile item layout.
 */
package com.example.jazireh.Reports;

import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

import com.example.jazireh.R;

import java.util.ArrayList;
import java.util.List;

import app.shared.core.database.UserTableHelper;
import app.shared.core.database.RecordStore;
import app.shared.core.model.UserRecord;
import app.shared.core.model.GoalRecord;

/** The current user's goals, past and active, as hadaf_weight_calorie holds them. */
public class ReportDatabaseHadafWeightCalorie extends AppCompatActivity {

    /**
     * Filled once in onCreate. A recreated activity gets a fresh, empty list.
     */
    public List<String> rows = new ArrayList<>();

    @Override
    protected void onCreate(Bundle b) {
        super.onCreate(b);
        setContentView(R.layout.activity_report_hadaf);
        for (UserRecord u : new UserTableHelper(this).getSelected()) {
            for (GoalRecord g : new RecordStore(this).loadRecords(u.id)) {
                // status 1 always gives the active label, whatever the result. Otherwise result 1
                // gives the reached label, and anything else the ended label.
                rows.add(g.kind + " | " + g.startValue + " → " + g.targetValue + " | " + g.startDate + " - " + g.endDate + " | "
                        + (g.status == 1 ? "فعال" : g.result == 1 ? "رسیده" : "پایان یافته"));
            }
        }
        ListView list = findViewById(R.id.list_report_hadaf);
        list.setAdapter(new ArrayAdapter<>(this, R.layout.spinner_profile, rows));
    }
}
