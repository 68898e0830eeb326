package app.common.util.helpers;

import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

/** Another name used by some listeners2 files for the helpers of app.util.ToastHelper. */
public final class ToastHelper {

    private ToastHelper() {
    }

    public static void showMessage(TextView textView, String text, Toast toast, int duration) {
        app.util.ToastHelper.showToast(textView, text, toast, duration);
    }

    public static StringBuilder newBuilder(String text) {
        return app.util.ToastHelper.newBuilder(text);
    }

    public static boolean isEmptyInput(EditText input, String text) {
        return app.util.ToastHelper.textEquals(input, text);
    }

    public static int getIntValue(EditText input) {
        return app.util.ToastHelper.textToInt(input);
    }

    public static Toast makeToast(Context context, View view) {
        return app.util.ToastHelper.createToast(context, view);
    }

    public static void appendToView(StringBuilder builder, int value, String suffix, TextView textView) {
        app.util.ToastHelper.appendAndSetText(builder, value, suffix, textView);
    }
}
