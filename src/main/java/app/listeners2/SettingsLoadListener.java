/*
 * Loads the computed values from bmrSettings into the Tanzimat_BMR screen. Each of the six grams
 * and percent values is cast to int, stored in its field and pushed to its seek bar, and
 * defaultsApplied is then set so a save uses the computed values.
 */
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
        // The int cast truncates toward zero, so for example 152.8 grams is stored and shown as
        // 152.
        settings.carbValue = (int) settings.bmrSettings.carbGrams();
        settings.carbBar.setProgress(settings.carbValue);

        settings.proteinValue = (int) settings.bmrSettings.proteinGrams();
        settings.proteinBar.setProgress(settings.proteinValue);

        settings.fatValue = (int) settings.bmrSettings.fatGrams();
        settings.fatBar.setProgress(settings.fatValue);

        settings.carbPercentValue = (int) settings.bmrSettings.carbPercent();
        settings.carbPercentBar.setProgress(settings.carbPercentValue);

        settings.proteinPercentValue = (int) settings.bmrSettings.proteinPercent();
        settings.proteinPercentBar.setProgress(settings.proteinPercentValue);

        settings.fatPercentValue = (int) settings.bmrSettings.fatPercent();
        settings.fatPercentBar.setProgress(settings.fatPercentValue);

        // This must come after the setProgress calls: a changed progress fires the grams bars'
        // listeners, which clear defaultsApplied, so setting it earlier would be undone.
        settings.defaultsApplied = true;
    }
}
