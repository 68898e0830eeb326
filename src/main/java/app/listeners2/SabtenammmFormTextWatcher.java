/*
 * Enables Sabtenammm's submit button only when all four inputs hold text. The check is recomputed
 * only in onTextChanged, since beforeTextChanged and afterTextChanged are empty.
 */
package app.listeners2;

import android.text.Editable;
import android.text.TextWatcher;

import androidx.core.content.ContextCompat;

import com.example.jazireh.R;
import com.example.jazireh.login.Sabtenammm;

import app.util.ToastHelper;

public class SabtenammmFormTextWatcher implements TextWatcher
{
    final Sabtenammm sabtenammm;
    public SabtenammmFormTextWatcher(final Sabtenammm sabtenammm)
    {
        this.sabtenammm = sabtenammm;
    }
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // count is the number of characters just inserted, so typing moves focus to secondInput
        // while deleting leaves focus where it is. For example, one digit typed gives count 1, and
        // focus jumps.
        if (count > 0) { sabtenammm.secondInput.requestFocus(); }
        // A single empty field gives a grey button and formValid false.
        if (!ToastHelper.textEquals(sabtenammm.firstInput, "") && !ToastHelper.textEquals(sabtenammm.secondInput, "") && !ToastHelper.textEquals(sabtenammm.thirdInput, "") && !ToastHelper.textEquals(sabtenammm.fourthInput, ""))
        { sabtenammm.submitButton.setBackgroundColor(ContextCompat.getColor(sabtenammm, R.color.green_new)); sabtenammm.formValid = true; }
        else { sabtenammm.submitButton.setBackgroundColor(ContextCompat.getColor(sabtenammm, R.color.grey_400)); sabtenammm.formValid = false; }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
