/*
 * Click handler that lets one of three screens, the gift page, bank details or profile editing,
 * open its image-source picker. Each constructor fixes both the mode and the target. onClick picks
 * the branch by mode, casts the target back, and either opens the picker or starts a Dexter
 * request for the camera permission and both external storage permissions. Each screen gets its
 * own pair of result and error listeners, so the steps after the request are decided in those
 * classes.
 */
package app.nav;

import android.content.pm.PackageManager;
import android.view.View;

import com.karumi.dexter.Dexter;
import com.dalvelor.madsmaniaadvisor.creategiftpage.CreateGiftPage;
import com.dalvelor.madsmaniaadvisor.myprofilesection.BankDetails;
import com.dalvelor.madsmaniaadvisor.myprofilesection.EditProfile;

import app.advisor.profile.BankDetailsErrorListener;
import app.advisor.profile.BankDetailsPermissionsListener;
import app.advisor.profile.EditProfileErrorListener;
import app.advisor.profile.EditProfilePermissionsListener;

/**
 * Only the constructors set mode, and each pairs it with its own target type, so the casts below
 * always match. A granted camera permission opens the picker at once. Any other value first asks
 * for the camera and storage permissions, and the listeners carry on from there.
 */
public final class PermissionClickListener implements View.OnClickListener {
    public final int mode;
    /**
     * Typed as Object because it holds whichever activity the constructor received; only mode
     * tells which cast applies.
     */
    public final Object target;
    /**
     * Permission state as it was passed in at construction; a click compares this stored value
     * with PERMISSION_GRANTED and never queries it again.
     */
    public final int cameraPermission;

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0: {
                CreateGiftPage page = (CreateGiftPage) this.target;
                if (this.cameraPermission == PackageManager.PERMISSION_GRANTED) {
                    page.showImageSourceDialog();
                } else {
                    // onSameThread has Dexter report back on the thread that called check, here
                    // the one handling the click; results reach PermissionsListener, and request
                    // errors reach PermissionErrorListener.
                    Dexter.withActivity(page)
                            .withPermissions("android.permission.CAMERA",
                                    "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE")
                            .withListener(new PermissionsListener(page)).withErrorListener(new PermissionErrorListener(page)).onSameThread().check();
                }
                return;
            }
            case 1: {
                BankDetails bankDetails = (BankDetails) this.target;
                if (this.cameraPermission == PackageManager.PERMISSION_GRANTED) {
                    bankDetails.showImageSourceDialog();
                } else {
                    Dexter.withActivity(bankDetails)
                            .withPermissions("android.permission.CAMERA",
                                    "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE")
                            .withListener(new BankDetailsPermissionsListener(bankDetails)).withErrorListener(new BankDetailsErrorListener(bankDetails)).onSameThread().check();
                }
                return;
            }
            // Only the EditProfile constructor sets mode 2, which this default branch handles.
            default: {
                EditProfile editProfile = (EditProfile) this.target;
                if (this.cameraPermission == PackageManager.PERMISSION_GRANTED) {
                    editProfile.showImageSourceDialog();
                } else {
                    Dexter.withActivity(editProfile)
                            .withPermissions("android.permission.CAMERA",
                                    "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE")
                            .withListener(new EditProfilePermissionsListener(editProfile)).withErrorListener(new EditProfileErrorListener(editProfile)).onSameThread().check();
                }
                return;
            }
        }
    }

    /**
     * Mode 1 selects the bank-details branch in onClick.
     */
    public PermissionClickListener(BankDetails bankDetails, int cameraPermission) {
        this.mode = 1;
        this.target = bankDetails;
        this.cameraPermission = cameraPermission;
    }

    public PermissionClickListener(EditProfile editProfile, int cameraPermission) {
        this.mode = 2;
        this.target = editProfile;
        this.cameraPermission = cameraPermission;
    }

    public PermissionClickListener(CreateGiftPage createGiftPage, int cameraPermission) {
        this.mode = 0;
        this.target = createGiftPage;
        this.cameraPermission = cameraPermission;
    }

}
