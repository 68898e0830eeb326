/*
 * An empty class whose constructor takes a Context and ignores it.
 */
package app.shared.core.loader;

import android.content.Context;

public class ProfileLoader {
    public ProfileLoader(Context context) {
    }
}
