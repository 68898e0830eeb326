/*
 * Holds the nutrient amounts of one regime row as floats under its id. COLUMNS names the first 30
 * fields in their declared order, ending with water. transFat and addedSugar are fields but have
 * no entry in COLUMNS. The setters carry the same nutrient names as CatalogueFood's getters, so a
 * value can be moved between the two by name.
 */
package app.regime.model;

/** The nutrients of a regime row, in the order RegimeDatabase stores them; sodium in mg. */
public class Nutrition {
    /**
     * The names and order differ from CatalogueFood.COLUMNS: energy here, calories there;
     * carbohydrate here, carbs there; folate at index 25 here, last there. So values must be
     * paired by name, never by index.
     */
    public static final String[] COLUMNS = {"energy", "protein", "fat", "carbohydrate", "fiber", "sugar", "sodium", "potassium", "calcium", "iron", "magnesium", "phosphorus", "zinc", "copper", "manganese", "selenium", "vitaminA", "vitaminC", "vitaminD", "vitaminE", "vitaminK", "thiamin", "riboflavin", "niacin", "vitaminB6", "folate", "vitaminB12", "cholesterol", "saturatedFat", "water"};

    public int id;
    /**
     * Fields start at 0f, so any nutrient that no setter has written reads as zero rather than
     * failing.
     */
    public float energy, protein, fat, carbohydrate, fiber, sugar, sodium, potassium, calcium, iron, magnesium, phosphorus, zinc, copper, manganese, selenium, vitaminA, vitaminC, vitaminD, vitaminE, vitaminK, thiamin, riboflavin, niacin, vitaminB6, folate, vitaminB12, cholesterol, saturatedFat, water, transFat, addedSugar;

    /**
     * Writes energy. The method uses the calorie name so it pairs with CatalogueFood.getCalories.
     */
    public void setCalories(float v) {
        energy = v;
    }

    public void setProtein(float v) {
        protein = v;
    }

    public void setFat(float v) {
        fat = v;
    }

    public void setCarbohydrate(float v) {
        carbohydrate = v;
    }

    public void setFiber(float v) {
        fiber = v;
    }

    public void setSugar(float v) {
        sugar = v;
    }

    public void setSaturatedFat(float v) {
        saturatedFat = v;
    }

    public void setCholesterol(float v) {
        cholesterol = v;
    }

    /**
     * transFat is held here but is not listed in COLUMNS.
     */
    public void setTransFat(float v) {
        transFat = v;
    }

    public void setSodium(float v) {
        sodium = v;
    }

    public void setPotassium(float v) {
        potassium = v;
    }

    public void setCalcium(float v) {
        calcium = v;
    }

    public void setIron(float v) {
        iron = v;
    }

    public void setMagnesium(float v) {
        magnesium = v;
    }

    public void setPhosphorus(float v) {
        phosphorus = v;
    }

    public void setZinc(float v) {
        zinc = v;
    }

    /**
     * addedSugar is not in COLUMNS and has no getter counterpart in CatalogueFood.
     */
    public void setAddedSugar(float v) {
        addedSugar = v;
    }

    public void setCopper(float v) {
        copper = v;
    }

    public void setManganese(float v) {
        manganese = v;
    }

    public void setSelenium(float v) {
        selenium = v;
    }

    public void setVitaminA(float v) {
        vitaminA = v;
    }

    public void setVitaminC(float v) {
        vitaminC = v;
    }

    public void setVitaminD(float v) {
        vitaminD = v;
    }

    public void setVitaminE(float v) {
        vitaminE = v;
    }

    public void setVitaminK(float v) {
        vitaminK = v;
    }

    public void setThiamin(float v) {
        thiamin = v;
    }

    public void setRiboflavin(float v) {
        riboflavin = v;
    }

    public void setNiacin(float v) {
        niacin = v;
    }

    public void setVitaminB6(float v) {
        vitaminB6 = v;
    }

    public void setVitaminB12(float v) {
        vitaminB12 = v;
    }
}
