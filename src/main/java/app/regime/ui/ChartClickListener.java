/*
 * Forwards every click on the view it is attached to to the regime screen's click handler, tagged
 * with the "imgClick" key.
 */
package app.regime.ui;

import android.view.View;

import com.example.jazireh.Regime.Regime_getdata;

public class ChartClickListener implements View.OnClickListener {
    public final Regime_getdata regime;

    public ChartClickListener(Regime_getdata regime) {
        this.regime = regime;
    }

    @Override
    public void onClick(View view) {
        regime.clickHandler.handle("imgClick");
    }
}
