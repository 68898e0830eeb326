/*
 * Holds no state: the constructor accepts a Context and does nothing with it.
 */
package app.shared.core.database;

import android.content.Context;

public class ProfileStore {
    public ProfileStore(Context context) {
    }
}
