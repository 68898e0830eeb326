/*
 * Handles the goal button on a Type_Hadaf screen. The decision uses two public fields of the
 * screen, goalsEnabled and goalType. When goals are enabled, type 0 opens the Hadaf activity, and
 * types 1 and 2 each show a deny toast with their own fixed message. Any other type does nothing.
 * When goals are disabled, the click goes to actionHandler, as in the dismiss, retry and return
 * listeners.
 */
package app.goal.clicks;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.example.jazireh.Hadaf.Hadaf;
import com.example.jazireh.Hadaf.Type_Hadaf;
import com.example.jazireh.R;

import app.util.ToastHelper;

public class GoalButtonListener implements View.OnClickListener {
    public final Type_Hadaf screen;
    public GoalButtonListener(Type_Hadaf type_hadaf) {
        this.screen = type_hadaf;
    }
    @Override
    public void onClick(View view) {
        // When goalsEnabled is false, goalType is never checked and the click goes only to
        // actionHandler.handle.
        if (screen.goalsEnabled) {
            // Only 0, 1 and 2 are handled, so any other goalType value makes the click silently do
            // nothing.
            if (screen.goalType == 0) {
                Intent intent = new Intent(screen, Hadaf.class);
                screen.startActivity(intent);
            } else if (screen.goalType == 1) {
                // The layout is inflated with no parent and given to ToastHelper.createToast. The
                // message view is then looked up in the toast's own view, so toast_custom_deny
                // must contain txt_customToastDeny or message is null.
                View layout = ((LayoutInflater) screen.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.toast_custom_deny, null);
                Toast toast = ToastHelper.createToast(screen, layout);
                TextView message = toast.getView().findViewById(R.id.txt_customToastDeny);
                ToastHelper.showToast(message, "\u0634\u0645\u0627 \u0647\u062f\u0641 \u0628\u0627\u0631\u062f\u0627\u0631\u06cc \u062b\u0628\u062a \u06a9\u0631\u062f\u0647 \u0627\u06cc\u062f \u0648 \u0627\u0645\u06a9\u0627\u0646 \u0627\u0633\u062a\u0641\u0627\u062f\u0647 \u0627\u0632 \u0627\u06cc\u0646 \u0622\u06cc\u062a\u0645 \u0631\u0627 \u0646\u062f\u0627\u0631\u06cc\u062f", toast, Toast.LENGTH_SHORT);
            } else if (screen.goalType == 2) {
                // This is the same toast set-up as type 1; only the message string passed to
                // showToast differs.
                View layout = ((LayoutInflater) screen.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.toast_custom_deny, null);
                Toast toast = ToastHelper.createToast(screen, layout);
                TextView message = toast.getView().findViewById(R.id.txt_customToastDeny);
                ToastHelper.showToast(message, "\u0634\u0645\u0627 \u0647\u062f\u0641 \u0634\u06cc\u0631\u062f\u0647\u06cc \u062b\u0628\u062a \u06a9\u0631\u062f\u0647 \u0627\u06cc\u062f \u0648 \u0627\u0645\u06a9\u0627\u0646 \u0627\u0633\u062a\u0641\u0627\u062f\u0647 \u0627\u0632 \u0627\u06cc\u0646 \u0622\u06cc\u062a\u0645 \u0631\u0627 \u0646\u062f\u0627\u0631\u06cc\u062f", toast, Toast.LENGTH_SHORT);
            }
        } else {
            screen.actionHandler.handle();
        }
    }
}
