/*
 * Writes the date chosen in the profile screen's picker into its date-of-birth input as
 * day/month/year, without zero padding. The month is raised by one because the picker counts
 * months from zero, so day 5 with month index 2 becomes 5/3/ followed by the year.
 */
package app.advisor.profile;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import com.dalvelor.madsmaniaadvisor.myprofilesection.EditProfile;

public class EditProfileDateListener implements DatePickerDialog.OnDateSetListener {
    public final EditProfile profile;

    public EditProfileDateListener(EditProfile editProfile) {
        this.profile = editProfile;
    }

    @Override // android.app.DatePickerDialog.OnDateSetListener
    public void onDateSet(DatePicker datePicker, int year, int month, int dayOfMonth) {
        this.profile.dobEditText.setText(dayOfMonth + "/" + (month + 1) + "/" + year);
    }
}
