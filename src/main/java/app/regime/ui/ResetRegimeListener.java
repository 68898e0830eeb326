/*
 * On click, sets the shared static meal type back to "sob" and then opens the regime selection, so
 * the selection starts from that type.
 */
package app.regime.ui;

import android.view.View;

import com.example.jazireh.Regime.Regime_getdata;

public class ResetRegimeListener implements View.OnClickListener {
    public final Regime_getdata regime;

    public ResetRegimeListener(Regime_getdata regime) {
        this.regime = regime;
    }

    @Override
    public void onClick(View view) {
        Regime_getdata.mealType = "sob";
        Regime_getdata.openSelection(regime, true, "regim");
    }
}
