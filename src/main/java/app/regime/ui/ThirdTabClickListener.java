/*
 * Selects the fragment's third tab, then loads that tab's content with the key "29", in the same
 * way as the other tab listeners.
 */
package app.regime.ui;

import android.view.View;

public class ThirdTabClickListener implements View.OnClickListener {
    public final RegimeFragment fragment;

    public ThirdTabClickListener(RegimeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        RegimeFragment.selectTab(fragment, fragment.thirdTab);
        RegimeFragment.loadTab(fragment, "29");
    }
}
