/*
 * Moves the main screen's selected day one step later within the date list, capping the index at
 * 9, then reloads everything shown for that day. When the step lands on today, it makes sure a
 * daily record exists for the user, inserting a zeroed one with the profile weight if none is
 * found. The new date is written to the static MainActivity.selectedDate before the day data,
 * water progress, summary and lists are refreshed from it.
 */
package app.listeners;

import android.view.View;

import com.example.jazireh.Main.MainActivity;
import com.example.jazireh.R;

import java.util.List;

import app.model.DailyRecord;

public class NextDayListener implements View.OnClickListener {
    private final MainActivity activity;

    public NextDayListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // This bound keeps dayIndex at 9 or below after the increment.
        if (activity.dayIndex < 9) {
            // A date list with fewer than 5 entries is discarded and rebuilt before it is indexed.
            if (activity.dates.size() < 5) {
                activity.dates.clear();
                activity.dates = activity.buildDates();
            }
            activity.dayIndex = activity.dayIndex + 1;
            // Shown only when the step lands on today.
            activity.setTodayControls(activity.dates.get(activity.dayIndex).equals(activity.getToday()) ? "show" : "hide");
            if (activity.dates.get(activity.dayIndex).equals(activity.getToday())) {
                List<DailyRecord> list = activity.dailyDb.getRecords(activity.userProfile.id, activity.getToday());
                if (list.size() > 0) {
                    // Today's record exists but has no weight yet
                    if (list.get(0).weight == 0) {
                        // Fills the missing weight from the profile. Only the first returned
                        // record is checked.
                        activity.dailyDb.updateWeight(list.get(0).id, activity.userProfile.weight, 1);
                    }
                } else {
                    activity.currentRecord = new DailyRecord();
                    activity.currentRecord.userId = activity.userProfile.id;
                    activity.currentRecord.createdAt = activity.getCurrentTime();
                    activity.currentRecord.date = activity.getToday();
                    activity.currentRecord.weight = activity.userProfile.weight;
                    activity.currentRecord.calories = 0;
                    activity.currentRecord.water = 0;
                    activity.currentRecord.carbs = 0;
                    activity.currentRecord.protein = 0;
                    activity.currentRecord.fat = 0;
                    activity.currentRecord.status = 1;
                    activity.dailyDb.insertRecord(activity.currentRecord);
                }
                list.clear();
                activity.dateText.setText("امروز");
                activity.dateText.setTextColor(activity.getResources().getColor(R.color.grey_500));
            } else {
                activity.dateText.setText(activity.dates.get(activity.dayIndex));
                activity.dateText.setTextColor(activity.getResources().getColor(R.color.red_500));
            }
            MainActivity.selectedDate = activity.dates.get(activity.dayIndex);
            activity.loadDayData(MainActivity.selectedDate, activity.dayItems);
            activity.waterCount = activity.getWaterCount();
            // Water progress is 6.25 per count, so 8 gives 50 and 16 gives 100. The int cast drops
            // any fraction.
            activity.updateWaterProgress((int) (activity.waterCount * 6.25), activity.getWaterLabel(activity.waterCount));
            activity.updateSummary(activity.computeTotal(), activity.userProfile.calorieTarget, activity.userProfile.carbTarget, activity.userProfile.proteinTarget, activity.userProfile.fatTarget, activity.userProfile, activity.summaryView, activity, "main", MainActivity.selectedDate);
            activity.refreshLists();
        }
    }
}
