/*
 * Per-second countdown for the resend-code text on the Sabtenammm screen. Each run re-posts the
 * screen's countdownTask on timerHandler. While time remains, it decrements the counter and shows
 * the seconds left in grey with the text unclickable. At zero it cancels the repeat and shows a
 * green, clickable resend label.
 */
package app.listeners2;

import com.example.jazireh.R;
import com.example.jazireh.login.Sabtenammm;

import app.util.ToastHelper;

public class ResendCountdownTask implements Runnable {
    public final Sabtenammm screen;

    public ResendCountdownTask(Sabtenammm screen) {
        this.screen = screen;
    }

    @Override
    public void run() {
        // The re-post happens before the check, so the zero branch must remove it again to end the
        // loop.
        screen.timerHandler.postDelayed(screen.countdownTask, 1000L);  // Re-run every second
        if (screen.remainingSeconds > 0) {
            // Pre-decrements countdownSeconds and copies the result into remainingSeconds; with
            // both at 1 the text shows 0, and the next run takes the else branch.
            screen.remainingSeconds = --screen.countdownSeconds;
            ToastHelper.appendAndSetText(ToastHelper.newBuilder(" تا ارسال دوباره کد "),
                    screen.remainingSeconds, " ثانیه ", screen.resendText);
            screen.resendText.setTextColor(screen.getResources().getColor(R.color.grey_500));
            screen.resendText.setClickable(false);
        } else {
            screen.timerHandler.removeCallbacks(screen.countdownTask);
            screen.resendText.setText("ارسال مجدد کد");
            screen.resendText.setTextColor(screen.getResources().getColor(R.color.green_new));
            screen.resendText.setClickable(true);
        }
        screen.delayHandler.removeCallbacks(screen.countdownTask);
    }
}
