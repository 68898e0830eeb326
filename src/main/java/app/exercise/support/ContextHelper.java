package app.exercise.support;

import android.content.Context;

/** Made and dropped by WorkoutAdapter; holds nothing. */
public class ContextHelper {

    public ContextHelper(Context context) {
    }
}
