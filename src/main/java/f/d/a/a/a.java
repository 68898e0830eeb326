package f.d.a.a;

import android.content.ContentValues;
import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import java.util.Map;

import app.util.ToastHelper;

/**
 * The app's own small helpers, kept under the name its callers use; the ones that app.util.ToastHelper
 * also has are handed on to it. Only the methods that some caller in src/main/java uses are here.
 */
public class a {

    public static boolean v0(EditText et, String s) {
        return ToastHelper.textEquals(et, s);
    }

    public static boolean w0(EditText et, String s) {
        return ToastHelper.textEquals(et, s);
    }

    public static int e(EditText et) {
        return ToastHelper.textToInt(et);
    }

    public static float b(EditText et) {
        return ToastHelper.getFloat(et);
    }

    public static void g0(TextView tv, String s, Toast toast, int duration) {
        ToastHelper.showToast(tv, s, toast, duration);
    }

    public static Toast s(Context ctx, View v) {
        return ToastHelper.createToast(ctx, v);
    }

    public static Toast l(Context ctx, View v) {
        return ToastHelper.createToast(ctx, v);
    }

    public static StringBuilder S(String s) {
        return ToastHelper.newBuilder(s);
    }

    public static void n0(StringBuilder sb, int i, String s, TextView tv) {
        ToastHelper.appendAndSetText(sb, i, s, tv);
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
