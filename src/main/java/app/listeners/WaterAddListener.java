/*
 * Adds one glass of water for today's date and the current user, up to 32. The count is read back
 * through getWaterCount. Today's row in waterDb is updated if one exists, or a new table_water row
 * is inserted, and the progress value and label are then refreshed from the new count.
 */
package app.listeners;

import android.content.ContentValues;
import android.util.Log;
import android.view.View;

import app.data.WaterRecord;

import com.example.jazireh.Main.MainActivity;
import com.example.jazireh.R;

import java.util.List;

public class WaterAddListener implements View.OnClickListener {
    public final MainActivity activity;

    public WaterAddListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {

        MainActivity.onCardClick(activity, R.id.cv_main_waterPluse);
        activity.waterCount = 0;
        activity.waterCount = activity.getWaterCount();

        // At 32 glasses the click does nothing, so 32 * 6.25 = 200 is the largest progress value
        // passed.
        if (activity.waterCount < 32) {

            activity.waterCount++;
            List<WaterRecord> waterRecords = activity.waterDb.getRecords(MainActivity.today, activity.userId);
            if (waterRecords.size() > 0) {
                // Only the first of today's records is updated; any later ones are left as they
                // are.
                activity.waterDb.updateValue(waterRecords.get(0).id, activity.waterCount);
            } else {
                ContentValues values = new ContentValues();
                values.put("userId", activity.userId);
                values.put("date", MainActivity.today);
                values.put("time", activity.getCurrentTime());
                values.put("value", activity.waterCount);
                activity.waterDb.getWritableDatabase().insert("table_water", null, values);
                activity.waterRecords.clear();
                // After an insert, the full record list for the user is reloaded and each row is
                // logged under the WaterLog tag.
                activity.waterRecords = activity.waterDb.getAllRecords(activity.userId);
                for (int k = 0; k < activity.waterRecords.size(); k++) {
                    Log.i("WaterLog", "id " + activity.waterRecords.get(k).id + "val " + activity.waterRecords.get(k).value + "date " + activity.waterRecords.get(k).date + "time " + activity.waterRecords.get(k).time);
                }
            }

            // each glass adds 6.25 to the progress value
            activity.updateWaterProgress((int) (activity.waterCount * 6.25), activity.getWaterLabel(activity.waterCount));
        }

    }
}
