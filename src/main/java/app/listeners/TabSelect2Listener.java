/*
 * Marks the second of five tab layouts as selected: it alone gets the light_green_click
 * background, the other four get new_light_grey, and selectedTab becomes 2. The listeners for tabs
 * 3 to 5 repaint all five the same way, so each click leaves one green tab among them.
 */
package app.listeners;

import android.view.View;
import android.widget.LinearLayout;

import com.example.jazireh.Main.MainActivity;
import com.example.jazireh.R;

import androidx.core.content.ContextCompat;

public class TabSelect2Listener implements View.OnClickListener {
    public final MainActivity activity;
    public final LinearLayout tabOne;
    public final LinearLayout tabTwo;
    public final LinearLayout tabThree;
    public final LinearLayout tabFour;
    public final LinearLayout tabFive;

    public TabSelect2Listener(MainActivity activity, LinearLayout tabOne, LinearLayout tabTwo,
                              LinearLayout tabThree, LinearLayout tabFour, LinearLayout tabFive) {
        this.activity = activity;
        this.tabOne = tabOne;
        this.tabTwo = tabTwo;
        this.tabThree = tabThree;
        this.tabFour = tabFour;
        this.tabFive = tabFive;
    }

    @Override
    public void onClick(View v) {
        // ContextCompat.getColor resolves each color resource through the activity, on every API
        // level.
        tabOne.setBackgroundColor(ContextCompat.getColor(activity, R.color.new_light_grey));
        tabTwo.setBackgroundColor(ContextCompat.getColor(activity, R.color.light_green_click));
        tabThree.setBackgroundColor(ContextCompat.getColor(activity, R.color.new_light_grey));
        tabFour.setBackgroundColor(ContextCompat.getColor(activity, R.color.new_light_grey));
        tabFive.setBackgroundColor(ContextCompat.getColor(activity, R.color.new_light_grey));
        // Written after the repaint, so selectedTab matches the tab now painted green.
        activity.selectedTab = 2;
    }
}
