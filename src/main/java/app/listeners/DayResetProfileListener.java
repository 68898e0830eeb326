/*
 * Before opening the Profile screen through the activity's result launcher, resets the main page
 * to today when the shown date differs, reloading day items, water count, the summary and the
 * lists.
 */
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
        if (!MainActivity.currentDate.equals(activity.getToday())) {
            activity.dayIndex = activity.dates.indexOf(activity.getToday());
            activity.dateText.setText("امروز");
            activity.dateText.setTextColor(activity.getResources().getColor(R.color.grey_500));
            // The chained assignment updates the static currentDate first, so updateSummary below
            // receives the new date.
            String today = MainActivity.currentDate = activity.getToday();
            activity.loadDayData(today, activity.dayItems);
            activity.waterCount = activity.getWaterCount();
            // Each water unit counts as 6.25 percent, so 8 units give 50 and 16 give 100.
            activity.updateWaterProgress((int) (activity.waterCount * 6.25), activity.getWaterLabel(activity.waterCount));
            activity.updateSummary(activity.computeTotal(),
                    activity.userProfile.calorieTarget, activity.userProfile.carbTarget, activity.userProfile.proteinTarget
                    , activity.userProfile.fatTarget, activity.userProfile, activity.summaryView, activity, "main", MainActivity.currentDate);
            activity.refreshLists();
            activity.setTodayControls("show");
        }

        //open profile
        Intent intent = new Intent(activity, Profile.class);

        // Launched through profileLauncher instead of startActivity, so the activity can receive a
        // result from the Profile screen.
        activity.profileLauncher.launch(intent, null);

    }
}
