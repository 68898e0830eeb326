/*
 * Opens day "1" of level "12" for Type "man" on Page4_Day_Exercises in a new task, but only when
 * the activity's hasAccess flag is set. Otherwise it shows the purchase dialog.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import com.example.jazireh.Exercises.Page4_Day_Exercises;
import com.example.jazireh.Main.MainActivity;

public class StartLevel12ExerciseListener implements View.OnClickListener {
    public final MainActivity activity;

    public StartLevel12ExerciseListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public void onClick(View view) {
        if (this.activity.hasAccess) {
            Intent intent = new Intent(this.activity, Page4_Day_Exercises.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra("Type", "man");
            intent.putExtra("lvl", "12");
            intent.putExtra("Day", "1");
            this.activity.startActivity(intent);
            // The return keeps the purchase dialog from appearing after a successful launch.
            return;
        }
        this.activity.dialogHelper.showPurchaseDialog();
    }
}
