package app.model;

/** One row of a meal list: a regime row, typed "diet" when a diet row has the same id. */
public class RegimeItem {
    public String id;
    public String name;
    public String unit;
    public String foodId;
    public String source;
    public String category;
    public String grams;
    public float calories;
    public String type;
    public String takenDate;
}
