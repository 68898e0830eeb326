/*
 * On click, first highlights option4 on the Food screen, then loads the food entries for the
 * string key "4".
 */
package app.food.clicks;

import android.view.View;

import com.example.jazireh.Food.Food;

public class MealOption4Listener implements View.OnClickListener {
    @Override
    public void onClick(View v) {
        Food.highlightOption(this.activity, this.activity.option4);
        Food.loadOption(this.activity, "4");
    }

    public final Food activity;

    public MealOption4Listener(Food activity) {
        this.activity = activity;
    }
}
