/*
 * Recomputes a food portion each time the amount text changes. The typed number is read against
 * the unit selected in the spinner. For the gram label it is the weight itself; otherwise it is a
 * count of a FoodUnit whose amount gives grams per unit. The per-100 g values in
 * regime.foodNutrients entry 0 are scaled to that weight and written into regime.portionNutrients
 * entry 0, while regime.portions entry 0 receives the amount, an amount label and the calories.
 * The result view then shows the calories truncated to a whole number. Only onTextChanged does any
 * work.
 */
package app.regime.ui;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.Spinner;
import android.widget.TextView;

import com.example.jazireh.Regime.Regime_getdata;

import app.regime.model.FoodUnit;

import java.util.List;

/**
 * Holds no state beyond its constructor arguments; every result goes into lists owned by the
 * Regime_getdata instance, always at index 0.
 */
public class PortionTextWatcher implements TextWatcher {
    /**
     * Source of the shared lists: foodNutrients supplies per-100 g strings, while portionNutrients
     * and portions receive the scaled results. portions must hold at least one entry before valid
     * text arrives, since its index 0 is written without a size check.
     */
    public final Regime_getdata regime;
    /**
     * unitNames holds the spinner's labels by position. units holds FoodUnit entries, which are
     * matched to a label by name.
     */
    public final List unitNames;
    /**
     * Its selected position indexes unitNames; with no selection getSelectedItemPosition returns
     * -1 and the lookup in onTextChanged throws.
     */
    public final Spinner unitSpinner;
    /**
     * Receives the confirmation text with the calorie figure after each full recalculation; an
     * early return leaves its previous text in place.
     */
    public final TextView resultView;
    public final List units;

    /**
     * Stores the given list references as they are, so any later change to those lists is seen by
     * the next text change.
     */
    public PortionTextWatcher(Regime_getdata regime, List unitNames, Spinner unitSpinner, TextView resultView, List units) {
        this.regime = regime;
        this.unitNames = unitNames;
        this.unitSpinner = unitSpinner;
        this.resultView = resultView;
        this.units = units;
    }

    /**
     * Runs on every edit with the new text in s, so each change that leaves a valid positive
     * number triggers a full recalculation; start, before and count are not used.
     */
    @Override
    public void onTextChanged(CharSequence s, int start, int before, final int count) {
        // Empty text, or text rejected by isValidAmount, leaves every stored value as it was. The
        // parse below relies on this check.
        if (s.toString().length() <= 0 || !Regime_getdata.isValidAmount(regime, "datDare", s.toString().trim())) return;

        // An entry of 150 gives portion 150.0, which is used below directly as grams or as a unit
        // count.
        float portion = Float.parseFloat(s.toString());
        // Zero or a negative amount stops here with nothing changed, so the counts below start
        // from a positive number.
        if (portion <= 0.0f) return;

        // The label at the spinner's position decides the branch, so the spinner and unitNames
        // must list units in the same order.
        String selectedUnitName = (String) unitNames.get(unitSpinner.getSelectedItemPosition());
        // Gram entries scale straight from the per-100 g values. Any other unit goes through the
        // amount of its FoodUnit.
        if (selectedUnitName.equals("گرم")) {
            // The gram branch stores the raw typed text as the amount and the whole grams as the
            // label; a typed 150.7, if accepted, would be labelled 150 followed by the gram label.
            regime.portions.get(0).setAmount(s.toString());
            regime.portions.get(0).setAmountText(((int) portion) + " گرم");
            // The two writes above happen before this check, so a food without nutrient data still
            // gets its amount updated while calories, nutrients and the result text stay
            // unchanged.
            if (regime.foodNutrients.size() <= 0) return;

            // Worked case: 200 calories per 100 g with 150 typed gives 200 / 100 * 150 = 300. The
            // same value feeds both portionNutrients and portions.
            float calories = (Float.parseFloat(regime.foodNutrients.get(0).getCalories()) / 100.0f) * portion;
            // Without a portionNutrients entry only the nutrient breakdown is skipped; calories
            // still reach portions and the result view.
            if (regime.portionNutrients.size() > 0) {
                // values are stored per 100 g and scaled to the entered amount
                regime.portionNutrients.get(0).setCalories(calories);
                // Each line here follows one pattern, value * portion / 100, on a getter of
                // foodNutrients entry 0. A getter string that Float.parseFloat cannot read throws
                // NumberFormatException out of onTextChanged, after the fields set before it were
                // already written.
                regime.portionNutrients.get(0).setProtein((Float.parseFloat(regime.foodNutrients.get(0).getProtein()) * portion) / 100.0f);
                regime.portionNutrients.get(0).setFat((Float.parseFloat(regime.foodNutrients.get(0).getFat()) * portion) / 100.0f);
                regime.portionNutrients.get(0).setCarbohydrate((Float.parseFloat(regime.foodNutrients.get(0).getCarbohydrate()) * portion) / 100.0f);
                regime.portionNutrients.get(0).setFiber((Float.parseFloat(regime.foodNutrients.get(0).getFiber()) * portion) / 100.0f);
                regime.portionNutrients.get(0).setSugar((Float.parseFloat(regime.foodNutrients.get(0).getSugar()) * portion) / 100.0f);
                regime.portionNutrients.get(0).setSaturatedFat((Float.parseFloat(regime.foodNutrients.get(0).getSaturatedFat()) * portion) / 100.0f);
                regime.portionNutrients.get(0).setCholesterol((Float.parseFloat(regime.foodNutrients.get(0).getCholesterol()) * portion) / 100.0f);
                regime.portionNutrients.get(0).setTransFat((Float.parseFloat(regime.foodNutrients.get(0).getTransFat()) * portion) / 100.0f);
                regime.portionNutrients.get(0).setSodium((Float.parseFloat(regime.foodNutrients.get(0).getSodium()) * portion) / 100.0f);
                regime.portionNutrients.get(0).setPotassium((Float.parseFloat(regime.foodNutrients.get(0).getPotassium()) * portion) / 100.0f);
                regime.portionNutrients.get(0).setCalcium((Float.parseFloat(regime.foodNutrients.get(0).getCalcium()) * portion) / 100.0f);
                regime.portionNutrients.get(0).setIron((Float.parseFloat(regime.foodNutrients.get(0).getIron()) * portion) / 100.0f);
                regime.portionNutrients.get(0).setMagnesium((Float.parseFloat(regime.foodNutrients.get(0).getMagnesium()) * portion) / 100.0f);
                regime.portionNutrients.get(0).setPhosphorus((Float.parseFloat(regime.foodNutrients.get(0).getPhosphorus()) * portion) / 100.0f);
                regime.portionNutrients.get(0).setZinc((Float.parseFloat(regime.foodNutrients.get(0).getZinc()) * portion) / 100.0f);
                regime.portionNutrients.get(0).setAddedSugar((Float.parseFloat(regime.foodNutrients.get(0).getSugar()) * portion) / 100.0f);
                regime.portionNutrients.get(0).setCopper((Float.parseFloat(regime.foodNutrients.get(0).getCopper()) * portion) / 100.0f);
                regime.portionNutrients.get(0).setManganese((Float.parseFloat(regime.foodNutrients.get(0).getManganese()) * portion) / 100.0f);
                regime.portionNutrients.get(0).setSelenium((Float.parseFloat(regime.foodNutrients.get(0).getSelenium()) * portion) / 100.0f);
                regime.portionNutrients.get(0).setVitaminA((Float.parseFloat(regime.foodNutrients.get(0).getVitaminA()) * portion) / 100.0f);
                regime.portionNutrients.get(0).setVitaminC((Float.parseFloat(regime.foodNutrients.get(0).getVitaminC()) * portion) / 100.0f);
                regime.portionNutrients.get(0).setVitaminD((Float.parseFloat(regime.foodNutrients.get(0).getVitaminD()) * portion) / 100.0f);
                regime.portionNutrients.get(0).setVitaminE((Float.parseFloat(regime.foodNutrients.get(0).getVitaminE()) * portion) / 100.0f);
                regime.portionNutrients.get(0).setVitaminK((Float.parseFloat(regime.foodNutrients.get(0).getVitaminK()) * portion) / 100.0f);
                regime.portionNutrients.get(0).setThiamin((Float.parseFloat(regime.foodNutrients.get(0).getThiamin()) * portion) / 100.0f);

                // The remaining B vitamins use the same value * portion / 100 scaling.
                regime.portionNutrients.get(0).setRiboflavin((Float.parseFloat(regime.foodNutrients.get(0).getRiboflavin()) * portion) / 100.0f);
                regime.portionNutrients.get(0).setNiacin((Float.parseFloat(regime.foodNutrients.get(0).getNiacin()) * portion) / 100.0f);
                regime.portionNutrients.get(0).setVitaminB6((Float.parseFloat(regime.foodNutrients.get(0).getVitaminB6()) * portion) / 100.0f);
                regime.portionNutrients.get(0).setVitaminB12((Float.parseFloat(regime.foodNutrients.get(0).getVitaminB12()) * portion) / 100.0f);
            }

            // portions entry 0 receives the same figure as portionNutrients, before the truncated
            // value is shown.
            regime.portions.get(0).setCalories(calories);
            // The int cast truncates, so 299.9 calories displays as 299.
            resultView.setText("  تایید ( " + ((int) calories) + " کالری  )  ");
        } else {
            // Stays null when no FoodUnit carries the selected name.
            FoodUnit selectedUnit = null;
            // The loop does not stop at a match, so when names repeat the last matching FoodUnit
            // is kept.
            for (int i = 0; i < units.size(); i++) {
                if (((FoodUnit) units.get(i)).getName().equals(selectedUnitName)) {
                    selectedUnit = (FoodUnit) units.get(i);
                }
            }
            // A unit name with no matching FoodUnit, or a food with no nutrient data, updates nothing.
            if (selectedUnit == null || regime.foodNutrients.size() <= 0) return;

            // Grams per single unit, read from the FoodUnit's amount string; a string
            // Float.parseFloat cannot read throws.
            float unitGrams = Float.parseFloat(selectedUnit.getAmount());
            // Converts the per-100 g calorie figure to calories per gram, e.g. 200 becomes 2.0.
            float caloriesPerGram = Float.parseFloat(regime.foodNutrients.get(0).getCalories()) / 100.0f;
            // The same value as portion above, parsed again from the text.
            float typedCount = Float.parseFloat(s.toString());
            // The total in grams: 3 units of a 50 g item gives 150.
            float totalGrams = Float.parseFloat(selectedUnit.getAmount()) * typedCount;
            // Dividing by the same unit amount gives back the typed count, e.g. 150 / 50 = 3. A
            // unit amount of 0 makes unitCount NaN; every band comparison then fails and the label stays
            // "0".
            float unitCount = totalGrams / unitGrams;
            // Truncation splits the count into whole units and a remainder that picks the band;
            // 2.3 gives whole 2.
            int whole = (int) unitCount;

            // describe the amount as a count of the unit, rounded to a common fraction
            String unitLabel = "0";
            if (unitCount != 0.0) {
                // Counts under one use the first table of bands on the raw count; larger counts
                // use the second table, which tests the remainder above whole.
                if (whole == 0) {
                    // Each band's upper bound is inclusive, so 0.5 lands in (0.45, 0.55] and 0.25
                    // in (0.22, 0.28].
                    if (unitCount <= 0.1) {
                        unitLabel = "تقریبا ۱۰ درصد " + selectedUnit.getName();
                    } else if (unitCount > 0.1 && unitCount <= 0.15) {
                        unitLabel = " تقریبا ۱۰ درصد " + selectedUnit.getName();
                    } else if (unitCount > 0.15 && unitCount <= 0.22) {
                        unitLabel = " تقریبا ۲۰ درصد " + selectedUnit.getName();
                    } else if (unitCount > 0.22 && unitCount <= 0.28) {
                        unitLabel = " تقریبا ربع " + selectedUnit.getName();
                    } else if (unitCount > 0.28 && unitCount <= 0.31) {
                        unitLabel = " تقریبا ۳۰ درصد " + selectedUnit.getName();
                    } else if (unitCount > 0.31 && unitCount <= 0.37) {
                        unitLabel = " تقریبا ۱/۳  " + selectedUnit.getName();
                    } else if (unitCount > 0.37 && unitCount <= 0.45) {
                        unitLabel = " تقریبا ۴۰ درصد " + selectedUnit.getName();
                    } else if (unitCount > 0.45 && unitCount <= 0.55) {
                        unitLabel = " تقریبا نصف  " + selectedUnit.getName();
                    } else if (unitCount > 0.55 && unitCount <= 0.63) {
                        unitLabel = " تقریبا ۶۰ درصد  " + selectedUnit.getName();
                    } else if (unitCount > 0.63 && unitCount <= 0.68) {
                        unitLabel = " تقریبا ۲/۳  " + selectedUnit.getName();
                    } else if (unitCount > 0.68 && unitCount <= 0.72) {
                        unitLabel = " تقریبا ۷۰ درصد  " + selectedUnit.getName();
                    } else if (unitCount > 0.72 && unitCount <= 0.78) {
                        unitLabel = " تقریبا ۳/۴ " + selectedUnit.getName();
                    } else if (unitCount > 0.78 && unitCount <= 0.85) {
                        unitLabel = " تقریبا ۸۰ درصد " + selectedUnit.getName();
                    } else if (unitCount > 0.85 && unitCount <= 0.95) {
                        unitLabel = " تقریبا ۹۰ درصد " + selectedUnit.getName();
                    } else if (unitCount > 0.95) {
                        // Counts above 0.95 but still under 1 take this last band of the first
                        // table.
                        unitLabel = " تقریبا یک  " + selectedUnit.getName();
                    }
                } else {
                    // base is the whole part as a double, so each band is whole plus an offset,
                    // tested from the smallest offset upward; 2.3 fails 2.05 through 2.28 and
                    // lands at base + 0.31.
                    double base = whole;
                    // A remainder of 0.05 or less is dropped, so 3.04 shows just the formatted
                    // whole number and the unit name.
                    if (unitCount <= base + 0.05) {
                        unitLabel = Regime_getdata.formatNumber(regime, whole) + " " + selectedUnit.getName();
                    } else if (unitCount <= base + 0.15) {
                        unitLabel = " تقریبا " + Regime_getdata.formatNumber(regime, whole) + " +  ۱۰ درصد " + selectedUnit.getName();
                    } else if (unitCount <= base + 0.22) {
                        unitLabel = " تقریبا " + Regime_getdata.formatNumber(regime, whole) + " +  ۲۰ درصد " + selectedUnit.getName();
                    } else if (unitCount <= base + 0.28) {
                        unitLabel = " تقریبا " + Regime_getdata.formatNumber(regime, whole) + " +  ربع  " + selectedUnit.getName();
                    } else if (unitCount <= base + 0.31) {
                        unitLabel = " تقریبا " + Regime_getdata.formatNumber(regime, whole) + " +  ۳۰ درصد " + selectedUnit.getName();
                    } else if (unitCount <= base + 0.37) {
                        unitLabel = " تقریبا " + Regime_getdata.formatNumber(regime, whole) + " +  ۱/۳ " + selectedUnit.getName();
                    } else if (unitCount <= base + 0.45) {
                        unitLabel = " تقریبا " + Regime_getdata.formatNumber(regime, whole) + " +  ۴۰ درصد " + selectedUnit.getName();
                    } else if (unitCount <= base + 0.55) {
                        // A remainder in (0.45, 0.55], such as 2.5 units, lands here.
                        unitLabel = " تقریبا " + Regime_getdata.formatNumber(regime, whole) + " +  نصف " + selectedUnit.getName();
                    } else if (unitCount <= base + 0.63) {
                        unitLabel = " تقریبا " + Regime_getdata.formatNumber(regime, whole) + " +  ۶۰ درصد " + selectedUnit.getName();
                    } else if (unitCount <= base + 0.68) {
                        unitLabel = " تقریبا " + Regime_getdata.formatNumber(regime, whole) + " +  ۲/۳ " + selectedUnit.getName();
                    } else if (unitCount <= base + 0.72) {
                        unitLabel = " تقریبا " + Regime_getdata.formatNumber(regime, whole) + " +  ۷۰ درصد  " + selectedUnit.getName();
                    } else if (unitCount <= base + 0.78) {
                        unitLabel = " تقریبا " + Regime_getdata.formatNumber(regime, whole) + " +  ۳/۴ " + selectedUnit.getName();
                    } else if (unitCount <= base + 0.85) {
                        unitLabel = " تقریبا " + Regime_getdata.formatNumber(regime, whole) + " +  ۸۰ درصد  " + selectedUnit.getName();
                    } else if (unitCount <= base + 0.95) {
                        unitLabel = " تقریبا " + Regime_getdata.formatNumber(regime, whole) + " +  ۹۰ درصد  " + selectedUnit.getName();
                    } else {
                        // Above whole + 0.95 the count rounds up to the next whole unit, so 2.97
                        // shows 3 through formatNumber.
                        unitLabel = Regime_getdata.formatNumber(regime, (int) (unitCount + 1.0f)) + " " + selectedUnit.getName();
                    }
                }
            }
            // Calories follow the total weight: 2 calories per gram over 115 g gives 230.
            float calories = caloriesPerGram * totalGrams;

            // Nutrients here scale by totalGrams rather than by the typed count, so 2.3 units of a
            // 50 g item compute value * 115 / 100.
            if (regime.portionNutrients.size() > 0) {
                // values are stored per 100 g and scaled to the entered amount
                regime.portionNutrients.get(0).setCalories(calories);
                regime.portionNutrients.get(0).setProtein((Float.parseFloat(regime.foodNutrients.get(0).getProtein()) * totalGrams) / 100.0f);
                regime.portionNutrients.get(0).setFat((Float.parseFloat(regime.foodNutrients.get(0).getFat()) * totalGrams) / 100.0f);
                regime.portionNutrients.get(0).setCarbohydrate((Float.parseFloat(regime.foodNutrients.get(0).getCarbohydrate()) * totalGrams) / 100.0f);
                regime.portionNutrients.get(0).setFiber((Float.parseFloat(regime.foodNutrients.get(0).getFiber()) * totalGrams) / 100.0f);
                regime.portionNutrients.get(0).setSugar((Float.parseFloat(regime.foodNutrients.get(0).getSugar()) * totalGrams) / 100.0f);
                regime.portionNutrients.get(0).setSaturatedFat((Float.parseFloat(regime.foodNutrients.get(0).getSaturatedFat()) * totalGrams) / 100.0f);
                regime.portionNutrients.get(0).setCholesterol((Float.parseFloat(regime.foodNutrients.get(0).getCholesterol()) * totalGrams) / 100.0f);
                regime.portionNutrients.get(0).setTransFat((Float.parseFloat(regime.foodNutrients.get(0).getTransFat()) * totalGrams) / 100.0f);
                regime.portionNutrients.get(0).setSodium((Float.parseFloat(regime.foodNutrients.get(0).getSodium()) * totalGrams) / 100.0f);
                regime.portionNutrients.get(0).setPotassium((Float.parseFloat(regime.foodNutrients.get(0).getPotassium()) * totalGrams) / 100.0f);
                regime.portionNutrients.get(0).setCalcium((Float.parseFloat(regime.foodNutrients.get(0).getCalcium()) * totalGrams) / 100.0f);
                regime.portionNutrients.get(0).setIron((Float.parseFloat(regime.foodNutrients.get(0).getIron()) * totalGrams) / 100.0f);
                regime.portionNutrients.get(0).setMagnesium((Float.parseFloat(regime.foodNutrients.get(0).getMagnesium()) * totalGrams) / 100.0f);
                regime.portionNutrients.get(0).setPhosphorus((Float.parseFloat(regime.foodNutrients.get(0).getPhosphorus()) * totalGrams) / 100.0f);
                regime.portionNutrients.get(0).setZinc((Float.parseFloat(regime.foodNutrients.get(0).getZinc()) * totalGrams) / 100.0f);
                regime.portionNutrients.get(0).setAddedSugar((Float.parseFloat(regime.foodNutrients.get(0).getSugar()) * totalGrams) / 100.0f);
                regime.portionNutrients.get(0).setCopper((Float.parseFloat(regime.foodNutrients.get(0).getCopper()) * totalGrams) / 100.0f);
                regime.portionNutrients.get(0).setManganese((Float.parseFloat(regime.foodNutrients.get(0).getManganese()) * totalGrams) / 100.0f);
                regime.portionNutrients.get(0).setSelenium((Float.parseFloat(regime.foodNutrients.get(0).getSelenium()) * totalGrams) / 100.0f);
                regime.portionNutrients.get(0).setVitaminA((Float.parseFloat(regime.foodNutrients.get(0).getVitaminA()) * totalGrams) / 100.0f);
                regime.portionNutrients.get(0).setVitaminC((Float.parseFloat(regime.foodNutrients.get(0).getVitaminC()) * totalGrams) / 100.0f);
                regime.portionNutrients.get(0).setVitaminD((Float.parseFloat(regime.foodNutrients.get(0).getVitaminD()) * totalGrams) / 100.0f);
                regime.portionNutrients.get(0).setVitaminE((Float.parseFloat(regime.foodNutrients.get(0).getVitaminE()) * totalGrams) / 100.0f);
                regime.portionNutrients.get(0).setVitaminK((Float.parseFloat(regime.foodNutrients.get(0).getVitaminK()) * totalGrams) / 100.0f);
                regime.portionNutrients.get(0).setThiamin((Float.parseFloat(regime.foodNutrients.get(0).getThiamin()) * totalGrams) / 100.0f);

                // The remaining B vitamins use the same totalGrams scaling.
                regime.portionNutrients.get(0).setRiboflavin((Float.parseFloat(regime.foodNutrients.get(0).getRiboflavin()) * totalGrams) / 100.0f);
                regime.portionNutrients.get(0).setNiacin((Float.parseFloat(regime.foodNutrients.get(0).getNiacin()) * totalGrams) / 100.0f);
                regime.portionNutrients.get(0).setVitaminB6((Float.parseFloat(regime.foodNutrients.get(0).getVitaminB6()) * totalGrams) / 100.0f);
                regime.portionNutrients.get(0).setVitaminB12((Float.parseFloat(regime.foodNutrients.get(0).getVitaminB12()) * totalGrams) / 100.0f);
            }

            // Unlike the gram branch, the stored amount is the computed weight as float text, e.g.
            // "115.0", not the typed text.
            regime.portions.get(0).setAmount("" + totalGrams);
            // The band label, not the typed number, becomes the amount text.
            regime.portions.get(0).setAmountText(unitLabel);
            regime.portions.get(0).setCalories(calories);
            // Shows the same truncated calorie text as the gram branch.
            resultView.setText("  تایید ( " + ((int) calories) + " کالری  )  ");
        }
    }

    /**
     * Left empty, since all recalculation happens in onTextChanged.
     */
    @Override
    public void beforeTextChanged(CharSequence s, int start, int before, int count) {
    }

    /**
     * Also left empty; no work waits until the edit has been applied.
     */
    @Override
    public void afterTextChanged(Editable s) {
    }
}
