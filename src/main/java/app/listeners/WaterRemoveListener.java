/*
 * Removes one glass from today's count for the current user, writing the new value to the first of
 * today's waterDb records and refreshing the progress display.
 */
package app.listeners;

import android.view.View;

import app.data.WaterRecord;

import com.example.jazireh.Main.MainActivity;
import com.example.jazireh.R;

import java.util.List;

public class WaterRemoveListener implements View.OnClickListener {
    public final MainActivity activity;

    public WaterRemoveListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {

        MainActivity.onCardClick(activity, R.id.cv_main_waterNegetive);
        activity.waterCount = activity.getWaterCount();

        // Nothing changes at zero or when no record exists for today; unlike adding, removing
        // never inserts a row. For example, 1 glass goes to 0 and passes progress 0.
        if (activity.waterCount > 0) {
            List<WaterRecord> waterRecords = activity.waterDb.getRecords(MainActivity.today, activity.userId);
            if (waterRecords.size() > 0) {
                activity.waterCount--;
                activity.waterDb.updateValue(waterRecords.get(0).id, activity.waterCount);
                activity.updateWaterProgress((int) (activity.waterCount * 6.25), activity.getWaterLabel(activity.waterCount));
            }

        }

    }
}
