package app.regime.model;

/** A unit of a food: its name and the grams in one unit. */
public class FoodUnit {
    public String name;
    public String coefficient;

    public String getName() {
        return name;
    }

    public String getAmount() {
        return coefficient;
    }
}
