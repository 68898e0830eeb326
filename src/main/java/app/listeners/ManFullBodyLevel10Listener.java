/*
 * Gated launch of Page3_WorkOutPeriod for the man fullbody plan at level 10; without hasAccess
 * only the purchase dialog is shown and nothing is stored.
 */
package app.listeners;

import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;

import com.example.jazireh.Exercises.Page3_WorkOutPeriod;
import com.example.jazireh.Main.MainActivity;

public class ManFullBodyLevel10Listener implements View.OnClickListener {
    public final MainActivity activity;

    public ManFullBodyLevel10Listener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {

        if (activity.hasAccess) {
            // Premium only. Level 10 is kept in level and as the int "lvl" in preferences;
            // apply() writes asynchronously.
            SharedPreferences.Editor ed = activity.levelPrefs.edit();
            activity.level = 10;
            ed.putInt("lvl", 10);
            ed.apply();
            // The level also travels to the next screen as the String "10" under "lvl", while
            // preferences hold an int under the same key name, so the receiver must read it with
            // getStringExtra.
            Intent i = new Intent(activity, Page3_WorkOutPeriod.class);
            // setFlags overwrites any earlier flags, leaving FLAG_ACTIVITY_NEW_TASK alone on the
            // intent.
            i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            i.putExtra("Type", "man");
            i.putExtra("period", "fullbody");
            i.putExtra("lvl", "10");
            activity.startActivity(i);
        } else {
            activity.dialogHelper.showPurchaseDialog();
        }

    }
}
