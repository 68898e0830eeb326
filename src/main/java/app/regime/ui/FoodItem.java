package app.regime.ui;

/** A catalogue food for the picker, with its meal group (sob, ghaza or asr). */
public class FoodItem {
    public int id;
    public String name;
    public String mealGroup;
}
