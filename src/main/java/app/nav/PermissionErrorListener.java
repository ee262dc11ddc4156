/*
 * Reports any Dexter permission-request error on the gift page with a short generic toast; the
 * error itself is not inspected, and no other step follows.
 */
package app.nav;

import android.widget.Toast;

import com.karumi.dexter.listener.DexterError;
import com.karumi.dexter.listener.PermissionRequestErrorListener;
import com.dalvelor.madsmaniaadvisor.creategiftpage.CreateGiftPage;

public class PermissionErrorListener implements PermissionRequestErrorListener {
    public final CreateGiftPage page;

    public PermissionErrorListener(CreateGiftPage page) {
        this.page = page;
    }

    public void onError(DexterError error) {
        Toast.makeText(this.page.getApplicationContext(), "Some Error! ", Toast.LENGTH_SHORT).show();
    }
}
