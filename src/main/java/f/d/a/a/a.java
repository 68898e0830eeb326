package f.d.a.a;

import android.content.ContentValues;
import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import java.util.Map;

/**
 * The app's own small helpers, kept under the name its callers use. Only the methods that some
 * caller in src/main/java uses are here.
 */
public class a {

    /** Text of the field equals s (not trimmed). */
    public static boolean v0(EditText et, String s) {
        return et.getText().toString().equals(s);
    }

    /** Same as v0. */
    public static boolean w0(EditText et, String s) {
        return et.getText().toString().equals(s);
    }

    /** Trimmed text of the field as an int. */
    public static int e(EditText et) {
        return Integer.parseInt(et.getText().toString().trim());
    }

    /** Text of the field as a float (an amount that may have a decimal point). */
    public static float b(EditText et) {
        return Float.parseFloat(et.getText().toString());
    }

    /** Sets the text, then the duration, and shows the toast. */
    public static void g0(TextView tv, String s, Toast toast, int duration) {
        tv.setText(s);
        toast.setDuration(duration);
        toast.show();
    }

    /** A new toast that shows the given view. */
    public static Toast s(Context ctx, View v) {
        Toast t = new Toast(ctx);
        t.setView(v);
        return t;
    }

    /** Same as s. */
    public static Toast l(Context ctx, View v) {
        Toast t = new Toast(ctx);
        t.setView(v);
        return t;
    }

    public static StringBuilder S(String s) {
        return new StringBuilder(s);
    }

    /** Sets tv to sb + i + s. */
    public static void n0(StringBuilder sb, int i, String s, TextView tv) {
        tv.setText(sb.append(i).append(s).toString());
    }

    /** Puts sb + i + s into map under key. */
    public static void o0(StringBuilder sb, int i, String s, Map<String, String> map, String key) {
        map.put(key, sb.append(i).append(s).toString());
    }

    /** A ContentValues holding the one pair k = v. */
    public static ContentValues i(String k, String v) {
        ContentValues cv = new ContentValues();
        cv.put(k, v);
        return cv;
    }
}
