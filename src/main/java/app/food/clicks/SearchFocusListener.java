/*
 * Makes the search field's text cursor visible when the view this listener is attached to is
 * clicked; nothing here hides it again.
 */
package app.food.clicks;

import android.view.View;

import com.example.jazireh.Food.Food;

public class SearchFocusListener implements View.OnClickListener {
    @Override
    public void onClick(View v) {
        this.activity.searchField.setCursorVisible(true);
    }

    public final Food activity;

    public SearchFocusListener(Food activity) {
        this.activity = activity;
    }
}
