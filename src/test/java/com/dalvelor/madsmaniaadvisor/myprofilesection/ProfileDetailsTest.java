/*
 * Tests EditProfile and PersonalDetails, which both update the last advisor's personal fields.
 * Date of birth comes from the date picker and is stored as day/month/year, gender comes from its
 * spinner and country is stored as India. Spinner choices are checked again on a reopened screen,
 * proving they come back from what was saved. EditProfile also saves name, email, mobile and
 * updatedOn, and keeps the profile photo path in AdvisorPrefs. Both forms check their fields in
 * the same order.
 */
package com.dalvelor.madsmaniaadvisor.myprofilesection;

import static com.dalvelor.madsmaniaadvisor.myprofilesection.ProfileScreens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.dalvelor.madsmaniaadvisor.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import model.AdvisorRecord;
import prefs.AdvisorPrefs;
import support.MediaStoreStandIn;

@RunWith(RobolectricTestRunner.class)
public class ProfileDetailsTest {

    /** Picks gender, motive, marital status and consent, each at another position. */
    private static void chooseSpinners(Activity screen, int gender, int motive, int marital, int consent) {
        // Using different positions per spinner means a value saved under the wrong field shows up
        // when assertSpinners reads the reopened screen.
        select(screen, R.id.genderSpinner, gender);
        select(screen, R.id.motiveSpinner, motive);
        select(screen, R.id.maritalFamilyStatus, marital);
        select(screen, R.id.consentForAdditional, consent);
    }

    private static void assertSpinners(Activity screen, int gender, int motive, int marital, int consent) {
        // Reads each spinner's selected position; on a reopened screen these must be restored from
        // the saved record.
        assertEquals(gender, selected(screen, R.id.genderSpinner));
        assertEquals(motive, selected(screen, R.id.motiveSpinner));
        assertEquals(marital, selected(screen, R.id.maritalFamilyStatus));
        assertEquals(consent, selected(screen, R.id.consentForAdditional));
    }

    private static void fillAddress(Activity screen) {
        type(screen, R.id.etxAddress, "1 High Street");
        type(screen, R.id.etxCity, "Panaji");
        type(screen, R.id.etxState, "Goa");
        type(screen, R.id.etxPostalcode, "403001");
    }

    @Test
    public void editingTheProfileWithAPhotoUpdatesTheAdvisorAndKeepsEachChoice() {
        storeAdvisor("Anna Bell", "A1", "old123");
        grantCamera();
        EditProfile screen = Robolectric.setupActivity(EditProfile.class);
        idle();
        assertEquals("Anna Bell", text(screen, R.id.advisorName));
        chooseSpinners(screen, 1, 2, 4, 3);
        // The month is zero-based, as the DatePicker uses it, so month 2 is saved as 3. The text
        // is day/month/year without zero padding, for example 5/3/1990.
        pickDate(screen, 1990, 2, 5);
        fillAddress(screen);
        type(screen, R.id.advisorName, "Anna Rose");
        type(screen, R.id.etxEmail, "rose@mail.example");
        type(screen, R.id.etxMobile, "9123456789");
        pickPicture(screen, R.id.proImage);
        // The picked photo's path is kept in preferences, not in a form field.
        String photo = AdvisorPrefs.getProfileImagePath(context());
        assertTrue(photo.endsWith(".jpg"));
        // A result with no thumbnail keeps the path. After registerFull, a thumbnail result shows
        // "Failed!" and still keeps the earlier path.
        screen.onActivityResult(EditProfile.GET_FROM_CAM, Activity.RESULT_OK, new Intent()); // no thumbnail
        MediaStoreStandIn.registerFull();
        screen.onActivityResult(EditProfile.GET_FROM_CAM, Activity.RESULT_OK, thumbnail());
        assertEquals("Failed!", ShadowToast.getTextOfLatestToast());
        assertEquals(photo, AdvisorPrefs.getProfileImagePath(context()));

        assertEquals("Your profile updated successfully", clickAndToast(screen, R.id.btn_update));

        AdvisorRecord saved = lastAdvisor();
        // Gender position 1 is saved as Female, and country is India although no country was
        // chosen.
        assertEquals("5/3/1990|Female|1 High Street|Panaji|Goa|403001|India", String.join("|", saved.dob,
                saved.gender, saved.address, saved.city, saved.state, saved.postalCode, saved.country));
        assertEquals("Anna Rose|rose@mail.example|9123456789", String.join("|", saved.fullName, saved.email, saved.mobile));
        // updatedOn is set on save.
        assertNotEquals("", saved.updatedOn);
        EditProfile reopened = Robolectric.setupActivity(EditProfile.class);
        idle();
        assertSpinners(reopened, 1, 2, 4, 3);
        assertEquals("India", text(reopened, R.id.txtCountry));
        // Once a country is saved, it is shown as text and the country spinner is hidden.
        assertEquals(View.GONE, reopened.findViewById(R.id.countrySpinner).getVisibility());
        reopened.findViewById(R.id.imgbackbtn).performClick();
        assertTrue(reopened.isFinishing());
    }

    @Test
    public void personalDetailsUpdateTheAdvisorAndReopenOnWhatWasSaved() {
        storeAdvisor("Anna Bell", "A1", "old123");
        PersonalDetails screen = Robolectric.setupActivity(PersonalDetails.class);
        idle();
        assertEquals("Anna Bell", text(screen, R.id.advisorName));
        assertEquals("A1", text(screen, R.id.advisorGymID));
        // Gender position 2 is saved as Other.
        chooseSpinners(screen, 2, 5, 6, 1);
        // Month 11 is saved as 12, giving 24/12/1985.
        pickDate(screen, 1985, 11, 24);
        fillAddress(screen);

        assertEquals("Your profile updated successfully", clickAndToast(screen, R.id.btn_update));

        AdvisorRecord saved = lastAdvisor();
        assertEquals("24/12/1985|Other|1 High Street|Panaji|Goa|403001|India", String.join("|", saved.dob,
                saved.gender, saved.address, saved.city, saved.state, saved.postalCode, saved.country));
        PersonalDetails reopened = Robolectric.setupActivity(PersonalDetails.class);
        idle();
        assertSpinners(reopened, 2, 5, 6, 1);
        assertEquals("24/12/1985", text(reopened, R.id.datePicker));
        assertEquals("India", text(reopened, R.id.txtCountry));
        // PersonalDetails also writes the date of birth into the "MySP" shared preferences.
        assertEquals("24/12/1985", context().getSharedPreferences("MySP", 0).getString("dob", ""));
        reopened.findViewById(R.id.imgbackbtn).performClick();
        assertTrue(reopened.isFinishing());
    }

    @Test
    public void bothProfileFormsAskForTheFirstEmptyFieldInTurn() {
        storeAdvisor("Anna Bell", "A1", "old123");
        // Both forms must follow the same check order with the same toasts.
        for (Class<? extends Activity> form : new Class[]{EditProfile.class, PersonalDetails.class}) {
            Activity screen = Robolectric.setupActivity(form);
            idle();
            Object[][] steps = {{R.id.advisorName, "Please Enter Your Name"}, {R.id.advisorGymID, "Please enter your Gym ID"},
                    {R.id.etxEmail, "Please enter email"}, {R.id.etxMobile, "Please enter mobile number"},
                    {R.id.datePicker, "Please Select DOB"}, {R.id.etxAddress, "Please enter your Address"},
                    {R.id.etxCity, "Please enter your city"}, {R.id.etxState, "Please enter your state"},
                    {R.id.etxPostalcode, "Please enter your postal code"}};
            // Prefilled fields are cleared so the checks start at the name.
            for (Object[] step : steps) {
                if ((Integer) step[0] != R.id.etxPostalcode) {
                    // The stored advisor has no postal code: the form must leave that field empty.
                    type(screen, (Integer) step[0], "");
                }
            }
            // Each click must report the current first empty field, which is then filled with "x";
            // the date field accepts typed text as well.
            for (Object[] step : steps) {
                assertEquals(form.getSimpleName(), step[1], clickAndToast(screen, R.id.btn_update));
                type(screen, (Integer) step[0], "x");
            }
            assertEquals("Your profile updated successfully", clickAndToast(screen, R.id.btn_update));
        }
    }
}
