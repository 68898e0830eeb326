/*
 * Opens Page4_Day_Exercises for the woman plan at lvl_zan 11 when the activity's hasAccess flag is
 * set; otherwise it shows the purchase dialog and starts nothing.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import com.example.jazireh.Exercises.Page4_Day_Exercises;
import com.example.jazireh.Main.MainActivity;

public class WomanExerciseLevel11Listener implements View.OnClickListener {
    public final MainActivity activity;

    public WomanExerciseLevel11Listener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {

        if (activity.hasAccess) {
            Intent i = new Intent(activity, Page4_Day_Exercises.class);
            // setFlags replaces any flags already on the intent, so FLAG_ACTIVITY_NEW_TASK is the
            // only one set.
            i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            i.putExtra("Type", "woman");
            i.putExtra("lvl_zan", "11");
            activity.startActivity(i);
        } else {
            activity.dialogHelper.showPurchaseDialog();
        }

    }
}
