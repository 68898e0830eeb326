/*
 * Hides the banner and then redraws the current page for the current user when clicked.
 */
package app.listeners;

import android.view.View;

import com.example.jazireh.Main.MainActivity;

public class HideBannerRefreshListener implements View.OnClickListener {
    public final MainActivity activity;

    public HideBannerRefreshListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {

        activity.bannerView.setVisibility(View.GONE);
        // pageIndex must be a valid index into pageList, or get throws IndexOutOfBoundsException.
        activity.showPage(activity.pageList.get(activity.pageIndex), activity.userId);

    }
}
