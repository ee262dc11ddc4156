/*
 * One click listener serves several buttons on the personal-details screen, and the action code
 * fixed at construction picks the branch on every click. The save branch reads every input from
 * the page and checks them in a fixed order. Only when all are filled does it call
 * EditProfileClickListener's static updateProfile with a fresh database helper, then recreate the
 * activity.
 */
package app.advisor.profile;

import android.app.DatePickerDialog;
import android.view.View;
import android.widget.DatePicker;
import android.widget.Toast;

import com.dalvelor.madsmaniaadvisor.myprofilesection.PersonalDetails;

import java.util.Calendar;

import app.welteto.AdvisorDbHelper;

/**
 * PersonalDetails' counterpart of EditProfileClickListener: action 0 opens the date picker, action
 * 1 validates and updates the profile, and any other action goes back.
 */
public final class DetailsClickListener implements View.OnClickListener {
    /**
     * 0 opens the date picker, 1 saves, and any other value goes back; the value is not checked
     * against a range.
     */
    public final int action;
    public final PersonalDetails owner;

    public DetailsClickListener(PersonalDetails personalDetails, int action) {
        this.action = action;
        this.owner = personalDetails;
    }

    @Override
    public void onClick(View view) {
        final PersonalDetails page = this.owner;
        if (this.action == 0) {
            Calendar today = Calendar.getInstance();
            // The picker opens on today's date, and the chosen date only fills the DOB field;
            // nothing is saved until the save button runs.
            new DatePickerDialog(page, new DatePickerDialog.OnDateSetListener() {
                @Override
                public void onDateSet(DatePicker datePicker, int year, int month, int dayOfMonth) {
                    // DatePicker months are 0-based, so month index 2 is shown as 3 and the text
                    // reads day/3/year, day first and without zero padding.
                    page.dobInput.setText(dayOfMonth + "/" + (month + 1) + "/" + year);
                }
            }, today.get(Calendar.YEAR), today.get(Calendar.MONTH), today.get(Calendar.DAY_OF_MONTH)).show();
        } else if (this.action == 1) {
            // Values are trimmed, so a field holding only spaces counts as empty in the checks
            // below.
            String name = page.nameInput.getText().toString().trim();
            String gymId = page.gymIdInput.getText().toString().trim();
            String email = page.emailInput.getText().toString().trim();
            String mobile = page.mobileInput.getText().toString().trim();
            String address = page.addressInput.getText().toString().trim();
            String city = page.cityInput.getText().toString().trim();
            String state = page.stateInput.getText().toString().trim();
            String postalCode = page.postalCodeInput.getText().toString().trim();
            String dob = page.dobInput.getText().toString().trim();
            // getSelectedItem can return null when the spinner has no items; that becomes "" so it
            // fails the gender check instead of throwing.
            Object selectedGender = page.genderSpinner.getSelectedItem();
            String gender = selectedGender == null ? "" : selectedGender.toString();
            // Only the first empty field in this order is reported: with name and email both
            // empty, the user sees only the name message.
            String message = null;
            if (name.equals("")) {
                message = "Please Enter Your Name";
            } else if (gymId.equals("")) {
                message = "Please enter your Gym ID";
            } else if (email.equals("")) {
                message = "Please enter email";
            } else if (mobile.equals("")) {
                message = "Please enter mobile number";
            } else if (gender.equals("")) {
                message = "Please Select Gender";
            } else if (dob.equals("")) {
                message = "Please Select DOB";
            } else if (address.equals("")) {
                message = "Please enter your Address";
            } else if (city.equals("")) {
                message = "Please enter your city";
            } else if (state.equals("")) {
                message = "Please enter your state";
            } else if (page.country.equals("")) {
                message = "Please select country";
            } else if (postalCode.equals("")) {
                message = "Please enter your postal code";
            }
            if (message != null) {
                Toast.makeText(page, message, Toast.LENGTH_SHORT).show();
                return;
            }
            // The argument order here (gymId after address, state last) must match updateProfile's
            // parameter list; swapping two of these strings still compiles.
            EditProfileClickListener.updateProfile(new AdvisorDbHelper(page), name, email, mobile, dob, gender, address, gymId,
                    city, page.country, postalCode, state);
            Toast.makeText(page.getApplicationContext(), "Your profile updated successfully", Toast.LENGTH_SHORT).show();
            // recreate rebuilds the activity, so the screen reloads after the save.
            page.recreate();
        } else {
            page.onBackPressed();
        }
    }
}
