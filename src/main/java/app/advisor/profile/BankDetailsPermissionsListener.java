/*
 * Receives the Dexter result of the multi-permission request made from the bank-details screen.
 * When every requested permission is granted, it asks the activity to open its image-source dialog
 * and then toasts a confirmation. If any permission is missing, no dialog opens and no message is
 * shown. When a rationale would normally be shown, it continues the request straight away without
 * explaining anything first.
 */
package app.advisor.profile;

import android.widget.Toast;

import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;
import com.dalvelor.madsmaniaadvisor.myprofilesection.BankDetails;

import java.util.List;

public class BankDetailsPermissionsListener implements MultiplePermissionsListener {
    public final BankDetails details;

    public BankDetailsPermissionsListener(BankDetails bankDetails) {
        this.details = bankDetails;
    }

    @Override // com.karumi.dexter.listener.multi.MultiplePermissionsListener
    public void onPermissionsChecked(MultiplePermissionsReport multiplePermissionsReport) {
        if (multiplePermissionsReport.areAllPermissionsGranted()) {
            BankDetails bankDetails = this.details;
            bankDetails.showImageSourceDialog();
            Toast.makeText(this.details.getApplicationContext(), "All permissions are granted by user!", Toast.LENGTH_SHORT).show();
        }
        multiplePermissionsReport.isAnyPermissionPermanentlyDenied();
    }

    @Override // com.karumi.dexter.listener.multi.MultiplePermissionsListener
    public void onPermissionRationaleShouldBeShown(List<PermissionRequest> list, PermissionToken permissionToken) {
        // Continuing the token lets the request go on to the system prompt instead of stopping at
        // the rationale step.
        permissionToken.continuePermissionRequest();
    }
}
