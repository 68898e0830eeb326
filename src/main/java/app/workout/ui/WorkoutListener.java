package app.workout.ui;

/** The workout list's owner (the Workout screen). */
public interface WorkoutListener {
}
