package app.workout.ui;

/** One workout_table row as the list shows it. */
public class WorkoutItem {
    public int id;
    public String name;
    public String favorite;
    public String removable;
    /** kcal per hour at body weight 59, 70, 81 and 93+ kg. */
    public float kcal59, kcal70, kcal81, kcal93;
}
