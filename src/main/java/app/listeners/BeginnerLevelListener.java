package app.listeners;

import android.content.Intent;
import android.view.View;

import com.example.jazireh.Exercises.Page3_WorkoutWomenPeriod;
import com.example.jazireh.Main.MainActivity;

/**
 * Level picker choice: opens the 30-day period of the men's levels above 14 (beginner 15, intermediate 16,
 * advanced 17), which nothing else starts, with the level as the String "lvl" like the other level openers.
 */
public class BeginnerLevelListener implements View.OnClickListener {
    public final MainActivity activity;
    private final int level;

    public BeginnerLevelListener(MainActivity activity) {
        this(activity, 15);
    }

    BeginnerLevelListener(MainActivity activity, int level) {
        this.activity = activity;
        this.level = level;
    }

    @Override
    public void onClick(View view) {
        activity.level = level;
        activity.levelPrefs.edit().putInt("lvl", level).apply();
        Intent intent = new Intent(activity, Page3_WorkoutWomenPeriod.class);
        intent.putExtra("Type", "man");
        intent.putExtra("lvl", "" + level);
        activity.startActivity(intent);
    }
}
