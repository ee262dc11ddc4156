package app.dashboard.listeners;

import android.view.View;

/**
 * A shared stateless instance; a click changes nothing.
 */
public final class DownloadProKeyNoOpListener implements View.OnClickListener {
    public static final DownloadProKeyNoOpListener INSTANCE = new DownloadProKeyNoOpListener();

    @Override
    public final void onClick(View v) {
    }
}
