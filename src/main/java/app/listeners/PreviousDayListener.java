/*
 * Moves the selected day one step earlier, stopping at index 0. It then refreshes the date label,
 * the today-only controls, water progress, day data, summary and lists. It creates no daily record
 * on reaching today; it only changes the label and colour.
 */
package app.listeners;

import android.view.View;

import com.example.jazireh.Main.MainActivity;
import com.example.jazireh.R;

public class PreviousDayListener implements View.OnClickListener {
    private final MainActivity activity;

    public PreviousDayListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.dayIndex > 0) {
            // A date list with fewer than 5 entries is rebuilt before the decremented index is
            // used on it.
            if (activity.dates.size() < 5) {
                activity.dates.clear();
                activity.dates = activity.buildDates();
            }
            activity.dayIndex = activity.dayIndex - 1;
            // Set before the comparison and the reloads below, because each of them reads this
            // static date.
            MainActivity.selectedDate = activity.dates.get(activity.dayIndex);
            if (MainActivity.selectedDate.equals(activity.getToday())) {
                activity.dateText.setText("امروز");
                activity.dateText.setTextColor(activity.getResources().getColor(R.color.grey_500));
                activity.setTodayControls("show");
            } else {
                activity.dateText.setText(activity.dates.get(activity.dayIndex));
                activity.dateText.setTextColor(activity.getResources().getColor(R.color.red_500));
                activity.setTodayControls("hide");
            }
            activity.waterCount = activity.getWaterCount();
            activity.updateWaterProgress((int) (activity.waterCount * 6.25), activity.getWaterLabel(activity.waterCount));
            activity.loadDayData(MainActivity.selectedDate, activity.dayItems);
            activity.updateSummary(activity.computeTotal(), activity.userProfile.calorieTarget, activity.userProfile.carbTarget, activity.userProfile.proteinTarget, activity.userProfile.fatTarget, activity.userProfile, activity.summaryView, activity, "main", MainActivity.selectedDate);
            activity.refreshLists();
        }
    }
}
