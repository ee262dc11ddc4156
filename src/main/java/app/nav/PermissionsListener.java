/*
 * Receives the result of the gift page's camera and storage permission request.
 */
package app.nav;

import android.widget.Toast;

import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;
import com.dalvelor.madsmaniaadvisor.creategiftpage.CreateGiftPage;

import java.util.List;

public class PermissionsListener implements MultiplePermissionsListener {
    public final CreateGiftPage page;

    public PermissionsListener(CreateGiftPage page) {
        this.page = page;
    }

    public void onPermissionRationaleShouldBeShown(List<PermissionRequest> requests, PermissionToken token) {
        // Continuing without showing a rationale lets the system prompt appear directly.
        token.continuePermissionRequest();
    }

    public void onPermissionsChecked(MultiplePermissionsReport report) {
        // The picker opens only when all requested permissions are granted; if any is denied, the
        // page stays as it was and shows no message.
        if (report.areAllPermissionsGranted()) {
            this.page.showImageSourceDialog();
            Toast.makeText(this.page.getApplicationContext(), "All permissions are granted by user!", Toast.LENGTH_SHORT).show();
        }

        report.isAnyPermissionPermanentlyDenied();
    }
}
