/*
 * Opens Page4_Day_Exercises for day 5 of level 13 for users with access, otherwise calls
 * dialogHelper.showPurchaseDialog.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import com.example.jazireh.Exercises.Page4_Day_Exercises;
import com.example.jazireh.Main.MainActivity;

//Session Day 5: Open Page4_Day_Exercises for day 5
public class Day5ExercisesListener implements View.OnClickListener {
    public final MainActivity activity;

    public Day5ExercisesListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Nothing is launched without hasAccess; the else branch only shows the purchase dialog.
        if (activity.hasAccess) {
            Intent intent = new Intent(activity, Page4_Day_Exercises.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra("Type", "man");
            intent.putExtra("lvl", "13");
            // The extras differ from the other day listeners only in this "5"; keys are
            // case-sensitive, "Type", "lvl" and "Day".
            intent.putExtra("Day", "5");
            activity.startActivity(intent);
        } else {
            activity.dialogHelper.showPurchaseDialog();
        }
    }
}
