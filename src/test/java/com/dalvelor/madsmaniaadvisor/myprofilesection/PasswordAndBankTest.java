/*
 * Tests the password and bank screens. The password change checks its fields in order, compares
 * the current password with the stored advisor's and writes the new one onto the last advisor
 * record. The bank form checks its fields in screen order and attaches a cheque picture. On
 * success it inserts one row into advisorBankDetailsTable, read back through AdvisorDbHelper. Each
 * test first stores an advisor with storeAdvisor, because both screens work on that record.
 */
package com.dalvelor.madsmaniaadvisor.myprofilesection;

import static com.dalvelor.madsmaniaadvisor.myprofilesection.ProfileScreens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;

import com.dalvelor.madsmaniaadvisor.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import app.welteto.AdvisorDbHelper;
import support.MediaStoreStandIn;

@RunWith(RobolectricTestRunner.class)
public class PasswordAndBankTest {

    @Test
    public void aChangedPasswordIsThePasscodeLoginComparesWith() {
        storeAdvisor("Anna Bell", "A1", "old123");
        MyPassword screen = Robolectric.setupActivity(MyPassword.class);
        // The current password field starts empty and is not prefilled from the stored advisor.
        assertEquals("", text(screen, R.id.currentpsw));

        type(screen, R.id.currentpsw, "old123");
        type(screen, R.id.Newpsw, "new456");
        type(screen, R.id.newConfirmPsw, "new456");

        // On success the new password replaces the stored one.
        assertEquals("Password changed successfully", clickAndToast(screen, R.id.btn_changepsw));
        // LoginFragment checks the typed password against the last advisor row's passCode.
        assertEquals("new456", lastAdvisor().password);
    }

    @Test
    public void thePasswordFormAsksForEachFieldInTurnAndNeedsMatchingNewPasswords() {
        storeAdvisor("Anna Bell", "A1", "old123");
        MyPassword screen = Robolectric.setupActivity(MyPassword.class);
        // Each click reports the first failing check. Empty fields come first; new and confirm are
        // compared once all three are filled. With a wrong current password and a matching pair,
        // the current-password error is shown.
        type(screen, R.id.currentpsw, "");
        assertEquals("Please Enter Your Current Password", clickAndToast(screen, R.id.btn_changepsw));
        type(screen, R.id.currentpsw, "old123");
        assertEquals("Please Enter Your New Password", clickAndToast(screen, R.id.btn_changepsw));
        type(screen, R.id.Newpsw, "new456");
        assertEquals("Please Enter Your Password", clickAndToast(screen, R.id.btn_changepsw));
        type(screen, R.id.newConfirmPsw, "new457");
        assertEquals("New and confirm password do not match", clickAndToast(screen, R.id.btn_changepsw));
        type(screen, R.id.newConfirmPsw, "new456");
        type(screen, R.id.currentpsw, "old124");
        assertEquals("Your Current Password is incorrect", clickAndToast(screen, R.id.btn_changepsw));
        // Failed attempts leave the stored password unchanged.
        assertEquals("old123", lastAdvisor().password);
    }

    @Test
    public void bankDetailsWithAPickedChequeAreSavedForTheAdvisor() {
        storeAdvisor("Anna Bell", "A1", "old123");
        grantCamera();
        BankDetails screen = Robolectric.setupActivity(BankDetails.class);
        idle();
        type(screen, R.id.accountHolderName, "Anna Bell");
        type(screen, R.id.etxAccountNumber, "12345678");
        type(screen, R.id.extIfscCode, "IFSC0001");
        type(screen, R.id.extBankName, "First Bank");
        type(screen, R.id.etxBranchName, "Main Branch");
        type(screen, R.id.etxBranchAddress, "1 High Street");
        type(screen, R.id.extBranchStatee, "Goa");
        type(screen, R.id.etxPostalCode, "403001");
        type(screen, R.id.extBranchCity, "Panaji");
        // The cheque path is written into the attachment field itself.
        pickPicture(screen, R.id.extAttachCanCheck);
        String cheque = text(screen, R.id.extAttachCanCheck);
        assertTrue(cheque.endsWith(".jpg"));
        // A result with no thumbnail changes nothing.
        screen.onActivityResult(2, Activity.RESULT_OK, new Intent()); // no thumbnail
        // After registerFull, a thumbnail result shows "Failed!" and the earlier cheque path is
        // kept.
        MediaStoreStandIn.registerFull();
        screen.onActivityResult(2, Activity.RESULT_OK, thumbnail());
        assertEquals("Failed!", ShadowToast.getTextOfLatestToast());
        assertEquals(cheque, text(screen, R.id.extAttachCanCheck));

        assertEquals("Bank details updated successfully", clickAndToast(screen, R.id.btn_ok));

        // try-with-resources closes the cursor even when an assertion fails.
        try (Cursor row = new AdvisorDbHelper(context()).getReadableDatabase()
                .rawQuery("SELECT * FROM advisorBankDetailsTable", null)) {
            // Exactly one row is inserted for the one save.
            assertEquals(1, row.getCount());
            // The gym ID comes from the stored advisor rather than from a form field. bankCountry
            // is always saved as India and planname as empty.
            String[][] expected = {{"advisorGymID", "A1"}, {"accountNumber", "12345678"}, {"ifscCode", "IFSC0001"},
                    {"bankName", "First Bank"}, {"bankBranch", "Main Branch"}, {"bankAddress", "1 High Street"},
                    {"bankState", "Goa"}, {"bankPostalCode", "403001"}, {"bankCity", "Panaji"},
                    {"bankCountry", "India"}, {"planname", ""}};
            for (String[] pair : expected) {
                // The column name is the failure message, so a mismatch names the column.
                assertEquals(pair[0], pair[1], column(row, pair[0]));
            }
        }
    }

    @Test
    public void theBankFormAsksForTheFirstEmptyFieldInScreenOrder() {
        storeAdvisor("Anna Bell", "A1", "old123");
        BankDetails screen = Robolectric.setupActivity(BankDetails.class);
        idle();
        // Steps follow screen order, each with the toast shown while that field is the first empty
        // one; the attachment field also accepts typed text.
        Object[][] steps = {{R.id.accountHolderName, "Please Enter Account holder's name"},
                {R.id.etxAccountNumber, "Please enter your account number"}, {R.id.extIfscCode, "Please enter IFSC Code"},
                {R.id.extBankName, "Please enter Bank  name"}, {R.id.etxBranchName, "Please enter Bank branch"},
                {R.id.etxBranchAddress, "Please branch address"}, {R.id.extBranchStatee, "Please enter branch state"},
                {R.id.etxPostalCode, "Please enter postal code"}, {R.id.extBranchCity, "Please enter city"},
                {R.id.extAttachCanCheck, "Please attach file"}};
        for (Object[] step : steps) {
            assertEquals(step[1], clickAndToast(screen, R.id.btn_ok));
            type(screen, (Integer) step[0], "x");
        }
        assertEquals("Bank details updated successfully", clickAndToast(screen, R.id.btn_ok));
        // After a save the form opens again, and its back arrow still finishes it.
        BankDetails again = Robolectric.setupActivity(BankDetails.class);
        again.findViewById(R.id.imgbackbtn).performClick();
        assertTrue(again.isFinishing());
    }
}
