/*
 * On click, sets the first layout to GONE, so it takes up no space, and sets the second to
 * VISIBLE. The swap goes one way only, so further clicks change nothing.
 */
package app.regime.ui;

import android.view.View;
import android.widget.LinearLayout;

import com.example.jazireh.Regime.Regime_getdata;

public class ToggleLayoutClickListener implements View.OnClickListener {
    public final LinearLayout hiddenView;
    public final LinearLayout shownView;

    public ToggleLayoutClickListener(Regime_getdata activity, LinearLayout hidden, LinearLayout shown) {
        this.hiddenView = hidden;
        this.shownView = shown;
    }

    @Override
    public void onClick(View view) {
        hiddenView.setVisibility(View.GONE);
        shownView.setVisibility(View.VISIBLE);
    }
}
