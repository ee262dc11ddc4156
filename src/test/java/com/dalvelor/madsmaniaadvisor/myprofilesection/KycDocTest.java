/*
 * Tests the KYC screen: it prefills advisor fields from the stored advisor and checks fields in a
 * fixed order, showing one toast per missing item. Attachments are camera pictures stored as .jpg
 * paths under the app's files directory. On success the document names, paths, PAN number and a
 * KYC flag are written onto the last advisor record. The ProfileScreens helpers store the advisor,
 * grant the camera, pick pictures, set spinners and text, and read back toasts and records. idle()
 * runs after setup so the stored values are on screen before they are read. The upload and sync
 * screens are also opened and closed.
 */
package com.dalvelor.madsmaniaadvisor.myprofilesection;

import static com.dalvelor.madsmaniaadvisor.myprofilesection.ProfileScreens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.dalvelor.madsmaniaadvisor.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import model.AdvisorRecord;

@RunWith(RobolectricTestRunner.class)
public class KycDocTest {

    @Test
    public void kycDocumentsWithTheirAttachmentsAreSavedOnTheAdvisor() {
        storeAdvisor("Anna Bell", "A1", "old123");
        grantCamera();
        KycDocPage screen = Robolectric.setupActivity(KycDocPage.class);
        idle();
        // Name, gym ID and email are filled in from the advisor that storeAdvisor saved.
        assertEquals("Anna Bell|A1|anna@mail.example", String.join("|", text(screen, R.id.advisorName),
                text(screen, R.id.advisorGymID), text(screen, R.id.etxEmail)));
        // Spinner positions decide the saved document names: identity 1, address 5 and
        // qualification 3 are stored as the names asserted below.
        select(screen, R.id.proofOfIdentitySpinner, 1);
        select(screen, R.id.proofOfAddressSpinner, 5);
        select(screen, R.id.qualificationSpinner, 3);
        type(screen, R.id.etxPanCardNumber, "ABCDE1234F");
        int[] attachments = {R.id.etxAttachProofOfIdentityDoc, R.id.etxAttachProofOfAddress,
                R.id.etxAttachPanCardImage, R.id.etxQualificationProof};
        String[] paths = new String[4];
        for (int i = 0; i < 4; i++) {
            // Each pick writes a .jpg path under getFilesDir into that attachment field.
            pickPicture(screen, attachments[i]);
            paths[i] = text(screen, attachments[i]);
            assertTrue(paths[i], paths[i].endsWith(".jpg")
                    && paths[i].startsWith(screen.getFilesDir().getPath())); // not in shared storage
        }
        // A camera result carrying no thumbnail leaves the last attachment path as it was.
        screen.onActivityResult(2, Activity.RESULT_OK, new Intent()); // no thumbnail
        assertEquals(paths[3], text(screen, attachments[3]));

        assertEquals("Kyc updated successfully", clickAndToast(screen, R.id.btn_update));

        AdvisorRecord saved = lastAdvisor();
        // Each document name is saved next to its own picture path, and isKycUpdated is saved as
        // "1".
        assertEquals(String.join("|", "Aadhaar Card", paths[0], "Utility Bill", paths[1], "ABCDE1234F", paths[2],
                        "Graduate", paths[3], "1"),
                String.join("|", saved.poiDocName, saved.poiDocImageFilename, saved.poaDocName,
                        saved.poaDocImageFilename, saved.panNumber, saved.panImageFilename, saved.qualification,
                        saved.qualiImageFilename, saved.isKycUpdated));
    }

    @Test
    public void theKycFormAsksForEachDocumentInTurn() {
        storeAdvisor("Anna Bell", "A1", "old123");
        KycDocPage screen = Robolectric.setupActivity(KycDocPage.class);
        idle();
        // Each step pairs a field with the toast expected while that field is the first empty one.
        Object[][] steps = {{R.id.advisorName, "Please Enter Your Name"}, {R.id.advisorGymID, "Please enter your Gym ID"},
                {R.id.etxEmail, "Please enter email"}, {R.id.etxMobile, "Please enter mobile number"},
                {R.id.proofOfIdentitySpinner, "Please Select Identity"},
                {R.id.etxAttachProofOfIdentityDoc, "Please Select Identity Image"},
                {R.id.proofOfAddressSpinner, "Please select address"},
                {R.id.etxAttachProofOfAddress, "Please select address image"},
                {R.id.etxPanCardNumber, "Please enter your PAN Card Number"},
                {R.id.etxAttachPanCardImage, "Please select PAN card image"},
                {R.id.qualificationSpinner, "Please select qualification"},
                {R.id.etxQualificationProof, "Please select qualification image"}};
        // The first four fields come prefilled, so they are cleared to make the checks start at
        // the name.
        for (int i = 0; i < 4; i++) {
            type(screen, (Integer) steps[i][0], "");
        }
        // Each click must show that step's toast. The field is then filled, a spinner at position
        // 1 and anything else with "x", which moves the first gap forward; attachment fields
        // accept typed text.
        for (Object[] step : steps) {
            assertEquals(step[1], clickAndToast(screen, R.id.btn_update));
            if (screen.findViewById((Integer) step[0]) instanceof android.widget.Spinner) {
                select(screen, (Integer) step[0], 1);
            } else {
                type(screen, (Integer) step[0], "x");
            }
        }
        assertEquals("Kyc updated successfully", clickAndToast(screen, R.id.btn_update));
    }

    @Test
    public void uploadFileOpensTheUploadScreenAndEachScreenGoesBack() {
        KycDocPage kyc = Robolectric.setupActivity(KycDocPage.class);
        // Called without a view; it starts UploadKycDoc, and that intent is captured before the
        // KYC screen is closed.
        kyc.upLoadFile(null);
        Intent upload = shadowOf(kyc).getNextStartedActivity();
        kyc.findViewById(R.id.imgbackbtn).performClick();
        assertTrue(kyc.isFinishing());
        assertEquals(UploadKycDoc.class.getName(), upload.getComponent().getClassName());
        // The upload screen is built from the captured intent, so it starts the way the KYC screen
        // launched it.
        UploadKycDoc uploadScreen = Robolectric.buildActivity(UploadKycDoc.class, upload).setup().get();
        assertEquals("Upload File", text(uploadScreen, R.id.txtheader));
        uploadScreen.findViewById(R.id.imgbackbtn).performClick();
        assertTrue(uploadScreen.isFinishing());

        SyncData sync = Robolectric.setupActivity(SyncData.class);
        assertEquals("Sync Data", text(sync, R.id.txtheader));
        sync.findViewById(R.id.imgbackbtn).performClick();
        assertTrue(sync.isFinishing());
    }
}
