/*
 * On click, first highlights option26 on the Food screen, then loads the food entries for the
 * string key "26".
 */
package app.food.clicks;

import android.view.View;

import com.example.jazireh.Food.Food;

public class MealOption26Listener implements View.OnClickListener {
    @Override
    public void onClick(View v) {
        Food.highlightOption(this.activity, this.activity.option26);
        Food.loadOption(this.activity, "26");
    }

    public final Food activity;

    public MealOption26Listener(Food activity) {
        this.activity = activity;
    }
}
