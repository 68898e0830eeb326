package app.shared.core.model;

/**
 * One row of user_table: the user's body data and sizes (backSize is the stomach, legSize the thigh), its daily
 * calories (calorieTarget) and, as the main screen reads them, Tanzimat_BMR's carb, protein and fat grams.
 */
public class UserRecord {
    public int id;
    public String name, email, alternativeEmail;
    public int height;
    public float weight;
    public int age;
    public int gender;
    public int activity;
    public int backSize, buttSize, legSize, armSize, chestSize;
    public float calorieTarget, carbTarget, proteinTarget, fatTarget;
    public int selected;
}
