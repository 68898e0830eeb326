/*
 * On click, first highlights option28 on the Food screen, then loads the food entries for the
 * string key "28".
 */
package app.food.clicks;

import android.view.View;

import com.example.jazireh.Food.Food;

public class MealOption28Listener implements View.OnClickListener {
    @Override
    public void onClick(View v) {
        Food.highlightOption(this.activity, this.activity.option28);
        Food.loadOption(this.activity, "28");
    }

    public final Food activity;

    public MealOption28Listener(Food activity) {
        this.activity = activity;
    }
}
