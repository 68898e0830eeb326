/*
 * An empty marker interface that declares no methods.
 */
package app.workout.ui;

public interface WorkoutPlaceholder {
}
