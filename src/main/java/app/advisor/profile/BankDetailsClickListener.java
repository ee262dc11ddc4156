/*
 * Handles the two buttons of the bank-details screen. Action 0 only goes back. Any other action
 * copies the screen's ten text inputs into the activity's string fields and checks eleven values
 * in a fixed order, showing a short toast for the first blank one only. When every check passes,
 * it builds a row keyed by the gym ID stored in preferences and writes it to
 * advisorBankDetailsTable, then recreates the activity. The listener reads and writes the owning
 * activity's fields directly, so those inputs and selectedCountry must exist before a click
 * arrives.
 */
package app.advisor.profile;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.view.View;
import android.widget.Toast;

import app.welteto.AdvisorDbHelper;
import prefs.AdvisorPrefs;
import com.dalvelor.madsmaniaadvisor.myprofilesection.BankDetails;

/**
 * Each button gets its own instance, and the action code fixed at construction picks the branch
 * that onClick takes.
 */
public final class BankDetailsClickListener implements View.OnClickListener {
    /**
     * 0 means go back; every other value means validate and save.
     */
    public final int action;
    public final BankDetails owner;

    public BankDetailsClickListener(BankDetails bankDetails, int action) {
        this.action = action;
        this.owner = bankDetails;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Back navigation only: no input is read and nothing is saved.
        if (this.action == 0) {
            BankDetails bankDetails = this.owner;
            bankDetails.onBackPressed();
            return;
        }
        BankDetails details = this.owner;
        boolean valid = false;
        // Values are trimmed before they are stored, so an input holding only spaces becomes empty
        // and fails its check below.
        details.accountHolder = details.accountHolderInput.getText().toString().trim();
        details.accountNumber = details.accountNumberInput.getText().toString().trim();
        details.ifscCode = details.ifscInput.getText().toString().trim();
        details.bankName = details.bankNameInput.getText().toString().trim();
        details.branchName = details.branchNameInput.getText().toString().trim();
        details.branchAddress = details.branchAddressInput.getText().toString().trim();
        details.branchState = details.branchStateInput.getText().toString().trim();
        details.postalCode = details.postalCodeInput.getText().toString().trim();
        details.checkImagePath = details.checkImageInput.getText().toString();
        details.branchCity = details.branchCityInput.getText().toString().trim();
        // Only the first failing check is reported. For example, with the holder name filled but
        // the account number empty, only the account-number toast shows and no later field is
        // looked at. selectedCountry is not read from an input here; it must already be a non-null
        // string on the activity, because equalsIgnoreCase is called on it.
        if (details.accountHolder.equalsIgnoreCase("")) {
            Toast.makeText(details, "Please Enter Account holder's name", Toast.LENGTH_SHORT).show();
        } else if (details.accountNumber.equalsIgnoreCase("")) {
            Toast.makeText(details, "Please enter your account number", Toast.LENGTH_SHORT).show();
        } else if (details.ifscCode.equalsIgnoreCase("")) {
            Toast.makeText(details, "Please enter IFSC Code", Toast.LENGTH_SHORT).show();
        } else if (details.bankName.equalsIgnoreCase("")) {
            Toast.makeText(details, "Please enter Bank  name", Toast.LENGTH_SHORT).show();
        } else if (details.branchName.equalsIgnoreCase("")) {
            Toast.makeText(details, "Please enter Bank branch", Toast.LENGTH_SHORT).show();
        } else if (details.branchAddress.equalsIgnoreCase("")) {
            Toast.makeText(details, "Please branch address", Toast.LENGTH_SHORT).show();
        } else if (details.branchState.equalsIgnoreCase("")) {
            Toast.makeText(details, "Please enter branch state", Toast.LENGTH_SHORT).show();
        } else if (details.postalCode.equalsIgnoreCase("")) {
            Toast.makeText(details, "Please enter postal code", Toast.LENGTH_SHORT).show();
        } else if (details.branchCity.equalsIgnoreCase("")) {
            Toast.makeText(details, "Please enter city", Toast.LENGTH_SHORT).show();
        } else if (details.checkImagePath.equalsIgnoreCase("")) {
            Toast.makeText(details, "Please attach file", Toast.LENGTH_SHORT).show();
        } else if (details.selectedCountry.equalsIgnoreCase("")) {
            Toast.makeText(details, "Select country", Toast.LENGTH_SHORT).show();
        } else {
            valid = true;
        }
        // The database is touched only when all eleven checks above passed.
        if (valid) {
            // A new helper is created from the application context on every save.
            SQLiteOpenHelper advisorDbHelper = new AdvisorDbHelper(details.getApplicationContext());
            // The row's advisorGymID comes from stored preferences, not from any input on this
            // screen.
            String gymId = AdvisorPrefs.getGymId(details.getApplicationContext());
            String accountNumber = details.accountNumber;
            String ifscCode = details.ifscCode;
            String bankName = details.bankName;
            String bankBranch = details.branchName;
            String bankAddress = details.branchAddress;
            String bankCity = details.branchCity;
            String bankState = details.branchState;
            String bankCountry = details.selectedCountry;
            String bankPostalCode = details.postalCode;
            // The row holds the gym ID and nine bank values. The holder name and check image path
            // are required above but are not put into this row.
            ContentValues contentValues = new ContentValues();
            contentValues.put("advisorGymID", gymId);
            contentValues.put("accountNumber", accountNumber);
            contentValues.put("ifscCode", ifscCode);
            contentValues.put("bankName", bankName);
            contentValues.put("bankBranch", bankBranch);
            contentValues.put("bankAddress", bankAddress);
            contentValues.put("bankCity", bankCity);
            contentValues.put("bankState", bankState);
            contentValues.put("bankCountry", bankCountry);
            contentValues.put("bankPostalCode", bankPostalCode);
            // Every remaining column in this row is written as an empty string.
            contentValues.put("supervisordesignation", "");
            contentValues.put("supervisoremailid", "");
            contentValues.put("supervisormobile", "");
            contentValues.put("tpGymId", "");
            contentValues.put("tpName", "");
            contentValues.put("bdpGymId", "");
            contentValues.put("bdpNAme", "");
            contentValues.put("sagymid", "");
            contentValues.put("saname", "");
            contentValues.put("planname", "");
            contentValues.put("planDetails", "");
            contentValues.put("plantarget", "");
            contentValues.put("datalastsyndatetime", "");
            SQLiteDatabase writableDatabase = advisorDbHelper.getWritableDatabase();
            // With CONFLICT_REPLACE a row clashing on a unique key is deleted and
            // this one inserted. Any earlier values in the blank columns above are then lost.
            writableDatabase.insertWithOnConflict("advisorBankDetailsTable", null, contentValues, SQLiteDatabase.CONFLICT_REPLACE);
            writableDatabase.close();
            Toast.makeText(details.getApplicationContext(), "Bank details updated successfully", Toast.LENGTH_SHORT).show();
            // recreate restarts the activity through its lifecycle after the toast is queued.
            details.recreate();
        }
    }
}
