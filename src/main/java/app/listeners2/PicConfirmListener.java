/*
 * Confirms the avatar dialog based on the value the choice listeners left in selection[0]. A value
 * of 0 means nothing was chosen, so a deny toast appears and the dialog stays open. A value of 4
 * leads to the gallery after a permission check. Any other value is saved as text under "whichOne"
 * and shown through Profile.loadPicture.
 */
package app.listeners2;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.example.jazireh.R;
import com.example.jazireh.login.Profile;

import app.util.ToastHelper;

/** Stores the chosen avatar (1 boy, 2 girl, 3 baby) in prefs "pic", or opens the gallery for 4. */
public class PicConfirmListener implements View.OnClickListener {
    public final Profile profile;
    public final int[] selection;
    public final Dialog dialog;

    public PicConfirmListener(Profile profile, int[] selection, Dialog dialog) {
        this.profile = profile;
        this.selection = selection;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        if (selection[0] == 0) {
            Toast toast = ToastHelper.createToast(profile, ((LayoutInflater) profile.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.toast_custom_deny, null));
            ToastHelper.showToast((TextView) toast.getView().findViewById(R.id.txt_customToastDeny), "لطفا یک عکس انتخاب کنید", toast, Toast.LENGTH_SHORT);
            // Returning here skips the dismiss below, so the user can still pick an option.
            return;
        }
        if (selection[0] == 4) {
            // From API 33, reading images from the gallery needs READ_MEDIA_IMAGES; older versions
            // use READ_EXTERNAL_STORAGE.
            String permission = Build.VERSION.SDK_INT >= 33 ? "android.permission.READ_MEDIA_IMAGES" : Manifest.permission.READ_EXTERNAL_STORAGE;
            if (ContextCompat.checkSelfPermission(profile, permission) == PackageManager.PERMISSION_GRANTED) {
                profile.openGallery();
            } else {
                // 10005 is the request code that comes back with the permission result; the
                // gallery is not opened on this path.
                ActivityCompat.requestPermissions(profile, new String[]{permission}, 10005);
            }
        } else {
            // apply updates the in-memory preferences at once and writes to disk later, so reads
            // that follow see the new value.
            profile.getSharedPreferences("pic", Context.MODE_PRIVATE).edit().putString("whichOne", String.valueOf(selection[0])).apply();
            profile.loadPicture();
        }
        // This runs for every nonzero choice, so the dialog also closes while a permission request
        // is still pending.
        dialog.dismiss();
    }
}
