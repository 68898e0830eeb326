/*
 * On click, makes the calorieInput field of the bound Hadaf_Varzeshi screen focusable, in touch
 * mode and in general, so a tap can then focus it.
 */
package app.goal.clicks;

import android.view.View;

import com.example.jazireh.Hadaf.Hadaf_Varzeshi;

public class FocusEnableClick implements View.OnClickListener {

    public final Hadaf_Varzeshi goal;

    public FocusEnableClick(Hadaf_Varzeshi goal) {
        this.goal = goal;
    }

    @Override
    public void onClick(View view) {
        goal.calorieInput.setFocusableInTouchMode(true);
        goal.calorieInput.setFocusable(true);
    }
}
