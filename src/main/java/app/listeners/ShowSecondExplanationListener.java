/*
 * Shows the step-detector explanation: the icon and label become VISIBLE and the container GONE,
 * which HideExplanationListener undoes.
 */
package app.listeners;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.jazireh.Main.MainActivity;
import com.example.jazireh.R;

public class ShowSecondExplanationListener implements View.OnClickListener {
    public final MainActivity activity;
    public final ImageView icon;
    public final TextView label;
    public final LinearLayout container;

    public ShowSecondExplanationListener(MainActivity activity, ImageView icon, TextView label, LinearLayout container) {
        this.activity = activity;
        this.icon = icon;
        this.label = label;
        this.container = container;
    }
    @Override
    public void onClick(View v) {
        icon.setVisibility(View.VISIBLE);
        label.setVisibility(View.VISIBLE);
        // The text is reloaded from R.string.stepDetectorExplain on every click, so the label
        // shows it even if other code set different text there.
        label.setText(activity.getResources().getText(R.string.stepDetectorExplain));
        container.setVisibility(View.GONE);
    }
}
