/*
 * Reports any failed Dexter permission request on the profile-editing screen with the same short
 * generic toast, shown through the application context; the error object itself is never
 * inspected.
 */
package app.advisor.profile;

import android.widget.Toast;

import com.karumi.dexter.listener.DexterError;
import com.karumi.dexter.listener.PermissionRequestErrorListener;
import com.dalvelor.madsmaniaadvisor.myprofilesection.EditProfile;

public class EditProfileErrorListener implements PermissionRequestErrorListener {
    public final EditProfile profile;

    public EditProfileErrorListener(EditProfile editProfile) {
        this.profile = editProfile;
    }

    @Override // com.karumi.dexter.listener.PermissionRequestErrorListener
    public void onError(DexterError dexterError) {
        Toast.makeText(this.profile.getApplicationContext(), "Some Error! ", Toast.LENGTH_SHORT).show();
    }
}
