/*
 * Opens Page4_Day_Exercises for the woman plan with lvl_zan 3 on click, with no hasAccess check.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import com.example.jazireh.Exercises.Page4_Day_Exercises;
import com.example.jazireh.Main.MainActivity;

public class WomanExerciseLevel3Listener implements View.OnClickListener {
    public final MainActivity activity;

    public WomanExerciseLevel3Listener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {

        Intent i = new Intent(activity, Page4_Day_Exercises.class);
        // setFlags replaces any flags already on the intent, so FLAG_ACTIVITY_NEW_TASK is the only
        // one set.
        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        i.putExtra("Type", "woman");
        i.putExtra("lvl_zan", "3");
        activity.startActivity(i);

    }
}
