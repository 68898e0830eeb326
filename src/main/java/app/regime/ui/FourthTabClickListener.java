/*
 * Selects the fragment's fourth tab, then loads that tab's content with the key "30", in the same
 * way as the other tab listeners.
 */
package app.regime.ui;

import android.view.View;

public class FourthTabClickListener implements View.OnClickListener {
    public final RegimeFragment fragment;

    public FourthTabClickListener(RegimeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        RegimeFragment.selectTab(fragment, fragment.fourthTab);
        RegimeFragment.loadTab(fragment, "30");
    }
}
