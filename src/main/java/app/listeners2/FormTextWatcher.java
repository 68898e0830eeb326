/*
 * Watches the code inputs of Sabtenammm and, on each text change, keeps the color of submitButton
 * and the formValid flag in step with whether all four inputs are filled.
 */
package app.listeners2;

import android.text.Editable;
import android.text.TextWatcher;

import androidx.core.content.ContextCompat;

import com.example.jazireh.R;
import com.example.jazireh.login.Sabtenammm;

import app.util.ToastHelper;

public class FormTextWatcher implements TextWatcher {

    public final Sabtenammm registerActivity;

    public FormTextWatcher(Sabtenammm registerActivity) {
        this.registerActivity = registerActivity;
    }

    /**
     * Nothing is done before or after the change; all the logic is in onTextChanged.
     */
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // A count above 0 means characters were inserted, so any insertion moves focus to
        // fourthInput. Deletions leave the focus where it is.
        if (count > 0) {
            registerActivity.fourthInput.requestFocus();
        }
        // Rechecked on every change, deletions included, so clearing any one input turns the
        // button grey_400 and sets formValid false; only when none of the four equals "" does it
        // turn green_new and set formValid true.
        if (ToastHelper.textEquals(registerActivity.firstInput, "")
                || ToastHelper.textEquals(registerActivity.secondInput, "")
                || ToastHelper.textEquals(registerActivity.thirdInput, "")
                || ToastHelper.textEquals(registerActivity.fourthInput, "")) {
            registerActivity.submitButton.setBackgroundColor(ContextCompat.getColor(registerActivity, R.color.grey_400));
            registerActivity.formValid = false;
        } else {
            registerActivity.submitButton.setBackgroundColor(ContextCompat.getColor(registerActivity, R.color.green_new));
            registerActivity.formValid = true;
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
