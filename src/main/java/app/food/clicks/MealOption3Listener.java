/*
 * On click, first highlights option3 on the Food screen, then loads the food entries for the
 * string key "3".
 */
package app.food.clicks;

import android.view.View;

import com.example.jazireh.Food.Food;

public class MealOption3Listener implements View.OnClickListener {
    @Override
    public void onClick(View v) {
        Food.highlightOption(this.activity, this.activity.option3);
        Food.loadOption(this.activity, "3");
    }

    public final Food activity;

    public MealOption3Listener(Food activity) {
        this.activity = activity;
    }
}
