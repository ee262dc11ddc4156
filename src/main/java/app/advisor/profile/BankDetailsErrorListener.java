/*
 * Reports any failed Dexter permission request on the bank-details screen with the same short
 * generic toast, shown through the application context; the error object itself is never
 * inspected.
 */
package app.advisor.profile;

import android.widget.Toast;

import com.karumi.dexter.listener.DexterError;
import com.karumi.dexter.listener.PermissionRequestErrorListener;
import com.dalvelor.madsmaniaadvisor.myprofilesection.BankDetails;

public class BankDetailsErrorListener implements PermissionRequestErrorListener {
    public final BankDetails details;

    public BankDetailsErrorListener(BankDetails bankDetails) {
        this.details = bankDetails;
    }

    @Override // com.karumi.dexter.listener.PermissionRequestErrorListener
    public void onError(DexterError dexterError) {
        Toast.makeText(this.details.getApplicationContext(), "Some Error! ", Toast.LENGTH_SHORT).show();
    }
}
