/*
 * Opens a picture-picking dialog over the Profile screen. Each of the four pictures gets a choice
 * listener that shows only its own shadow image and writes its number into one shared one-element
 * array. The confirm button's PicConfirmListener gets the same array along with the dialog. The
 * array holds 0 until a picture is tapped.
 */
package app.listeners2;

import android.app.Dialog;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;

import com.example.jazireh.R;
import com.example.jazireh.login.Profile;

public class PicShowClickListener implements View.OnClickListener {
    public final Profile profile;

    public PicShowClickListener(Profile profile) {
        this.profile = profile;
    }

    @Override
    public void onClick(View v) {
        // The dialog is built on the Profile activity, so it is shown in that screen's window and
        // theme.
        final Dialog dialog = new Dialog(profile);
        dialog.setContentView(R.layout.dialog_picshow);

        // Remove the window background and resize
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        // WRAP_CONTENT on both axes sizes the window to the dialog layout rather than to the
        // default dialog width.
        dialog.getWindow().setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);

        ImageView pic1 = dialog.findViewById(R.id.img_dialogpic_1);
        ImageView pic2 = dialog.findViewById(R.id.img_dialogpic_2);
        ImageView pic3 = dialog.findViewById(R.id.img_dialogpic_3);
        ImageView pic4 = dialog.findViewById(R.id.img_dialogpic_4);
        ImageView shadowPic1 = dialog.findViewById(R.id.img_dialogpic_1_1);
        ImageView shadowPic2 = dialog.findViewById(R.id.img_dialogpic_2_2);
        ImageView shadowPic3 = dialog.findViewById(R.id.img_dialogpic_3_3);
        ImageView shadowPic4 = dialog.findViewById(R.id.img_dialogpic_4_4);
        Button btnAdd = dialog.findViewById(R.id.btn_dialogpic);
        // An array rather than a plain int, so separately constructed listener objects share one
        // value. For example, tapping picture 2 and then the button leaves 2 in picId[0] for
        // PicConfirmListener.
        final int[] picId = {0};

        // Every choice listener receives the shadow images in the same order, 1 to 4, so each one
        // can hide the other three by position.
        pic1.setOnClickListener(new PicChoiceListener1(profile, shadowPic1, shadowPic2, shadowPic3, shadowPic4, picId));
        pic2.setOnClickListener(new PicChoiceListener2(profile, shadowPic1, shadowPic2, shadowPic3, shadowPic4, picId));
        pic3.setOnClickListener(new PicChoiceListener3(profile, shadowPic1, shadowPic2, shadowPic3, shadowPic4, picId));
        pic4.setOnClickListener(new PicChoiceListener4(profile, shadowPic1, shadowPic2, shadowPic3, shadowPic4, picId));
        // The confirm listener receives the dialog as well as picId, in addition to the profile.
        btnAdd.setOnClickListener(new PicConfirmListener(profile, picId, dialog));

        dialog.show();
    }
}
