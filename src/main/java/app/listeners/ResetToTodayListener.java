package app.listeners;

import android.view.View;

import com.example.jazireh.Main.MainActivity;
import com.example.jazireh.R;

import app.models.ChartConfig;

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
        this.activity.dayOffset = 0;
        this.activity.dayTitle.setText("امروز");
        this.activity.dayTitle.setTextColor(this.activity.getResources().getColor(R.color.grey_500));
        // selectedDate must be set before loadDay and drawChart, because both are passed this
        // field.
        MainActivity.selectedDate = this.activity.todayDate();
        MainActivity mainActivity = this.activity;
        mainActivity.loadDay(MainActivity.selectedDate, mainActivity.dayContainer);
        // The counter is reread for the new date before it is displayed.
        this.activity.counterValue = this.activity.readCounter();
        MainActivity mainActivity2 = this.activity;
        int counter = mainActivity2.counterValue;
        double counterAsDouble = counter;
        // The counter is scaled by 6.25 and truncated, so 16 gives 100 and 3 gives 18.
        mainActivity2.showCounter((int) (counterAsDouble * 6.25d), mainActivity2.counterLabel(counter));
        MainActivity mainActivity3 = this.activity;
        float total = mainActivity3.computeTotal();
        ChartConfig chartConfig = mainActivity3.chartConfig;
        mainActivity3.drawChart(total, chartConfig.valueText, chartConfig.labelText, chartConfig.progressBar, chartConfig.chart, chartConfig, mainActivity3.userDb, mainActivity3, "main", MainActivity.selectedDate);
        this.activity.refreshDay();
        this.activity.updateVisibility("show");
    }
}
