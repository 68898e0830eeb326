package app.listeners2;

import android.view.View;

import com.example.jazireh.login.Tanzimat_BMR;

public class SettingsLoadListener implements View.OnClickListener {
    public final Tanzimat_BMR settings;

    public SettingsLoadListener(Tanzimat_BMR settings) {
        this.settings = settings;
    }

    @Override
    public void onClick(View v) {
        settings.firstValue = (int) settings.defaults.firstAmount();
        settings.firstBar.setProgress(settings.firstValue);

        settings.secondValue = (int) settings.defaults.secondAmount();
        settings.secondBar.setProgress(settings.secondValue);

        settings.thirdValue = (int) settings.defaults.thirdAmount();
        settings.thirdBar.setProgress(settings.thirdValue);

        settings.fourthValue = (int) settings.defaults.fourthAmount();
        settings.fourthBar.setProgress(settings.fourthValue);

        settings.fifthValue = (int) settings.defaults.fifthAmount();
        settings.fifthBar.setProgress(settings.fifthValue);

        settings.sixthValue = (int) settings.defaults.sixthAmount();
        settings.sixthBar.setProgress(settings.sixthValue);

        settings.defaultsApplied = true;
    }
}
