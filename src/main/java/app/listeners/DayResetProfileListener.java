package app.listeners;

import android.content.Intent;
import android.view.View;

import com.example.jazireh.Main.MainActivity;
import com.example.jazireh.R;
import com.example.jazireh.login.Profile;

public class DayResetProfileListener implements View.OnClickListener {

    public final MainActivity activity;

    public DayResetProfileListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {

        //the day has changed: reset the main page to today
        if (!MainActivity.currentDate.equals(activity.getTodayDate())) {
            activity.dayOffset = 0;
            activity.dayLabel.setText("امروز");
            activity.dayLabel.setTextColor(activity.getResources().getColor(R.color.grey_500));
            // currentDate is static. Updating it here makes later clicks skip this reset until the
            // date changes again.
            String today = MainActivity.currentDate = activity.getTodayDate();
            activity.loadDay(today, activity.dayContainer);
            activity.progress = activity.calculateProgress();
            // Progress is scaled by 6.25 for the bar. For example, progress 16 gives 100, and
            // progress 8 gives 50.
            activity.showProgress((int) (activity.progress * 6.25), activity.progressText(activity.progress));
            activity.drawChart(activity.chartValue(),
                    activity.chartConfig.chart, activity.chartConfig.dataSet, activity.chartConfig.xAxis
                    , activity.chartConfig.yAxis, activity.chartConfig, activity.chartEntries, activity, "main", MainActivity.currentDate);
            activity.refreshViews();
            activity.toggleSummary("show");
        }

        //open profile
        Intent intent = new Intent(activity, Profile.class);

        // Profile opens on every click, whether or not the day was reset above.
        activity.profileLauncher.launch(intent, null);

    }
}
