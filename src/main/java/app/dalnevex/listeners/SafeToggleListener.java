/*
 * Click handler that opens the pregnancy-date editor on the Bardari_SafeAsli screen. When the
 * owner's pregnancyModeActive flag is set, it loads the pregnancy dates, shows the edit layout in
 * place of the info layout and clears pregnancyRegistered. Otherwise it only shows a denial toast.
 */
package app.dalnevex.listeners;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Toast;

import app.util.ToastHelper;
import com.example.jazireh.Madaran.Bardari_SafeAsli;
import com.example.jazireh.R;

public class SafeToggleListener implements View.OnClickListener {

    public final Bardari_SafeAsli owner;

    public SafeToggleListener(Bardari_SafeAsli owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        if (owner.pregnancyModeActive) {
            owner.loadPregnancyDates();
            owner.editLayout.setVisibility(View.VISIBLE);
            owner.infoLayout.setVisibility(View.GONE);
            // Cleared here and set back to true by SafeSaveListener only when it inserts a new
            // pregnancy goal.
            owner.pregnancyRegistered = false;
        } else {
            Toast toast = ToastHelper.createToast(owner,
                    ((LayoutInflater) owner.getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                            .inflate(R.layout.toast_custom_deny, null));
            ToastHelper.showToast(toast.getView().findViewById(R.id.txt_customToastDeny),
                    "ابتدا حالت بارداری را برای خود فعال کنید", toast, Toast.LENGTH_SHORT);
        }
    }
}
