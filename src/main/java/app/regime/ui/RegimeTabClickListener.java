/*
 * Switches the regime screen to its list tab. The list tab gets a green background and black text,
 * while the first and second tabs get a transparent background and grey text. It then replaces the
 * content of R.id.ln_regime_list_regime with a new RegimeListFragment. The transaction is added to
 * the back stack, so Back restores the fragment shown before.
 */
package app.regime.ui;

import android.view.View;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.example.jazireh.R;
import com.example.jazireh.Regime.Regime_getdata;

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
        RegimeListFragment fragment = new RegimeListFragment();
        FragmentManager fragmentManager = regime.fragmentManager;
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.replace(R.id.ln_regime_list_regime, fragment);
        fragmentTransaction.addToBackStack(null);
        fragmentTransaction.commit();
    }
}
