/*
 * Dismisses the typeDialog held by the bound Type_Hadaf instance whenever the clicked view is
 * tapped, and does nothing else.
 */
package app.goal.clicks;

import android.view.View;

import com.example.jazireh.Hadaf.Type_Hadaf;

public class DismissDialogClick implements View.OnClickListener {

    public final Type_Hadaf goal;

    public DismissDialogClick(Type_Hadaf goal) {
        this.goal = goal;
    }

    @Override
    public void onClick(View v) {
        goal.typeDialog.dismiss();
    }
}
