/*
 * Closes the FAB submenu and opens the Food activity.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import com.example.jazireh.Food.Food;
import com.example.jazireh.Main.MainActivity;
import com.example.jazireh.R;

//Open food from main FAB
public class FoodOpenListener implements View.OnClickListener {
    public final MainActivity activity;

    public FoodOpenListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // These three steps match FabToggleListener's closing branch; clearing fabMenuOpen makes
        // the next FAB tap open the menu instead of closing an already hidden one.
        activity.fabMenu.setVisibility(View.GONE);
        activity.fabMenuOpen = false;
        activity.fab.setImageResource(R.drawable.ic_add_white);
        Intent intent = new Intent(activity, Food.class);
        activity.startActivity(intent);
    }
}
