/*
 * Handles three kinds of click on the profile-editing screen, chosen by the action code: 0 opens a
 * date picker for the date of birth, 1 validates and saves, and any other value goes back. The
 * save path copies the text inputs into the activity's string fields and checks eleven values in a
 * fixed order, stopping at the first blank one with a toast. Gender and country come from activity
 * fields that are set elsewhere. On success, updateProfile writes the values into advisorTable in
 * one transaction through the activity's helper, and then the activity is recreated.
 */
package app.advisor.profile;

import android.app.DatePickerDialog;
import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.view.View;
import android.widget.Toast;

import com.dalvelor.madsmaniaadvisor.myprofilesection.EditProfile;

import java.text.SimpleDateFormat;
import java.util.Calendar;

public final class EditProfileClickListener implements View.OnClickListener {
    /**
     * 0 opens the date picker, 1 saves, and anything else goes back.
     */
    public final int action;
    public final EditProfile owner;

    public EditProfileClickListener(EditProfile editProfile, int action) {
        this.action = action;
        this.owner = editProfile;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        if (this.action == 0) {
            EditProfile editProfile = this.owner;
            // MONTH is zero-based, as the dialog expects, so the
            // picker opens on today.
            Calendar instance = Calendar.getInstance();
            int day = instance.get(Calendar.DAY_OF_MONTH);
            int month = instance.get(Calendar.MONTH);
            int year = instance.get(Calendar.YEAR);
            // The picker hands the chosen date to EditProfileDateListener, which writes it into
            // the date-of-birth input; nothing is saved until the save button is clicked.
            new DatePickerDialog(editProfile, new EditProfileDateListener(editProfile), year, month, day).show();
        } else if (this.action == 1) {
            EditProfile profile = this.owner;
            boolean valid = false;
            // Trimming means whitespace-only input counts as blank in the checks below.
            profile.name = profile.nameEditText.getText().toString().trim();
            profile.gymId = profile.gymIdEditText.getText().toString().trim();
            profile.email = profile.emailEditText.getText().toString().trim();
            profile.mobile = profile.mobileEditText.getText().toString().trim();
            profile.address = profile.addressEditText.getText().toString().trim();
            profile.city = profile.cityEditText.getText().toString().trim();
            profile.state = profile.stateEditText.getText().toString().trim();
            profile.postalCode = profile.postalCodeEditText.getText().toString().trim();
            // gymIdText also holds the gym ID text; the second check below tests it.
            profile.gymIdText = profile.gymIdEditText.getText().toString().trim();
            profile.dob = profile.dobEditText.getText().toString();
            // Only the first failing check is reported. For example, with the name and gym ID
            // filled but the email empty, only the email toast shows. gender and country must
            // already be non-null strings on the activity, because equalsIgnoreCase is called on
            // them.
            if (profile.name.equalsIgnoreCase("")) {
                Toast.makeText(profile, "Please Enter Your Name", Toast.LENGTH_SHORT).show();
            } else if (profile.gymIdText.equalsIgnoreCase("")) {
                Toast.makeText(profile, "Please enter your Gym ID", Toast.LENGTH_SHORT).show();
            } else if (profile.email.equalsIgnoreCase("")) {
                Toast.makeText(profile, "Please enter email", Toast.LENGTH_SHORT).show();
            } else if (profile.mobile.equalsIgnoreCase("")) {
                Toast.makeText(profile, "Please enter mobile number", Toast.LENGTH_SHORT).show();
            } else if (profile.gender.equalsIgnoreCase("")) {
                Toast.makeText(profile, "Please Select Gender", Toast.LENGTH_SHORT).show();
            } else if (profile.dob.equalsIgnoreCase("")) {
                Toast.makeText(profile, "Please Select DOB", Toast.LENGTH_SHORT).show();
            } else if (profile.address.equalsIgnoreCase("")) {
                Toast.makeText(profile, "Please enter your Address", Toast.LENGTH_SHORT).show();
            } else if (profile.city.equalsIgnoreCase("")) {
                Toast.makeText(profile, "Please enter your city", Toast.LENGTH_SHORT).show();
            } else if (profile.state.equalsIgnoreCase("")) {
                Toast.makeText(profile, "Please enter your state", Toast.LENGTH_SHORT).show();
            } else if (profile.country.equalsIgnoreCase("")) {
                Toast.makeText(profile, "Please select country", Toast.LENGTH_SHORT).show();
            } else if (profile.postalCode.equalsIgnoreCase("")) {
                Toast.makeText(profile, "Please enter your postal code", Toast.LENGTH_SHORT).show();
            } else {
                valid = true;
            }
            if (valid) {
                // This path reuses the activity's own helper instead of creating one.
                SQLiteOpenHelper advisorDbHelper = profile.profileRepository;
                String dob = profile.dob;
                String gender = profile.gender;
                String address = profile.address;
                String gymId = profile.gymId;
                String city = profile.city;
                String country = profile.country;
                String postalCode = profile.postalCode;
                String state = profile.state;
                // Every argument is a String, so the compiler will not catch a swap; the order
                // here must match updateProfile's parameter list exactly.
                updateProfile(advisorDbHelper, profile.name, profile.email, profile.mobile, dob, gender, address, gymId,
                        city, country, postalCode, state);
                Toast.makeText(profile.getApplicationContext(), "Your profile updated successfully", Toast.LENGTH_SHORT).show();
                profile.recreate();
            }
        } else {
            EditProfile editProfile = this.owner;
            editProfile.onBackPressed();
        }
    }

    /** Writes the fields both profile screens update into the advisorTable row of this gym ID. */
    static void updateProfile(SQLiteOpenHelper advisorDbHelper, String name, String email, String mobile, String dob,
                              String gender, String address, String gymId, String city, String country,
                              String postalCode, String state) {
        // The timestamp is day-month-year with a 24-hour clock, formatted in the device's default
        // time zone.
        String lastUpdated = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss").format(Calendar.getInstance().getTime());
        SQLiteDatabase writableDatabase = advisorDbHelper.getWritableDatabase();
        try {
            writableDatabase.beginTransaction();
            ContentValues contentValues = new ContentValues();
            contentValues.put("adFullName", name);
            contentValues.put("adEmailID", email);
            contentValues.put("adMob", mobile);
            contentValues.put("adDob", dob);
            contentValues.put("adGender", gender);
            contentValues.put("adAdress", address);
            contentValues.put("city", city);
            contentValues.put("adCountry", country);
            contentValues.put("advisorprofilelastupdated", lastUpdated);
            // advisorId is set to the same value used in the where clause, so the row's key does
            // not change.
            contentValues.put("advisorId", gymId);
            contentValues.put("adPostalCode", postalCode);
            contentValues.put("state", state);
            // Only an existing row whose advisorId equals gymId is changed. If none matches, zero
            // rows are updated, no row is created and no error is raised.
            writableDatabase.update("advisorTable", contentValues, "advisorId=?", new String[]{gymId});
            writableDatabase.setTransactionSuccessful();
            // The transaction commits because setTransactionSuccessful ran just before this. If
            // update throws, neither call runs, but the finally block still closes the database.
            writableDatabase.endTransaction();
        } finally {
            writableDatabase.close();
        }
    }
}
