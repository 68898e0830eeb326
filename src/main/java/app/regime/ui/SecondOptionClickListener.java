/*
 * On click, highlights the fragment's second option view and then loads tab "25", both through
 * RegimeFragment's static helpers.
 */
package app.regime.ui;

import android.view.View;

public class SecondOptionClickListener implements View.OnClickListener {
    public final RegimeFragment fragment;

    public SecondOptionClickListener(RegimeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        RegimeFragment.highlightOption(fragment, fragment.secondOptionView);
        RegimeFragment.loadTab(fragment, "25");
    }
}
