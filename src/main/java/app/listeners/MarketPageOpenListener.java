/*
 * Each click calls openMarketPage on the activity's dialogHelper, which must already be set when
 * the first click arrives; the listener keeps nothing else.
 */
package app.listeners;

import android.view.View;

import com.example.jazireh.Main.MainActivity;

/**
 * Opens the app's store page (openMarketPage).
 */
public class MarketPageOpenListener implements View.OnClickListener {
    public final MainActivity activity;

    public MarketPageOpenListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.dialogHelper.openMarketPage();
    }
}
