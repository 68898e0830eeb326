/*
 * Static helpers shared by the screens. They build and show toasts with custom views, write
 * builder-plus-value-plus-suffix text into views or maps, and read and check numbers typed into
 * EditTexts. They also format the current date or time, size dialogs, and write single values to
 * ContentValues or SharedPreferences. The class holds no state, and its private constructor keeps
 * it from being instantiated.
 */
package app.util;

import android.content.ContentValues;
import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import com.example.jazireh.login.Profile;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Map;

/** The app's shared toast, text and number helpers. */
public final class ToastHelper {

    private ToastHelper() {
    }

    /**
     * The toast takes its whole look from the given inflated layout; callers then find the text
     * view inside that layout and pass it to showToast.
     */
    public static Toast createToast(Context context, View view) {
        Toast toast = new Toast(context);
        toast.setView(view);
        return toast;
    }

    /**
     * The text is set before show, so the toast appears already filled; duration takes
     * Toast.LENGTH_SHORT or LENGTH_LONG.
     */
    public static void showToast(TextView textView, String text, Toast toast, int duration) {
        textView.setText(text);
        toast.setDuration(duration);
        toast.show();
    }

    public static StringBuilder newBuilder(String text) {
        return new StringBuilder(text);
    }

    /**
     * Appends to the builder passed in, so any text it already holds stays as a prefix: an empty
     * builder, 172 and " cm " give "172 cm ".
     */
    public static void appendAndSetText(StringBuilder builder, int value, String suffix, TextView textView) {
        textView.setText(builder.append(value).append(suffix).toString());
    }

    /**
     * Float overload: a float always prints with a decimal, so 70 shows as "70.0 kg " and 72.5 as
     * "72.5 kg ".
     */
    public static void appendAndSetText(StringBuilder builder, float value, String suffix, TextView textView) {
        textView.setText(builder.append(value).append(suffix).toString());
    }

    /** Puts builder + value + suffix into map under key. */
    public static void appendAndPut(StringBuilder builder, int value, String suffix, Map<String, String> map, String key) {
        map.put(key, builder.append(value).append(suffix).toString());
    }

    /**
     * Shows the SeekBar's current progress through the int overload, e.g. progress 30, an empty
     * builder and " min" give "30 min".
     */
    public static void appendProgressAndSetText(SeekBar bar, StringBuilder builder, String suffix, TextView textView) {
        appendAndSetText(builder, bar.getProgress(), suffix, textView);
    }

    /**
     * owner is not read; the text comes out the same as from the float appendAndSetText.
     */
    public static void setAmountText(Object owner, float value, StringBuilder builder, String suffix, TextView textView) {
        textView.setText(builder.append(value).append(suffix).toString());
    }

    public static boolean textEquals(EditText input, String text) {
        return input.getText().toString().equals(text);
    }

    public static float getFloat(EditText input) {
        // Float.parseFloat throws NumberFormatException on empty or non-numeric text, so callers
        // check the field first, as SaveWorkoutClickListener does with textEquals and isValid.
        return Float.parseFloat(input.getText().toString());
    }


    public static int textToInt(EditText input) {
        // Surrounding spaces are trimmed before parsing; empty or non-integer text still throws
        // NumberFormatException.
        return Integer.parseInt(input.getText().toString().trim());
    }

    /** Profile.isValidInput's rule on the field's text. */
    public static boolean isValid(EditText input, Context context, String mode) {
        // context is not passed on; null goes as isValidInput's first argument.
        return Profile.isValidInput(null, mode, input.getText().toString());
    }

    /** "time" gives the time of day (HH:mm:ss); anything else today's date (yyyy/MM/dd), the app's formats. */
    public static String formatNow(String what) {
        // Locale.US keeps the digits Western whatever the device language, so the strings match
        // the dates and times stored in the databases; a new formatter per call shares no
        // SimpleDateFormat state.
        return new SimpleDateFormat(what.equals("time") ? "HH:mm:ss" : "yyyy/MM/dd", Locale.US).format(new Date());
    }

    public static void prepareDialog(android.app.Dialog dialog, int layout, int width, int height, int background) {
        dialog.setContentView(layout);
        // getWindow is used only after setContentView; width and height are window layout values
        // such as ViewGroup.LayoutParams.MATCH_PARENT or pixel sizes.
        dialog.getWindow().setLayout(width, height);
        dialog.getWindow().setBackgroundDrawableResource(background);
    }

    /** A ContentValues holding the one pair key = value. */
    public static ContentValues contentValuesOf(String key, String value) {
        ContentValues values = new ContentValues();
        values.put(key, value);
        return values;
    }

    public static void putString(android.content.SharedPreferences prefs, String key, String value) {
        // apply queues the write and returns at once, without a success result.
        prefs.edit().putString(key, value).apply();
    }
}
