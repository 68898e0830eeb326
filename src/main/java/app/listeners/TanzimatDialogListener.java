/*
 * Dialog button that closes its dialog and opens the Tanzimat_BMR screen.
 */
package app.listeners;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.example.jazireh.Main.MainActivity;
import com.example.jazireh.login.Tanzimat_BMR;

public class TanzimatDialogListener implements View.OnClickListener {

    public final MainActivity activity;
    public final Dialog dialog;

    public TanzimatDialogListener(MainActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(activity, Tanzimat_BMR.class);
        // Dismissed before the launch, so the dialog is no longer showing when the user comes back
        // to MainActivity.
        dialog.dismiss();
        activity.startActivity(intent);
    }
}
