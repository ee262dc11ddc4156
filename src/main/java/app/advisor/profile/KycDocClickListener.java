/*
 * Handles the two buttons of the KYC document screen: action 0 validates and saves, and any other
 * action goes back. Saving copies the trimmed text inputs into the activity's fields and checks
 * twelve values in a fixed order, showing a toast for the first blank one only. The identity,
 * address and qualification document names come from activity fields set elsewhere, not from
 * inputs read here. When all checks pass, document names, image file names and the PAN number are
 * written into the advisorTable row matching the entered gym ID, isKycUpdated is set in the same
 * transaction, and the activity is recreated.
 */
package app.advisor.profile;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.view.View;
import android.widget.Toast;

import com.dalvelor.madsmaniaadvisor.myprofilesection.KycDocPage;

public final class KycDocClickListener implements View.OnClickListener {
    /**
     * 0 saves; every other value goes back.
     */
    public final int action;
    public final KycDocPage owner;

    public KycDocClickListener(KycDocPage kycDocPage, int action) {
        this.action = action;
        this.owner = kycDocPage;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        if (this.action == 0) {
            KycDocPage kycDocPage = this.owner;
            boolean valid = false;
            // Trimming means an input holding only spaces counts as blank in the checks below.
            kycDocPage.advisorName = kycDocPage.advisorNameEdit.getText().toString().trim();
            kycDocPage.gymId = kycDocPage.advisorGymIdEdit.getText().toString().trim();
            kycDocPage.emailAddress = kycDocPage.emailEdit.getText().toString().trim();
            kycDocPage.mobileNumber = kycDocPage.mobileEdit.getText().toString().trim();
            kycDocPage.panImagePath = kycDocPage.panCardImageEdit.getText().toString().trim();
            kycDocPage.panCardNumber = kycDocPage.panCardNumberEdit.getText().toString().trim();
            kycDocPage.addressImagePath = kycDocPage.addressProofEdit.getText().toString().trim();
            kycDocPage.identityImagePath = kycDocPage.identityProofEdit.getText().toString().trim();
            kycDocPage.qualificationImagePath = kycDocPage.qualificationProofEdit.getText().toString().trim();
            // gymIdText reads the gym ID input; the second check tests it.
            kycDocPage.gymIdText = kycDocPage.advisorGymIdEdit.getText().toString().trim();
            // Checks stop at the first blank value. For example, with an identity document chosen
            // but no identity image path, only the identity-image toast shows and nothing after it
            // is checked. identityDocName, addressDocName and qualification must already be
            // non-null strings on the activity, because equalsIgnoreCase is called on them.
            if (kycDocPage.advisorName.equalsIgnoreCase("")) {
                Toast.makeText(kycDocPage, "Please Enter Your Name", Toast.LENGTH_SHORT).show();
            } else if (kycDocPage.gymIdText.equalsIgnoreCase("")) {
                Toast.makeText(kycDocPage, "Please enter your Gym ID", Toast.LENGTH_SHORT).show();
            } else if (kycDocPage.emailAddress.equalsIgnoreCase("")) {
                Toast.makeText(kycDocPage, "Please enter email", Toast.LENGTH_SHORT).show();
            } else if (kycDocPage.mobileNumber.equalsIgnoreCase("")) {
                Toast.makeText(kycDocPage, "Please enter mobile number", Toast.LENGTH_SHORT).show();
            } else if (kycDocPage.identityDocName.equalsIgnoreCase("")) {
                Toast.makeText(kycDocPage, "Please Select Identity", Toast.LENGTH_SHORT).show();
            } else if (kycDocPage.identityImagePath.equalsIgnoreCase("")) {
                Toast.makeText(kycDocPage, "Please Select Identity Image", Toast.LENGTH_SHORT).show();
            } else if (kycDocPage.addressDocName.equalsIgnoreCase("")) {
                Toast.makeText(kycDocPage, "Please select address", Toast.LENGTH_SHORT).show();
            } else if (kycDocPage.addressImagePath.equalsIgnoreCase("")) {
                Toast.makeText(kycDocPage, "Please select address image", Toast.LENGTH_SHORT).show();
            } else if (kycDocPage.panCardNumber.equalsIgnoreCase("")) {
                Toast.makeText(kycDocPage, "Please enter your PAN Card Number", Toast.LENGTH_SHORT).show();
            } else if (kycDocPage.panImagePath.equalsIgnoreCase("")) {
                Toast.makeText(kycDocPage, "Please select PAN card image", Toast.LENGTH_SHORT).show();
            } else if (kycDocPage.qualification.equalsIgnoreCase("")) {
                Toast.makeText(kycDocPage, "Please select qualification", Toast.LENGTH_SHORT).show();
            } else if (kycDocPage.qualificationImagePath.equalsIgnoreCase("")) {
                Toast.makeText(kycDocPage, "Please select qualification image", Toast.LENGTH_SHORT).show();
            } else {
                valid = true;
            }
            if (valid) {
                // Name, email and mobile only had to be filled in; they are not among the values
                // written below.
                SQLiteOpenHelper advisorDbHelper = kycDocPage.advisorDbHelper;
                String identityDocName = kycDocPage.identityDocName;
                String identityImageFile = kycDocPage.identityImagePath;
                String addressDocName = kycDocPage.addressDocName;
                String advisorId = kycDocPage.gymId;
                String addressImageFile = kycDocPage.addressImagePath;
                String panCardNumber = kycDocPage.panCardNumber;
                String qualification = kycDocPage.qualification;
                String panImageFile = kycDocPage.panImagePath;
                String qualificationImageFile = kycDocPage.qualificationImagePath;
                SQLiteDatabase writableDatabase = advisorDbHelper.getWritableDatabase();
                try {
                    writableDatabase.beginTransaction();
                    ContentValues contentValues = new ContentValues();
                    contentValues.put("poidocname", identityDocName);
                    contentValues.put("poidocimagefilename", identityImageFile);
                    contentValues.put("poadocname", addressDocName);
                    contentValues.put("poadocimagefilename", addressImageFile);
                    contentValues.put("advisorpannumber", panCardNumber);
                    contentValues.put("advisorpanimagefilename", panImageFile);
                    contentValues.put("advisorId", advisorId);
                    contentValues.put("advisorqualification", qualification);
                    contentValues.put("advisorqualiimagefilename", qualificationImageFile);
                    // Set to the string 1 on every successful save from this screen.
                    contentValues.put("isKycUpdated", "1");
                    // Only an existing row whose advisorId equals the entered gym ID is changed.
                    // With no match, nothing is written and no error is raised.
                    writableDatabase.update("advisorTable", contentValues, "advisorId=?", new String[]{advisorId});
                    writableDatabase.setTransactionSuccessful();
                    writableDatabase.endTransaction();
                } finally {
                    // The database is closed whether or not the update threw.
                    writableDatabase.close();
                }
                Toast.makeText(kycDocPage.getApplicationContext(), "Kyc updated successfully", Toast.LENGTH_SHORT).show();
                kycDocPage.recreate();
            }
        } else {
            KycDocPage kycDocPage = this.owner;
            kycDocPage.onBackPressed();
        }
    }
}
