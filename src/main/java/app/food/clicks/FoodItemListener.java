package app.food.clicks;

/** The screen that hosts FoodSearchAdapter's rows (Food). */
public interface FoodItemListener {
}
