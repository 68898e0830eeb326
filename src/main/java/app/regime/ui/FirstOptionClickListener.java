/*
 * On click, highlights the fragment's first option view and then loads tab "23", both through
 * RegimeFragment's static helpers.
 */
package app.regime.ui;

import android.view.View;

public class FirstOptionClickListener implements View.OnClickListener {
    public final RegimeFragment fragment;

    public FirstOptionClickListener(RegimeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        RegimeFragment.highlightOption(fragment, fragment.firstOptionView);
        RegimeFragment.loadTab(fragment, "23");
    }
}
