/*
 * Switches the exercise screen to type two by highlighting its tab and label, showing only the
 * type-two list and setting pageIndex to 2. It then stores 2 under "exercisesType" in the
 * "exercises" preferences.
 */
package app.listeners;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

import com.example.jazireh.Main.MainActivity;

public class ExerciseTypeTwoListener implements View.OnClickListener {
    public final MainActivity activity;

    public ExerciseTypeTwoListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public void onClick(View view) {
        this.activity.selectTab(this.activity.typeTwoTab);
        this.activity.selectTabText(this.activity.typeTwoTabText);
        this.activity.typeOneExercises.setVisibility(View.GONE);
        this.activity.typeZeroExercises.setVisibility(View.GONE);
        this.activity.typeTwoExercises.setVisibility(View.VISIBLE);
        this.activity.pageIndex = 2;
        // This replaces the activity's shared prefs field, so later users of activity.prefs get
        // the "exercises" file.
        this.activity.prefs = this.activity.getSharedPreferences("exercises", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = this.activity.prefs.edit();
        editor.putInt("exercisesType", 2);
        editor.apply();
    }
}
