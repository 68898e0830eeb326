/*
 * Sends a "close" event to the Food screen's event tracker when clicked, and does nothing else.
 */
package app.food.clicks;

import android.view.View;

import com.example.jazireh.Food.Food;

public class CloseClickListener implements View.OnClickListener {
    @Override
    public void onClick(View v) {
        this.activity.eventTracker.track("close");
    }

    public final Food activity;

    public CloseClickListener(Food activity) {
        this.activity = activity;
    }
}
