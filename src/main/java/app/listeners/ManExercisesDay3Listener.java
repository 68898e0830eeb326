/*
 * Opens the day exercise screen for the man program at level "11", day "3". All three values
 * travel as string extras, so the receiving screen must read them as strings.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import com.example.jazireh.Exercises.Page4_Day_Exercises;
import com.example.jazireh.Main.MainActivity;

public class ManExercisesDay3Listener implements View.OnClickListener {
    private final MainActivity activity;

    public ManExercisesDay3Listener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, Page4_Day_Exercises.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("Type", "man");
        intent.putExtra("lvl", "11");
        intent.putExtra("Day", "3");
        activity.startActivity(intent);
    }
}
