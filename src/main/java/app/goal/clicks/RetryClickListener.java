/*
 * Forwards each click to the handle method of the Type_Hadaf screen's actionHandler, keeping no
 * state of its own.
 */
package app.goal.clicks;

import android.view.View;

import com.example.jazireh.Hadaf.Type_Hadaf;

public class RetryClickListener implements View.OnClickListener {
    public final Type_Hadaf screen;
    public RetryClickListener(Type_Hadaf type_hadaf) {
        this.screen = type_hadaf;
    }
    @Override
    public void onClick(View view) {
        screen.actionHandler.handle();
    }
}
