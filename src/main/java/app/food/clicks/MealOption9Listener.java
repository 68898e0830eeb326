/*
 * On click, first highlights option9 on the Food screen, then loads the food entries for the
 * string key "9".
 */
package app.food.clicks;

import android.view.View;

import com.example.jazireh.Food.Food;

public class MealOption9Listener implements View.OnClickListener {
    @Override
    public void onClick(View v) {
        Food.highlightOption(this.activity, this.activity.option9);
        Food.loadOption(this.activity, "9");
    }

    public final Food activity;

    public MealOption9Listener(Food activity) {
        this.activity = activity;
    }
}
