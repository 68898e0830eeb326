/*
 * Swaps the bound container for an explanation: the icon and label become visible, the label gets
 * the stepCounterExplain text, and the container is hidden.
 */
package app.listeners;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.jazireh.Main.MainActivity;
import com.example.jazireh.R;

public class StepCounterExplainListener implements View.OnClickListener {
    public final MainActivity activity;
    public final ImageView icon;
    public final TextView label;
    public final LinearLayout container;

    public StepCounterExplainListener(MainActivity activity, ImageView icon, TextView label, LinearLayout container) {
        this.activity = activity;
        this.icon = icon;
        this.label = label;
        this.container = container;
    }

    @Override
    public void onClick(View v) {
        icon.setVisibility(View.VISIBLE);
        label.setVisibility(View.VISIBLE);
        // getText returns a CharSequence, so any styling in the string resource is kept in the
        // label.
        label.setText(activity.getResources().getText(R.string.stepCounterExplain));
        container.setVisibility(View.GONE);
    }
}
