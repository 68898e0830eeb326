/*
 * On click, first highlights option29 on the Food screen, then loads the food entries for the
 * string key "29".
 */
package app.food.clicks;

import android.view.View;

import com.example.jazireh.Food.Food;

public class MealOption29Listener implements View.OnClickListener {
    @Override
    public void onClick(View v) {
        Food.highlightOption(this.activity, this.activity.option29);
        Food.loadOption(this.activity, "29");
    }

    public final Food activity;

    public MealOption29Listener(Food activity) {
        this.activity = activity;
    }
}
