/*
 * Click handler that dismisses the Dialog supplied at construction and changes no other state.
 */
package app.listeners;

import android.app.Dialog;
import android.view.View;

import com.example.jazireh.Main.MainActivityDialog;

public class PopupDismissListener implements View.OnClickListener {
    public final Dialog dialog;

    public PopupDismissListener(MainActivityDialog parent, Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
