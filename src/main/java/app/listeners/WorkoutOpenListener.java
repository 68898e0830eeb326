/*
 * Closes the FAB submenu and opens the Workout activity.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import com.example.jazireh.Main.MainActivity;
import com.example.jazireh.R;
import com.example.jazireh.WorkOut.Workout;

//Open workout from main FAB
public class WorkoutOpenListener implements View.OnClickListener {
    public final MainActivity activity;

    public WorkoutOpenListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Same reset as FoodOpenListener: hiding the menu, clearing fabMenuOpen and restoring the
        // add icon keep FabToggleListener's next tap consistent.
        activity.fabMenu.setVisibility(View.GONE);
        activity.fabMenuOpen = false;
        activity.fab.setImageResource(R.drawable.ic_add_white);
        Intent intent = new Intent(activity, Workout.class);
        activity.startActivity(intent);
    }
}
