/*
 * With access, sets level 6 in the activity and its preferences and opens the full-body period
 * page; without it, calls dialogHelper.showPurchaseDialog.
 */
package app.listeners;

import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;

import com.example.jazireh.Exercises.Page3_WorkOutPeriod;
import com.example.jazireh.Main.MainActivity;

//Level Selection: Setup period session for Level 6
public class Level6PeriodListener implements View.OnClickListener {
    public final MainActivity activity;

    public Level6PeriodListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if (activity.hasAccess) {
            SharedPreferences.Editor editor = activity.levelPrefs.edit();
            activity.level = 6;
            editor.putInt("lvl", 6);
            // apply() writes the int in the background, so the activity launch below is not
            // delayed by storage.
            editor.apply();
            Intent intent = new Intent(activity, Page3_WorkOutPeriod.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra("Type", "man");
            intent.putExtra("period", "fullbody");
            // The intent gets the level as the string "6", a different type from the stored int
            // under the same key.
            intent.putExtra("lvl", "6");
            activity.startActivity(intent);
        } else {
            activity.dialogHelper.showPurchaseDialog();
        }
    }
}
