package app.listeners;

import android.view.View;

import com.example.jazireh.Main.MainActivity;

/**
 * A click only calls openMarketPage; no counter state is touched.
 */
public class CounterRefreshListener implements View.OnClickListener {
    public final MainActivity activity;

    public CounterRefreshListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.dialogHelper.openMarketPage();
    }
}
