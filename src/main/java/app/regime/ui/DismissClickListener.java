package app.regime.ui;

import android.view.View;

import com.example.jazireh.Regime.Regime_getdata;

/**
 * Closes the dialog on click. The regime argument is not kept.
 */
public class DismissClickListener implements View.OnClickListener {
    public final f.j.a.a.h.d_2 dialog;

    public DismissClickListener(Regime_getdata regime, f.j.a.a.h.d_2 dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
