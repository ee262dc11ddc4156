/*
 * Click handler for one KYC upload slot that records which slot was tapped, then opens the
 * image-source choice or asks for permissions.
 */
package app.advisor.profile;

import android.content.pm.PackageManager;
import android.view.View;

import com.dalvelor.madsmaniaadvisor.myprofilesection.KycDocPage;

/**
 * Picks a KYC attachment. docIndex 0..3 (identity, address, PAN, qualification) becomes
 * selectedDocType "1".."4", which onActivityResult uses to choose the field for the image path.
 */
public final class DocPickClickListener implements View.OnClickListener {
    public final KycDocPage page;
    public final int cameraPermission;
    public final int docIndex;

    public DocPickClickListener(KycDocPage page, int cameraPermission, int docIndex) {
        this.page = page;
        this.cameraPermission = cameraPermission;
        this.docIndex = docIndex;
    }

    @Override
    public void onClick(View view) {
        page.selectedDocType = String.valueOf(docIndex + 1);
        // cameraPermission is the value passed in when the listener was built, so a grant made
        // later is not seen until a new listener is created.
        if (cameraPermission == PackageManager.PERMISSION_GRANTED) {
            page.showImageSourceDialog();
        } else {
            page.requestCameraAndStoragePermissions();
        }
    }
}
