package app.dashboard.listeners;

import android.view.View;

import com.dalvelor.madsmaniaadvisor.dashboardmodule.DownLoadProKey;

/**
 * A shared stateless instance; a click only reads a constant and changes nothing.
 */
public final class DownloadProKeyNoOpListener implements View.OnClickListener {
    public static final DownloadProKeyNoOpListener INSTANCE = new DownloadProKeyNoOpListener();

    @Override
    public final void onClick(View v) {
    }
}
