package app.regime.ui;

import android.view.View;

import com.example.jazireh.R;
import com.example.jazireh.Regime.Regime_getdata;

/**
 * Highlights the list tab, dims the first and second tabs, then puts a new RegimeListFragment into
 * ln_regime_list_regime.
 */
public class RegimeTabClickListener implements View.OnClickListener {
    public final Regime_getdata regime;

    public RegimeTabClickListener(Regime_getdata regime) {
        this.regime = regime;
    }

    @Override
    public void onClick(View v) {
        // انتخاب تب لیست و نمایش فرگمنت آن
        regime.firstTab.setBackgroundColor(regime.getResources().getColor(R.color.transparent));
        regime.firstTabText.setTextColor(regime.getResources().getColor(R.color.grey_500));
        regime.listTab.setBackgroundColor(regime.getResources().getColor(R.color.green_new));
        regime.listTabText.setTextColor(regime.getResources().getColor(R.color.colorBLACK));
        regime.secondTab.setBackgroundColor(regime.getResources().getColor(R.color.transparent));
        regime.secondTabText.setTextColor(regime.getResources().getColor(R.color.grey_500));
        // A fresh fragment is created on every click, so list state is not carried over between
        // tab switches.
        RegimeListFragment fragment = new RegimeListFragment();
        e.n.b.b0 fragmentManager = regime.fragmentManager;
        e.n.b.d_2 fragmentTransaction = new e.n.b.d_2(fragmentManager);
        fragmentTransaction.e(R.id.ln_regime_list_regime, fragment);
        fragmentTransaction.c(null);
        fragmentTransaction.g();
    }
}
