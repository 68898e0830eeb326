/*
 * Keeps the text field edtValue and the seek bar seekValue in step on a Hadaf_Varzeshi screen as
 * the text changes. Typing in the focused field marks the text as the edit source. Text made only
 * of ASCII digits is stored in screen.value and, when the text is the source, copied to the bar.
 * Empty or non-digit text shows a deny toast and drops the bar to 0. The editingText and
 * editingSeekBar flags, shared with WeightSeekBarListener, keep the two listeners from pushing
 * each other's updates back.
 */
package app.goal.clicks;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.example.jazireh.Hadaf.Hadaf_Varzeshi;
import com.example.jazireh.R;

import app.util.ToastHelper;

public class WeightInputWatcher implements TextWatcher {
    public final Hadaf_Varzeshi screen;
    public WeightInputWatcher(Hadaf_Varzeshi hadaf_varzeshi) {
        this.screen = hadaf_varzeshi;
    }
    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int before, int count) {}
    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        // Focus is the only signal of a user edit. Text written by the seek bar listener arrives
        // after that listener made the field unfocusable, so the flags stay as it set them.
        if (screen.edtValue.hasFocus()) {
            screen.editingText = true;
            screen.editingSeekBar = false;
        }
        if (!ToastHelper.textEquals(screen.edtValue, "")){
            String text = screen.edtValue.getText().toString().trim();
            // Accept only the digits 0-9
            String[] digits = {"0", "1", "2", "3", "4", "5", "6", "7", "8", "9"};
            boolean isNumber = true;
            for (char ch : text.toCharArray()) {
                boolean isDigit = false;
                for (String digit : digits) {
                    if (digit.charAt(0) == ch) {
                        isDigit = true;
                        break;
                    }
                }
                if (!isDigit) {
                    isNumber = false;
                    break;
                }
            }
            if (isNumber) {
                screen.value = ToastHelper.textToInt(screen.edtValue);
                if (screen.editingText && !screen.editingSeekBar) {
                    // The bar tops out at 2000. For example, "2500" stores 2500 in value but sets
                    // progress 2000, while "150" sets 150.
                    if(screen.value <= 2000) {
                        screen.seekValue.setProgress(screen.value);
                    } else {
                        screen.seekValue.setProgress(2000);
                    }
                }
            } else {
                LayoutInflater inflater = (LayoutInflater) screen.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                View layout = inflater.inflate(R.layout.toast_custom_deny, null);
                Toast toast = new Toast(screen);
                toast.setView(layout);
                TextView message = toast.getView().findViewById(R.id.txt_customToastDeny);
                ToastHelper.showToast(message,"\u0644\u0637\u0641\u0627 \u0645\u0642\u0627\u062f\u06cc\u0631 \u0635\u062d\u06cc\u062d \u0648\u0627\u0631\u062f \u06a9\u0646\u06cc\u062f", toast, Toast.LENGTH_SHORT);
                if (screen.editingText && !screen.editingSeekBar) {
                    screen.seekValue.setProgress(0);
                }
            }
        } else {
            LayoutInflater inflater = (LayoutInflater) screen.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View layout = inflater.inflate(R.layout.toast_custom_deny, null);
            Toast toast = new Toast(screen);
            toast.setView(layout);
            TextView message = toast.getView().findViewById(R.id.txt_customToastDeny);
            ToastHelper.showToast(message, "\u0647\u06cc\u0686 \u0645\u0642\u062f\u0627\u0631\u06cc \u0648\u0627\u0631\u062f \u0646\u06a9\u0631\u062f\u0647 \u0627\u06cc\u062f", toast, Toast.LENGTH_SHORT);
            if (screen.editingText && !screen.editingSeekBar) {
                screen.seekValue.setProgress(0);
            }
        }
    }
    @Override
    public void afterTextChanged(Editable editable) {}
}
