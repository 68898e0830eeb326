package app.model;

/** A meal key of the regime (sob, nahar, sham, miyanvade1, miyanvade2). */
public class MealEntry {
    public String meal;

    public MealEntry(String meal) {
        this.meal = meal;
    }
}
