/*
 * On click, first highlights option21 on the Food screen, then loads the food entries for the
 * string key "21".
 */
package app.food.clicks;

import android.view.View;

import com.example.jazireh.Food.Food;

public class MealOption21Listener implements View.OnClickListener {
    @Override
    public void onClick(View v) {
        Food.highlightOption(this.activity, this.activity.option21);
        Food.loadOption(this.activity, "21");
    }

    public final Food activity;

    public MealOption21Listener(Food activity) {
        this.activity = activity;
    }
}
