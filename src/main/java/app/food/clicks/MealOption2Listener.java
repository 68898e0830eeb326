/*
 * On click, first highlights option2 on the Food screen, then loads the food entries for the
 * string key "2".
 */
package app.food.clicks;

import android.view.View;

import com.example.jazireh.Food.Food;

public class MealOption2Listener implements View.OnClickListener {
    @Override
    public void onClick(View v) {
        Food.highlightOption(this.activity, this.activity.option2);
        Food.loadOption(this.activity, "2");
    }

    public final Food activity;

    public MealOption2Listener(Food activity) {
        this.activity = activity;
    }
}
