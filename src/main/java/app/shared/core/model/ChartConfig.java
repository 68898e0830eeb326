package app.shared.core.model;

/** One row of user_table: the user's body data and sizes (backSize is the stomach, legSize the thigh). */
public class ChartConfig {
    public int id;
    public String name, email, alternativeEmail;
    public int height;
    public float weight;
    public int age;
    public int gender;
    public int activity;
    public int backSize, buttSize, legSize, armSize, chestSize;
    public int calories;
    public int selected;
}
