/*
 * On click, first highlights option10 on the Food screen, then loads the food entries for the
 * string key "10".
 */
package app.food.clicks;

import android.view.View;

import com.example.jazireh.Food.Food;

public class MealOption10Listener implements View.OnClickListener {
    @Override
    public void onClick(View v) {
        Food.highlightOption(this.activity, this.activity.option10);
        Food.loadOption(this.activity, "10");
    }

    public final Food activity;

    public MealOption10Listener(Food activity) {
        this.activity = activity;
    }
}
