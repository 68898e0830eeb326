/*
 * Switches the main screen's exercise section to type 1 and remembers that choice across launches.
 * Each click runs these steps in order: highlight the tab and its text, make the type 1 list
 * visible and the other two GONE, set the activity's pageIndex, then write the type to
 * preferences.
 */
package app.listeners;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

import com.example.jazireh.Main.MainActivity;

/**
 * Selects exercise type 1: it highlights its tab, shows only its list and stores
 * the choice.
 */
public class ExerciseTypeOneListener implements View.OnClickListener {
    private final MainActivity activity;

    public ExerciseTypeOneListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
            activity.selectTab(activity.typeOneTab);
            activity.selectTabText(activity.typeOneTabText);
            activity.typeOneExercises.setVisibility(View.VISIBLE);
            activity.typeZeroExercises.setVisibility(View.GONE);
            activity.typeTwoExercises.setVisibility(View.GONE);
            // Kept in step with the list just made visible.
            activity.pageIndex = 1;
            // The "exercises" preferences are fetched again on every click and stored in the
            // activity's field. apply() writes to disk asynchronously, but later reads through the
            // same preferences see the new value at once.
            activity.exercisesPrefs = activity.getSharedPreferences("exercises", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = activity.exercisesPrefs.edit();
            editor.putInt("exercisesType", 1);
            editor.apply();
        }
}
