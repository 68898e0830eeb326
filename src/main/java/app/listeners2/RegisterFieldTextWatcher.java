/*
 * Recomputes the same validity rule as RegisterEmailTextWatcher from both the name and email
 * inputs. It colours Register.submitButton green or grey and sets formValid to match.
 */
package app.listeners2;

import android.text.Editable;
import android.text.TextWatcher;

import androidx.core.content.ContextCompat;

import com.example.jazireh.R;
import com.example.jazireh.login.Register;

public class RegisterFieldTextWatcher implements TextWatcher
{
    final Register register;

    public RegisterFieldTextWatcher(final Register register)
    { this.register = register; }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // The length test comes first, so with a name of 3 characters or fewer the &&
        // short-circuits and the email regex is not evaluated.
        if (register.nameInput.getText().length() > 3 && register.emailInput.getText().toString().matches("[a-zA-Z0-9._-]+@[a-z]+\\.[a-z]+"))
        { register.submitButton.setBackgroundColor(ContextCompat.getColor(register,R.color.green_new)); register.formValid = true; }
        else{ register.submitButton.setBackgroundColor(ContextCompat.getColor(register,R.color.grey_400)); register.formValid = false; }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        // beforeTextChanged sees the text before the edit, so a change that makes the form valid
        // or invalid shows up only once onTextChanged runs.
        if (register.nameInput.getText().length() > 3 && register.emailInput.getText().toString().matches("[a-zA-Z0-9._-]+@[a-z]+\\.[a-z]+"))
        { register.submitButton.setBackgroundColor(ContextCompat.getColor(register,R.color.green_new)); register.formValid = true; }
        else{ register.submitButton.setBackgroundColor(ContextCompat.getColor(register,R.color.grey_400)); register.formValid = false; }
    }

    @Override
    public void afterTextChanged(Editable s) {
        // afterTextChanged is the last callback for an edit, so its outcome is the state that
        // remains.
        if (register.nameInput.getText().length() > 3 && register.emailInput.getText().toString().matches("[a-zA-Z0-9._-]+@[a-z]+\\.[a-z]+"))
        { register.submitButton.setBackgroundColor(ContextCompat.getColor(register,R.color.green_new)); register.formValid = true; }
        else{ register.submitButton.setBackgroundColor(ContextCompat.getColor(register,R.color.grey_400)); register.formValid = false; }
    }
}
