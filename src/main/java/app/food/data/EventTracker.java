package app.food.data;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

/** Counts the screen's analytics events in prefs "events" on the device; nothing is sent. */
public class EventTracker {
    public final SharedPreferences prefs;

    public EventTracker(Context context) {
        prefs = context.getSharedPreferences("events", 0);
    }

    public void track(String event) {
        Log.i("events", event);
        prefs.edit().putInt(event, prefs.getInt(event, 0) + 1).apply();
    }
}
