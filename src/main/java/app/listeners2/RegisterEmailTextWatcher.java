/*
 * Recomputes Register's form validity on each text-change callback. The submit button turns green
 * and formValid becomes true only when the email matches the pattern and the name has more than
 * three characters; otherwise the button turns grey and formValid is false.
 * RegisterFieldTextWatcher applies the same rule.
 */
package app.listeners2;

import android.text.Editable;
import android.text.TextWatcher;

import androidx.core.content.ContextCompat;

import com.example.jazireh.R;
import com.example.jazireh.login.Register;

public class RegisterEmailTextWatcher implements TextWatcher
{
    final Register register;

    public RegisterEmailTextWatcher(final Register register)
    { this.register = register; }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (register.emailInput.getText().toString().matches("[a-zA-Z0-9._-]+@[a-z]+\\.[a-z]+") && register.nameInput.getText().length() > 3)
        { register.submitButton.setBackgroundColor(ContextCompat.getColor(register,R.color.green_new)); register.formValid = true; }
        else{ register.submitButton.setBackgroundColor(ContextCompat.getColor(register,R.color.grey_400)); register.formValid = false; }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        // This runs on the text before the edit, so its result is overwritten when the later
        // callbacks re-check the new text.
        if (register.emailInput.getText().toString().matches("[a-zA-Z0-9._-]+@[a-z]+\\.[a-z]+") && register.nameInput.getText().length() > 3)
        { register.submitButton.setBackgroundColor(ContextCompat.getColor(register,R.color.green_new)); register.formValid = true; }
        else{ register.submitButton.setBackgroundColor(ContextCompat.getColor(register,R.color.grey_400)); register.formValid = false; }
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (register.emailInput.getText().toString().matches("[a-zA-Z0-9._-]+@[a-z]+\\.[a-z]+") && register.nameInput.getText().length() > 3)
        { register.submitButton.setBackgroundColor(ContextCompat.getColor(register,R.color.green_new)); register.formValid = true; }
        else{ register.submitButton.setBackgroundColor(ContextCompat.getColor(register,R.color.grey_400)); register.formValid = false; }
    }
}
