/*
 * Static helpers shared by the profile-section tests; the class has no instances. They use the
 * Robolectric application as the context, seed the advisor table, the gym id pref and a country
 * row as a login would, and wrap typing, reading, spinner selection, clicks with toast capture,
 * camera permission, date picking and gallery picking. Helpers that start UI work call idle()
 * before they return, so a test can assert on the result at once. pickPicture relies on the
 * gallery being the first item in the screen's chooser, and it registers the MediaStore output
 * streams before delivering the result.
 */
package com.dalvelor.madsmaniaadvisor.myprofilesection;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.dalvelor.madsmaniaadvisor.R;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.util.Arrays;
import java.util.List;

import app.welteto.AdvisorDbHelper;
import app.welteto.CountryDbHelper;
import model.AdvisorRecord;
import prefs.AdvisorPrefs;

/** What the profile tests share: the stored advisor, typing, clicking and the picture picker. */
final class ProfileScreens {

    /** Each test has its own application, with its own databases and prefs. */
    static Context context() {
        // Robolectric builds a fresh application for every test, so nothing stored here carries
        // over between tests.
        return RuntimeEnvironment.getApplication();
    }

    private ProfileScreens() {
    }

    /** An advisor as the login leaves it: a row in advisorTable, its gym id in prefs, a country. */
    static void storeAdvisor(String name, String gymId, String passCode) {
        // There are 38 slots, one per AdvisorRecord constructor parameter. Every slot is filled
        // with an empty string first, so no null reaches the insert. Only the name, the fixed mail
        // and number values, passCode and gymId are set.
        String[] s = new String[38];
        Arrays.fill(s, "");
        s[0] = name;
        s[4] = "anna@mail.example";
        s[5] = "9876543210";
        s[12] = passCode;
        s[13] = gymId;
        new AdvisorDbHelper(context()).insertAdvisor(new AdvisorRecord(s[0], s[1], s[2], s[3], s[4], s[5], s[6], s[7],
                s[8], s[9], s[10], s[11], s[12], s[13], s[14], s[15], s[16], s[17], s[18], s[19], s[20], s[21], s[22],
                s[23], s[24], s[25], s[26], s[27], s[28], s[29], s[30], s[31], s[32], s[33], s[34], s[35], s[36], s[37]));
        // The same id is written to both the table row and the prefs.
        AdvisorPrefs.saveGymId(context(), gymId);
        new CountryDbHelper(context()).insertCountry("India", "IN", "New Delhi", "", "1", "1");
    }

    static AdvisorRecord lastAdvisor() {
        List<AdvisorRecord> all = new AdvisorDbHelper(context()).getAllAdvisors();
        // The newest row is the last one in getAllAdvisors; on an empty table, get(-1) throws.
        return all.get(all.size() - 1);
    }

    /** The columns of the last row a query gives, by name. */
    static String column(Cursor cursor, String name) {
        // If the cursor has no rows, moveToLast fails and getString then throws.
        cursor.moveToLast();
        return cursor.getString(cursor.getColumnIndex(name));
    }

    static void idle() {
        // Runs every task that is due on the paused main looper. Clicks and dialogs post work
        // there.
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void type(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    static void select(Activity screen, int id, int position) {
        ((Spinner) screen.findViewById(id)).setSelection(position);
        // The spinner delivers its selection listener through the main looper, so the helper idles
        // before the test reads any effect.
        idle();
    }

    static int selected(Activity screen, int id) {
        return ((Spinner) screen.findViewById(id)).getSelectedItemPosition();
    }

    static String clickAndToast(Activity screen, int id) {
        screen.findViewById(id).performClick();
        idle();
        // This returns the latest toast of the whole test. If the click shows no toast, it returns
        // the text of an earlier one, or null if there was none.
        return ShadowToast.getTextOfLatestToast();
    }

    static void grantCamera() {
        // Grants CAMERA on the shadow application, so permission checks pass without a system
        // dialog.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
    }

    /** Taps the date of birth field and sets a date in the picker that opens. */
    static void pickDate(Activity screen, int year, int month, int day) {
        screen.findViewById(R.id.datePicker).performClick();
        // Idling lets the click's dialog be shown before it is fetched as the latest dialog.
        idle();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // month is zero-based, as in DatePicker: pickDate(screen, 1990, 0, 15) sets 15 January
        // 1990.
        picker.updateDate(year, month, day);
        // The positive button runs the screen's date-set listener, which fills the field.
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
    }

    /** A camera result carrying a small thumbnail under "data". */
    static Intent thumbnail() {
        // The 40×30 bitmap goes under the "data" extra, the key the screen reads from a camera
        // result.
        return new Intent().putExtra("data", Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888));
    }

    /**
     * Taps a picture field, takes "Select photo from gallery" in the screen's dialog and answers the
     * pick with a picture, which the screen copies into the MediaStore (numbered from 1 in each test).
     */
    static void pickPicture(Activity screen, int id) {
        screen.findViewById(id).performClick();
        idle();
        // Chooses the first list item of the dialog the tap opened.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        ShadowActivity.IntentForResult pick = shadowOf(screen).getNextStartedActivityForResult();
        // Fails the test early if the first item did not start an ACTION_PICK intent.
        if (!Intent.ACTION_PICK.equals(pick.intent.getAction())) {
            throw new AssertionError("no gallery pick: " + pick.intent);
        }
        // Registers streams for the content URIs ending in 1 to 9. When the screen writes its copy
        // into the MediaStore, the shadow resolver then has a stream for the URI it receives,
        // which covers up to nine picks in one test.
        for (int n = 1; n <= 9; n++) {
            shadowOf(screen.getContentResolver()).registerOutputStream(
                    Uri.parse(MediaStore.Images.Media.EXTERNAL_CONTENT_URI + "/" + n), new ByteArrayOutputStream());
        }
        Intent picked = new Intent().setData(Uri.parse(MediaStore.Images.Media.EXTERNAL_CONTENT_URI + "/picked"));
        // receiveResult hands RESULT_OK and the picked URI to the screen's onActivityResult, using
        // the request code of the recorded pick.
        shadowOf(screen).receiveResult(pick.intent, Activity.RESULT_OK, picked);
        idle();
    }
}
