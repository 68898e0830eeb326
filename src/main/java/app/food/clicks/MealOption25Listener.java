/*
 * On click, first highlights option25 on the Food screen, then loads the food entries for the
 * string key "25".
 */
package app.food.clicks;

import android.view.View;

import com.example.jazireh.Food.Food;

public class MealOption25Listener implements View.OnClickListener {
    @Override
    public void onClick(View v) {
        Food.highlightOption(this.activity, this.activity.option25);
        Food.loadOption(this.activity, "25");
    }

    public final Food activity;

    public MealOption25Listener(Food activity) {
        this.activity = activity;
    }
}
