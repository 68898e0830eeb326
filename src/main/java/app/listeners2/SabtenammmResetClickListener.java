/*
 * Returns Sabtenammm from the code step to the phone step. The code layout and secondary button
 * are hidden, the phone layout and action button are shown, and the action button gets a new
 * label.
 */
package app.listeners2;

import android.view.View;

import com.example.jazireh.login.Sabtenammm;

public class SabtenammmResetClickListener implements View.OnClickListener
{
    final Sabtenammm sabtenammm;
    public SabtenammmResetClickListener(final Sabtenammm sabtenammm)
    {
        this.sabtenammm = sabtenammm;
    }
    @Override
    public void onClick(View view) {
        sabtenammm.codeLayout.setVisibility(View.GONE);
        sabtenammm.phoneLayout.setVisibility(View.VISIBLE);
        // Only firstInput is cleared; secondInput, thirdInput and fourthInput keep their text.
        sabtenammm.firstInput.setText("");
        sabtenammm.secondaryButton.setVisibility(View.GONE);
        sabtenammm.actionButton.setVisibility(View.VISIBLE);
        sabtenammm.actionButton.setText("ثبت شماره");
    }
}
