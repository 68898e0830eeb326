/*
 * Opens Page4_Day_Exercises with Type "woman" in a new task when hasAccess is set, and shows the
 * purchase dialog otherwise.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import com.example.jazireh.Exercises.Page4_Day_Exercises;
import com.example.jazireh.Main.MainActivity;

public class WomanExerciseStartListener implements View.OnClickListener {
    public final MainActivity activity;

    public WomanExerciseStartListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public void onClick(View view) {
        if (this.activity.hasAccess) {
            Intent intent = new Intent(this.activity, Page4_Day_Exercises.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra("Type", "woman");
            // This path uses the key "lvl_zan" in place of "lvl" and sends no "Day" extra.
            intent.putExtra("lvl_zan", "28");
            this.activity.startActivity(intent);
            return;
        }
        this.activity.dialogHelper.showPurchaseDialog();
    }
}
