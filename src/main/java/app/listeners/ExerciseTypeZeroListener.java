/*
 * Switches the exercise screen to type zero by highlighting its tab and label, showing only the
 * type-zero list and setting pageIndex to 0. It then stores 0 under "exercisesType" in the
 * "exercises" preferences.
 */
package app.listeners;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

import com.example.jazireh.Main.MainActivity;

public class ExerciseTypeZeroListener implements View.OnClickListener {
    public final MainActivity activity;

    public ExerciseTypeZeroListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public void onClick(View view) {
        this.activity.selectTab(this.activity.typeZeroTab);
        this.activity.selectTabText(this.activity.typeZeroTabText);
        this.activity.typeOneExercises.setVisibility(View.GONE);
        this.activity.typeZeroExercises.setVisibility(View.VISIBLE);
        this.activity.typeTwoExercises.setVisibility(View.GONE);
        this.activity.pageIndex = 0;
        // This replaces the activity's shared prefs field, so later users of activity.prefs get
        // the "exercises" file.
        this.activity.prefs = this.activity.getSharedPreferences("exercises", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = this.activity.prefs.edit();
        editor.putInt("exercisesType", 0);
        editor.apply();
    }
}
