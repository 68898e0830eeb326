/*
 * On click, first highlights option11 on the Food screen, then loads the food entries for the
 * string key "11".
 */
package app.food.clicks;

import android.view.View;

import com.example.jazireh.Food.Food;

public class MealOption11Listener implements View.OnClickListener {
    @Override
    public void onClick(View v) {
        Food.highlightOption(this.activity, this.activity.option11);
        Food.loadOption(this.activity, "11");
    }

    public final Food activity;

    public MealOption11Listener(Food activity) {
        this.activity = activity;
    }
}
