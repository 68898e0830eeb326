/*
 * Click handler that does nothing; its constructor ignores the owner passed in.
 */
package app.listeners;

import android.view.View;

public class EmptyClickListener implements View.OnClickListener {
    public EmptyClickListener(ListenerOwner listenerOwner) {
    }

    @Override
    public void onClick(View view) {

    }
}
