/*
 * Opens the Sabtenammm activity from Register on click. No extras or intent flags are set, and
 * Register itself is not finished.
 */
package app.listeners2;

import android.content.Intent;
import android.view.View;

import com.example.jazireh.login.Register;
import com.example.jazireh.login.Sabtenammm;

public class RegisterOpenSabtenammmClickListener implements View.OnClickListener
{
    final Register register;
    public RegisterOpenSabtenammmClickListener(final Register register)
    { this.register = register; }

    @Override
    public void onClick(View view) {
        Intent i = new Intent(register, Sabtenammm.class);
        register.startActivity(i);
    }
}
