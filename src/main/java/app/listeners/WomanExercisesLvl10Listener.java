/*
 * Opens the women's exercise screen at level 10 when the activity's hasAccess flag is set, and
 * otherwise shows the purchase dialog instead. The level travels as a string under the "lvl_zan"
 * key, alongside Type "woman".
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import com.example.jazireh.Exercises.Page4_Day_Exercises;
import com.example.jazireh.Main.MainActivity;

public class WomanExercisesLvl10Listener implements View.OnClickListener {
    private final MainActivity activity;

    public WomanExercisesLvl10Listener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.hasAccess) {
            Intent intent = new Intent(activity, Page4_Day_Exercises.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra("Type", "woman");
            intent.putExtra("lvl_zan", "10");
            activity.startActivity(intent);
        } else {
            activity.dialogHelper.showPurchaseDialog();
        }
    }
}
