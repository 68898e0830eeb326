/*
 * On click, first highlights option30 on the Food screen, then loads the food entries for the
 * string key "30".
 */
package app.food.clicks;

import android.view.View;

import com.example.jazireh.Food.Food;

public class MealOption30Listener implements View.OnClickListener {
    @Override
    public void onClick(View v) {
        Food.highlightOption(this.activity, this.activity.option30);
        Food.loadOption(this.activity, "30");
    }

    public final Food activity;

    public MealOption30Listener(Food activity) {
        this.activity = activity;
    }
}
