package app.listeners;

import android.view.View;

import com.example.jazireh.Main.MainActivity;
import com.example.jazireh.R;

import app.shared.core.model.ChartConfig;

/**
 * Returns the day view to today and reloads the list, counter and chart for that date.
 */
public class ResetToTodayListener implements View.OnClickListener {
    public final MainActivity activity;

    public ResetToTodayListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        this.activity.dayIndex = this.activity.dates.indexOf(this.activity.getToday());
        this.activity.dateText.setText("امروز");
        this.activity.dateText.setTextColor(this.activity.getResources().getColor(R.color.grey_500));
        // selectedDate must be set before loadDayData and updateSummary, because both are passed this
        // field.
        MainActivity.selectedDate = this.activity.getToday();
        MainActivity mainActivity = this.activity;
        mainActivity.loadDayData(MainActivity.selectedDate, mainActivity.dayItems);
        // The counter is reread for the new date before it is displayed.
        this.activity.waterCount = this.activity.getWaterCount();
        MainActivity mainActivity2 = this.activity;
        int counter = mainActivity2.waterCount;
        double counterAsDouble = counter;
        // The counter is scaled by 6.25 and truncated, so 16 gives 100 and 3 gives 18.
        mainActivity2.updateWaterProgress((int) (counterAsDouble * 6.25d), mainActivity2.getWaterLabel(counter));
        MainActivity mainActivity3 = this.activity;
        float total = mainActivity3.computeTotal();
        ChartConfig chartConfig = mainActivity3.userProfile;
        mainActivity3.updateSummary(total, chartConfig.calorieTarget, chartConfig.carbTarget, chartConfig.proteinTarget, chartConfig.fatTarget, chartConfig, mainActivity3.summaryView, mainActivity3, "main", MainActivity.selectedDate);
        this.activity.refreshLists();
        this.activity.setTodayControls("show");
    }
}
