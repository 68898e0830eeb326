/*
 * Jumps the main screen back to today. It resets the day index and date label, reloads the day's
 * items and water count, then refreshes the calorie summary, the lists and the today controls.
 */
package app.listeners;

import android.view.View;

import com.example.jazireh.Main.MainActivity;
import com.example.jazireh.R;

public class ResetToTodayListener implements View.OnClickListener {
    public final MainActivity activity;

    public ResetToTodayListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public void onClick(View view) {
        // indexOf returns -1 when today is not in dates.
        this.activity.dayIndex = this.activity.dates.indexOf(this.activity.getToday());
        this.activity.dateText.setText("امروز");
        this.activity.dateText.setTextColor(this.activity.getResources().getColor(R.color.grey_500));
        // selectedDate must be set before loadDayData and updateSummary, because both are passed this
        // field.
        MainActivity.selectedDate = this.activity.getToday();
        activity.loadDayData(MainActivity.selectedDate, activity.dayItems);
        this.activity.waterCount = this.activity.getWaterCount();
        // Each water unit adds 6.25 to the progress value. For example, 8 units give 50 and 16
        // give 100, and the int cast drops any fraction.
        activity.updateWaterProgress((int) (activity.waterCount * 6.25d), activity.getWaterLabel(activity.waterCount));
        activity.updateSummary(activity.computeTotal(), activity.userProfile.calorieTarget, activity.userProfile.carbTarget, activity.userProfile.proteinTarget, activity.userProfile.fatTarget, activity.userProfile, activity.summaryView, activity, "main", MainActivity.selectedDate);
        this.activity.refreshLists();
        this.activity.setTodayControls("show");
    }
}
