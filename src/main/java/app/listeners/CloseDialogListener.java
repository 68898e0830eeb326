/*
 * Dismisses the dialog passed at construction. The MainActivity argument is accepted but never
 * stored or used.
 */
package app.listeners;

import android.app.Dialog;
import android.view.View;

import com.example.jazireh.Main.MainActivity;

public class CloseDialogListener implements View.OnClickListener {
    public final Dialog dialog;

    public CloseDialogListener(MainActivity mainActivity, Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        this.dialog.dismiss();
    }
}
