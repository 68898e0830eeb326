package app.listeners;

import android.content.SharedPreferences;
import android.view.View;

import com.example.jazireh.Main.MainActivity;

/**
 * Switches the exercise tab to type 0 and remembers that choice.
 */
public class ExerciseTypeZeroListener implements View.OnClickListener {
    public final MainActivity activity;

    public ExerciseTypeZeroListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        this.activity.selectTab(this.activity.typeZeroTab);
        this.activity.selectTabText(this.activity.typeZeroTabText);
        // 8 is GONE and 0 is VISIBLE, so exactly one exercise list stays on screen.
        this.activity.typeOneExercises.setVisibility(8);
        this.activity.typeZeroExercises.setVisibility(0);
        this.activity.typeTwoExercises.setVisibility(8);
        this.activity.pageIndex = 0;
        this.activity.prefs = this.activity.getSharedPreferences("exercises", 0);
        SharedPreferences.Editor editor = this.activity.prefs.edit();
        // The value 0 is stored under exercisesType in the exercises file, where the other tab
        // listeners store 1 and 2.
        editor.putInt("exercisesType", 0);
        editor.apply();
    }
}
