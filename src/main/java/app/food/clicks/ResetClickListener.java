/*
 * On click, merges pending foods into the Food screen and clears MainActivity's static
 * pendingUpdate; the activity's own pendingCount is not changed here.
 */
package app.food.clicks;

import android.view.View;

import com.example.jazireh.Food.Food;
import com.example.jazireh.Main.MainActivity;

public class ResetClickListener implements View.OnClickListener {
    @Override
    public void onClick(View v) {
        this.activity.applyPendingFoods();
        MainActivity.pendingUpdate = 0;
    }

    public final Food activity;

    public ResetClickListener(Food activity) {
        this.activity = activity;
    }
}
