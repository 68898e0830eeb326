package app.listeners;

import android.app.Dialog;
import android.view.View;

import com.example.jazireh.Main.MainActivity;

/**
 * Dismisses the dialog passed at construction. The MainActivity argument is accepted but never
 * stored or used.
 */
public class DismissDialogListener implements View.OnClickListener {
    public final Dialog dialog;

    public DismissDialogListener(MainActivity mainActivity, Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        this.dialog.dismiss();
    }
}
