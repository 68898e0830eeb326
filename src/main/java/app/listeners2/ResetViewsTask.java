/*
 * Runnable that shows the host activity's result view, hides its searching view and progress
 * indicator, reveals the retry button and drops any pending posts of itself from delayHandler.
 */
package app.listeners2;

import android.view.View;

public class ResetViewsTask implements Runnable {
    public final BackupResponseListener host;

    public ResetViewsTask(BackupResponseListener host) {
        this.host = host;
    }

    @Override
    public void run() {
        host.activity.resultView.setVisibility(View.VISIBLE);
        host.activity.searchingView.setVisibility(View.GONE);
        host.activity.searchProgress.setVisibility(View.GONE);
        host.activity.retryButton.setVisibility(View.VISIBLE);
        host.activity.delayHandler.removeCallbacks(this);
    }
}
