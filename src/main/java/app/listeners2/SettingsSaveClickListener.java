/*
 * Saves the macro settings at most once per screen. The first click clears saveEnabled, then
 * stores values under recordId from one of two sources. When defaultsApplied is true, meaning no
 * grams bar moved since the last load, it stores the computed values from bmrSettings; otherwise
 * it stores the current progress of the six seek bars. Both paths show a success toast and call
 * onBackPressed one second later.
 */
package app.listeners2;

import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.example.jazireh.R;
import com.example.jazireh.login.Tanzimat_BMR;

public class SettingsSaveClickListener implements View.OnClickListener {
    public final Tanzimat_BMR settings;

    public SettingsSaveClickListener(Tanzimat_BMR settings) {
        this.settings = settings;
    }

    @Override
    public void onClick(View v) {
        // saveEnabled is cleared before saving and is never set back here, so repeated taps after
        // the first do nothing.
        if (settings.saveEnabled) {
            settings.saveEnabled = false;
            if (settings.defaultsApplied) {
                // Argument order is fat percent, protein grams, protein percent, carb percent, fat
                // grams, carb grams; the else branch passes the bars in this same order.
                settings.bmrSettings.saveValues(settings.recordId,
                        settings.bmrSettings.fatPercent(),
                        settings.bmrSettings.proteinGrams(),
                        settings.bmrSettings.proteinPercent(),
                        settings.bmrSettings.carbPercent(),
                        settings.bmrSettings.fatGrams(),
                        settings.bmrSettings.carbGrams());

                LayoutInflater inflater = (LayoutInflater) settings.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                // Uses the toast_custom layout and txt_customToast rather than the deny layout
                // used for failures elsewhere.
                View layout = inflater.inflate(R.layout.toast_custom, null);
                Toast toast = new Toast(settings);
                toast.setView(layout);
                TextView txt = layout.findViewById(R.id.txt_customToast);
                txt.setText("ثبت تنظیمات با موفقیت انجام شد");
                toast.setDuration(Toast.LENGTH_SHORT);
                toast.show();

                // A Handler with no arguments binds to the current thread's looper, here the UI
                // thread that runs onClick.
                Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Leaving after 1000 ms gives the toast time to appear before the screen
                        // closes.
                        settings.onBackPressed();
                    }
                }, 1000L);
            } else {
                // These are the bars' whole-number progress values, so a grams bar dragged to 120
                // is saved as 120, and a full-precision default is not used.
                settings.bmrSettings.saveValues(settings.recordId,
                        settings.fatPercentBar.getProgress(),
                        settings.proteinBar.getProgress(),
                        settings.proteinPercentBar.getProgress(),
                        settings.carbPercentBar.getProgress(),
                        settings.fatBar.getProgress(),
                        settings.carbBar.getProgress());

                LayoutInflater inflater = (LayoutInflater) settings.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                View layout = inflater.inflate(R.layout.toast_custom, null);
                Toast toast = new Toast(settings);
                toast.setView(layout);
                TextView txt = layout.findViewById(R.id.txt_customToast);
                txt.setText("ثبت تنظیمات با موفقیت انجام شد");
                toast.setDuration(Toast.LENGTH_SHORT);
                toast.show();

                // Same one-second delayed exit as the defaults branch, so both paths leave the
                // screen the same way.
                Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        settings.onBackPressed();
                    }
                }, 1000L);
            }
        }
    }
}
