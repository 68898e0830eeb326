/*
 * On click, calls Type_Hadaf.selectGoalType with the bound instance and the fixed goal type 5, and
 * does nothing else.
 */
package app.goal.clicks;

import android.view.View;

import com.example.jazireh.Hadaf.Type_Hadaf;

public class ModeChangeClick5 implements View.OnClickListener {

    public final Type_Hadaf goal;

    public ModeChangeClick5(Type_Hadaf goal) {
        this.goal = goal;
    }

    @Override
    public void onClick(View v) {
        Type_Hadaf.selectGoalType(goal, 5);
    }
}
