package app.core.base.helpers;

import android.content.Context;

/** Built by Contact_Us; no member of it is used. */
public class ContactHelper {
    public final Context context;

    public ContactHelper(Context context) {
        this.context = context;
    }
}
