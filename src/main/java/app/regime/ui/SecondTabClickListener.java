/*
 * Selects the fragment's second tab, then loads that tab's content with the key "28", in the same
 * way as the other tab listeners.
 */
package app.regime.ui;

import android.view.View;

public class SecondTabClickListener implements View.OnClickListener {
    public final RegimeFragment fragment;

    public SecondTabClickListener(RegimeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        RegimeFragment.selectTab(fragment, fragment.secondTab);
        RegimeFragment.loadTab(fragment, "28");
    }
}
