package app.food.clicks;

import app.regime.model.PriceRow;

/** The screen that hosts FoodSearchAdapter's rows (Food): a row tap logs that food. */
public interface FoodItemListener {
    void onItemClick(PriceRow food);
}
