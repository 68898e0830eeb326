/*
 * Moves from Sabtenammm to Register only when the agreement checkbox is ticked, starting Register
 * with a plain intent. Otherwise the custom deny toast asks the user to accept the rules first,
 * and the screen stays as it is.
 */
package app.listeners2;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Toast;

import com.example.jazireh.R;
import com.example.jazireh.login.Register;
import com.example.jazireh.login.Sabtenammm;

import app.util.ToastHelper;

public class SabtenammmCheckClickListener implements View.OnClickListener
{
    final Sabtenammm sabtenammm;
    public SabtenammmCheckClickListener(final Sabtenammm sabtenammm)
    { this.sabtenammm = sabtenammm; }

    @Override
    public void onClick(View view) {
        if(sabtenammm.agreeCheckBox.isChecked())
        {
            Intent i = new Intent(sabtenammm, Register.class);
            sabtenammm.startActivity(i);
        }else
        {
            // The inflated toast_custom_deny layout becomes the toast's view, and
            // ToastHelper.showToast receives that layout's text view.
            LayoutInflater inflater = (LayoutInflater) sabtenammm.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View layout = inflater.inflate(R.layout.toast_custom_deny, null);
            Toast toast = new Toast(sabtenammm);
            toast.setView(layout);
            ToastHelper.showToast(toast.getView().findViewById(R.id.txt_customToastDeny), "باید ابتدا قوانین و مقررات جزیره را بپذیرید", toast, Toast.LENGTH_SHORT);
        }
    }
}
