package app.food.clicks;

import app.regime.model.CatalogueFood;

/** The screen that hosts FoodSearchAdapter's rows (Food): a row tap logs that food. */
public interface FoodItemListener {
    void onItemClick(CatalogueFood food);
}
