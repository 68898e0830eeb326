package com.example.jazireh.Main;

import android.content.Context;

import androidx.appcompat.app.AppCompatActivity;

import app.shared.core.database.ChartRenderer;
import app.shared.core.model.ChartConfig;
import app.shared.core.util.CalorieCalculator;

/** The main screen (hub). The main-screen issue fills it in; other areas read these statics. */
public class MainActivity extends AppCompatActivity {

    public static String selectedDate;
    public static String currentDate;
    public static String today;
    public static int dayIndex;
    public static int userId;
    public static int pendingUpdate;
    public static boolean countdownRunning;

    /**
     * Stores the user's body data and the daily calories they give. Profile calls it on an unattached
     * instance, so it works only on its arguments (the store and the context), never on this screen.
     */
    public void loadChart(int height, float weight, int gender, int age, int activity, ChartConfig user,
                          ChartRenderer store, Context context, String source, String date) {
        store.updateBody(user.id, height, weight, gender, age, activity, (int) CalorieCalculator.of(height, weight, gender, age, activity));
    }
}
