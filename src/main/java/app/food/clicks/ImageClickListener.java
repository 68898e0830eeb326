/*
 * Sends an "imgClick" event to the Food screen's event tracker when the view it is attached to is
 * clicked, and does nothing else.
 */
package app.food.clicks;

import android.view.View;

import com.example.jazireh.Food.Food;

public class ImageClickListener implements View.OnClickListener {
    @Override
    public void onClick(View v) {
        this.activity.eventTracker.track("imgClick");
    }

    public final Food activity;

    public ImageClickListener(Food activity) {
        this.activity = activity;
    }
}
