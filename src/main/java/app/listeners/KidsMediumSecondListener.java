/*
 * Behaves the same as KidsMediumListener: opens Kids_doExercises with "type" set to "mediume" and
 * no access check.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import com.example.jazireh.Exercises.Kids_doExercises;
import com.example.jazireh.Main.MainActivity;

//Open Kids_doExercises with type "mediume"
public class KidsMediumSecondListener implements View.OnClickListener {
    public final MainActivity activity;

    public KidsMediumSecondListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Nothing in this intent differs from KidsMediumListener, so views bound to either
        // listener open the same screen.
        Intent intent = new Intent(activity, Kids_doExercises.class);
        intent.putExtra("type", "mediume");
        activity.startActivity(intent);
    }
}
