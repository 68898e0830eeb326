package app.support.common.helper;

import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import app.util.ToastHelper;

/** Profile's name for the shared helpers of app.util.ToastHelper. */
public final class GeneralUtils {

    private GeneralUtils() {
    }

    public static StringBuilder newBuilder(String text) {
        return ToastHelper.newBuilder(text);
    }

    public static Toast createToast(Context context, View view) {
        return ToastHelper.createToast(context, view);
    }

    public static void showToast(TextView textView, String text, Toast toast, int duration) {
        ToastHelper.showToast(textView, text, toast, duration);
    }

    public static String formatTime(String key) {
        return ToastHelper.lookup(key);
    }

    public static boolean isEmpty(EditText input, String text) {
        return ToastHelper.textEquals(input, text);
    }

    public static int readInt(EditText input) {
        return ToastHelper.textToInt(input);
    }

    public static void appendIntAndSet(StringBuilder builder, int value, String suffix, TextView textView) {
        ToastHelper.appendAndSetText(builder, value, suffix, textView);
    }

    public static void appendFloatAndSet(StringBuilder builder, float value, String suffix, TextView textView) {
        textView.setText(builder.append(value).append(suffix).toString());
    }
}
