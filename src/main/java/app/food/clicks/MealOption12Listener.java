/*
 * On click, first highlights option12 on the Food screen, then loads the food entries for the
 * string key "12".
 */
package app.food.clicks;

import android.view.View;

import com.example.jazireh.Food.Food;

public class MealOption12Listener implements View.OnClickListener {
    @Override
    public void onClick(View v) {
        Food.highlightOption(this.activity, this.activity.option12);
        Food.loadOption(this.activity, "12");
    }

    public final Food activity;

    public MealOption12Listener(Food activity) {
        this.activity = activity;
    }
}
