package app.models;

/** The signed-in user as the main screen uses it: id, weight and the four daily targets. */
public class ChartConfig {
    public int id;
    public float weight;
    public float calorieTarget;
    public float carbTarget;
    public float proteinTarget;
    public float fatTarget;
}
