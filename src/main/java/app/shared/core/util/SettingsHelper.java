/*
 * An empty class whose constructor takes a Context and ignores it.
 */
package app.shared.core.util;

import android.content.Context;

public class SettingsHelper {
    public SettingsHelper(Context context) {
    }
}
