package app.regime.model;

/** A diet row; mealId is the regime row it belongs to (DietItemListener reads it as regimeId). */
public class DietEntry {
    public int id;
    public int foodId;
    public int mealId;
    public int regimeId;
}
