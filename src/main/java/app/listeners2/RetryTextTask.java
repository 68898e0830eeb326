/*
 * Runnable that hides the host activity's progress indicator, shows the retry button with its
 * retry label and removes any pending posts of itself from delayHandler.
 */
package app.listeners2;

import android.view.View;

public class RetryTextTask implements Runnable {
    public final BackupResponseListener host;

    public RetryTextTask(BackupResponseListener host) {
        this.host = host;
    }

    @Override
    public void run() {
        host.activity.searchProgress.setVisibility(View.GONE);
        host.activity.retryButton.setVisibility(View.VISIBLE);
        host.activity.retryButton.setText("تلاش مجدد");
        host.activity.delayHandler.removeCallbacks(this);
    }
}
