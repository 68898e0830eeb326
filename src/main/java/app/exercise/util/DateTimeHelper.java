package app.exercise.util;

import app.util.ToastHelper;

/** Date and time in the app's formats. */
public class DateTimeHelper {

    public String get(String key) {
        return ToastHelper.lookup(key);
    }
}
