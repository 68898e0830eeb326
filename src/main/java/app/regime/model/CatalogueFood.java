/*
 * Holds one catalogue food as an id, a name, a category key and its nutrient values kept as text.
 * COLUMNS spells out the 31 nutrient fields in their declared order. The getters expose most of
 * them under nutrient names that match Nutrition's setters, for example getCarbohydrate for carbs
 * and getThiamin for vitaminB1.
 */
package app.regime.model;

/** A catalogue food with its per-100 g values as numeric text (sodium in mg). */
public class CatalogueFood {
    /**
     * Entries match the nutrient field names below one for one and in the same order, from
     * calories at index 0 to folate at index 30. The array excludes id, name and category.
     */
    public static final String[] COLUMNS = {"calories", "protein", "fat", "carbs", "fiber", "sugar", "sodium", "saturatedFat", "unsaturatedFat", "transFat", "cholesterol", "potassium", "calcium", "iron", "magnesium", "phosphorus", "zinc", "copper", "manganese", "selenium", "vitaminA", "vitaminB1", "vitaminB2", "vitaminB3", "vitaminB6", "vitaminB12", "vitaminC", "vitaminD", "vitaminE", "vitaminK", "folate"};

    public int id;
    /**
     * category is compared as text with the key given to RegimeFragment.loadTab, such as "23", so
     * it must match exactly, including case and spaces.
     */
    public String name, category;
    /**
     * Values stay strings, so any arithmetic needs a parse first, and an empty or non-numeric
     * string would make a float parse throw.
     */
    public String calories, protein, fat, carbs, fiber, sugar, sodium, saturatedFat, unsaturatedFat, transFat, cholesterol, potassium, calcium, iron, magnesium, phosphorus, zinc, copper, manganese, selenium, vitaminA, vitaminB1, vitaminB2, vitaminB3, vitaminB6, vitaminB12, vitaminC, vitaminD, vitaminE, vitaminK, folate;

    public String getCalories() {
        return calories;
    }

    public String getProtein() {
        return protein;
    }

    public String getFat() {
        return fat;
    }

    /**
     * Returns the carbs field under the longer nutrient name that Nutrition also uses.
     */
    public String getCarbohydrate() {
        return carbs;
    }

    public String getFiber() {
        return fiber;
    }

    public String getSugar() {
        return sugar;
    }

    public String getSaturatedFat() {
        return saturatedFat;
    }

    public String getTransFat() {
        return transFat;
    }

    public String getCholesterol() {
        return cholesterol;
    }

    public String getSodium() {
        return sodium;
    }

    public String getPotassium() {
        return potassium;
    }

    public String getCalcium() {
        return calcium;
    }

    public String getIron() {
        return iron;
    }

    public String getMagnesium() {
        return magnesium;
    }

    public String getPhosphorus() {
        return phosphorus;
    }

    public String getZinc() {
        return zinc;
    }

    public String getCopper() {
        return copper;
    }

    public String getManganese() {
        return manganese;
    }

    public String getSelenium() {
        return selenium;
    }

    public String getVitaminA() {
        return vitaminA;
    }

    public String getVitaminC() {
        return vitaminC;
    }

    public String getVitaminD() {
        return vitaminD;
    }

    public String getVitaminE() {
        return vitaminE;
    }

    public String getVitaminK() {
        return vitaminK;
    }

    /**
     * Thiamin, riboflavin and niacin come from the vitaminB1, vitaminB2 and vitaminB3 fields, in
     * that order.
     */
    public String getThiamin() {
        return vitaminB1;
    }

    public String getRiboflavin() {
        return vitaminB2;
    }

    public String getNiacin() {
        return vitaminB3;
    }

    public String getVitaminB6() {
        return vitaminB6;
    }

    public String getVitaminB12() {
        return vitaminB12;
    }
}
