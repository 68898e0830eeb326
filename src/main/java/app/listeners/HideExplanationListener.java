/*
 * Collapses an explanation: the icon and label go GONE and the container becomes VISIBLE. This is
 * the exact reverse of ShowSecondExplanationListener, so the two listeners can toggle the same
 * three views.
 */
package app.listeners;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.jazireh.Main.MainActivity;

public class HideExplanationListener implements View.OnClickListener {
    public final MainActivity activity;
    public final ImageView icon;
    public final TextView label;
    public final LinearLayout container;

    /**
     * The views are fixed at construction; each click acts on them whichever view was tapped.
     */
    public HideExplanationListener(MainActivity activity, ImageView icon, TextView label, LinearLayout container) {
        this.activity = activity;
        this.icon = icon;
        this.label = label;
        this.container = container;
    }
    @Override
    public void onClick(View v) {
        icon.setVisibility(View.GONE);
        label.setVisibility(View.GONE);
        container.setVisibility(View.VISIBLE);
    }
}
