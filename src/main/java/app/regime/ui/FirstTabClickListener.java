/*
 * Selects the fragment's first tab, then loads that tab's content with the key "26". The other tab
 * listeners do the same with their own tab and key.
 */
package app.regime.ui;

import android.view.View;

public class FirstTabClickListener implements View.OnClickListener {
    public final RegimeFragment fragment;

    public FirstTabClickListener(RegimeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        RegimeFragment.selectTab(fragment, fragment.firstTab);
        RegimeFragment.loadTab(fragment, "26");
    }
}
