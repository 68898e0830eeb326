/*
 * On click, closes the bottom sheet dialog this listener was built with. The regime argument is
 * accepted but not stored.
 */
package app.regime.ui;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.example.jazireh.Regime.Regime_getdata;

public class DismissClickListener implements View.OnClickListener {
    public final BottomSheetDialog dialog;

    public DismissClickListener(Regime_getdata regime, BottomSheetDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
