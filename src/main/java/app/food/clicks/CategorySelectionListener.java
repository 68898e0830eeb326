/*
 * Keeps the Food screen's list in step with its category spinner: a selection stores the chosen
 * label in the activity, then redraws the list for that category.
 */
package app.food.clicks;

import android.view.View;
import android.widget.AdapterView;

import com.example.jazireh.Food.Food;

public class CategorySelectionListener implements AdapterView.OnItemSelectedListener {
    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // The label is read from the activity's categorySpinner rather than from parent, so this
        // listener assumes it is registered on that spinner.
        this.activity.selectedCategory = this.activity.categorySpinner.getSelectedItem().toString();
        Food.showCategory(this.activity, this.activity.selectedCategory);
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
        // With no selection, the list is redrawn for the last stored category.
        Food.showCategory(this.activity, this.activity.selectedCategory);
    }

    public final Food activity;

    public CategorySelectionListener(Food activity) {
        this.activity = activity;
    }
}
