package app.food.main.model;

/** A food of the food list (table food), values per 100 g as text. */
public class PriceRow {
    public int id;
    public String name;
    public String calories;
}
