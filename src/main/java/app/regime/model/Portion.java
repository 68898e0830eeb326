package app.regime.model;

/** The regime row being edited: quantity is the grams, unit the label shown for them. */
public class Portion {
    public int id;
    public int foodId;
    public String name, category, quantity, unit;
    public float calories;

    public void setAmount(String amount) {
        quantity = amount;
    }

    public void setAmountText(String text) {
        unit = text;
    }

    public void setCalories(float calories) {
        this.calories = calories;
    }
}
