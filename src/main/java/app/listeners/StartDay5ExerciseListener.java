/*
 * Opens the Page4_Day_Exercises screen in a new task for Type "man", level "11", day "5", all
 * passed as strings. Unlike the level 12 listener, it has no access check.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import com.example.jazireh.Exercises.Page4_Day_Exercises;
import com.example.jazireh.Main.MainActivity;

public class StartDay5ExerciseListener implements View.OnClickListener {
    public final MainActivity activity;

    public StartDay5ExerciseListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(this.activity, Page4_Day_Exercises.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("Type", "man");
        intent.putExtra("lvl", "11");
        intent.putExtra("Day", "5");
        this.activity.startActivity(intent);
    }
}
