/*
 * On each click, starts the ReportDatabaseHadafWeightCalorie activity with no extras, using the
 * bound Type_Hadaf instance as the Intent's Context.
 */
package app.goal.clicks;

import android.content.Intent;
import android.view.View;

import com.example.jazireh.Hadaf.Type_Hadaf;
import com.example.jazireh.Reports.ReportDatabaseHadafWeightCalorie;

public class OpenWeightCalorieReportClick implements View.OnClickListener {

    public final Type_Hadaf goal;

    public OpenWeightCalorieReportClick(Type_Hadaf goal) {
        this.goal = goal;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(goal, ReportDatabaseHadafWeightCalorie.class);
        goal.startActivity(intent);
    }
}
