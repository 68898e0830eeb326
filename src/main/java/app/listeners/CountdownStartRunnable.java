/*
 * One tick of a polling loop on MainActivity's handler: each run reschedules tickRunnable every
 * 200 ms until the static countdownRunning flag turns false, then switches the UI to the running
 * step counter and stops the loop.
 */
package app.listeners;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.example.jazireh.Main.MainActivity;
import com.example.jazireh.R;
import app.util.ToastHelper;

public class CountdownStartRunnable implements Runnable {

    public final MainActivity activity;
    public final ImageView imageView;
    public final TextView textView;

    public CountdownStartRunnable(MainActivity activity, ImageView imageView, TextView textView) {
        this.activity = activity;
        this.imageView = imageView;
        this.textView = textView;
    }

  @Override
        public void run() {
            //Schedule the next tick:
            activity.handler.postDelayed(activity.tickRunnable, 200);
            //Once the countdown is over, start the step counter and stop ticking.
            if (!MainActivity.countdownRunning) {
                // The UI change is posted rather than run inline, so it runs from the same
                // handler's queue after this tick returns.
                activity.handler.post(new Runnable() {
                    @Override
                    public void run() {
                        imageView.setVisibility(View.GONE);
                        Glide.with(activity).load(R.drawable.img_run_colorful).into(activity.stepCounterIcon);
                        // Sets the activity's flag that the step counter is now enabled, alongside
                        // the icon and label changes.
                        activity.stepCounterEnabled = true;
                        textView.setVisibility(View.VISIBLE);
                        textView.setText("گام شمار شروع شد");
                        Toast toast = ToastHelper.createToast(activity, ((LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.toast_custom, null));
                        ToastHelper.showToast(toast.getView().findViewById(R.id.txt_customToast), "گام شمار فعال شد !", toast, Toast.LENGTH_SHORT);
                    }
                });
                activity.handler.removeCallbacks(activity.tickRunnable);
            }
        }
    }
