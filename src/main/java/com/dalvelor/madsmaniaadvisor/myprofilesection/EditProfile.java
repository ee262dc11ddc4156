/*
 * Shows the stored advisor profile in editable fields, fills spinners for gender, country, motive,
 * marital status and consent, and lets the user pick or capture a profile picture. onCreate loads
 * country names from CountryDbHelper and advisor records from AdvisorDbHelper, copies the last
 * record into the String fields, and puts each value or a hint into its view. Clicks on the date
 * field, update button and back button all go to one EditProfileClickListener type told apart by
 * an int code, and the picture goes to PermissionClickListener. Spinner positions are saved
 * through AdvisorPrefs on each selection and restored on the next onCreate. Picture results arrive
 * in onActivityResult, which writes a file copy and a MediaStore copy and stores the MediaStore
 * copy's path, which onCreate decodes on the next start.
 */
package com.dalvelor.madsmaniaadvisor.myprofilesection;

import android.Manifest;
import android.app.AlertDialog;
import android.content.ContentResolver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;

import com.dalvelor.madsmaniaadvisor.R;

import app.advisor.profile.EditProfileClickListener;
import app.welteto.AdvisorDbHelper;
import app.welteto.CountryDbHelper;
import app.nav.PermissionClickListener;

import prefs.AdvisorPrefs;

import androidx.appcompat.app.AppCompatActivity;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import androidx.core.content.ContextCompat;

import model.AdvisorRecord;
import model.Country;

public class EditProfile extends AppCompatActivity {
    /**
     * Views found in onCreate; countryText shows a stored country while countrySpinner is hidden,
     * and edit(View) swaps the two.
     */
    public TextView dateUpdatedText, countryText;
    public EditText postalCodeEditText, gymIdEditText, cityEditText, mobileEditText, emailEditText, stateEditText, dobEditText, addressEditText;
    public AppCompatEditText nameEditText;
    public ImageView profileImage, backButton;
    /**
     * Values copied from the last advisor record in onCreate; gender and country are later
     * overwritten by their spinners' selection listeners, and name stays null when no record
     * exists.
     */
    public String gender = "", name, gymIdText = "", postalCode = "", country = "", state = "", email = "", mobile = "", city = "", address = "", gymId = "";
    public AppCompatButton updateButton;
    /**
     * Every advisor record from AdvisorDbHelper; only the last one's values reach the fields.
     */
    public List<AdvisorRecord> profiles = new ArrayList<>();
    public String dob = "";
    /**
     * Country names with duplicates dropped, in first-seen order, backing countryAdapter.
     */
    public ArrayList<String> countryList = new ArrayList<String>();
    public String lastUpdated = "";
    /**
     * File path of the latest MediaStore picture entry, also stored through
     * AdvisorPrefs.setProfileImagePath.
     */
    public String imagePath = "";
    public AdvisorDbHelper profileRepository;

    /**
     * Request codes passed to startActivityForResult by showImageSourceDialog and matched again in
     * onActivityResult.
     */
    public static final int GET_FROM_GALLERY = 1;
    public static final int GET_FROM_CAM = 2;
    public String[] genderOptions;
    public ArrayList<String> motiveList = new ArrayList<String>();
    public ArrayList<String> consentList = new ArrayList<String>();
    public ArrayList<String> maritalList = new ArrayList<String>();
    public int genderIndex = 0;
    public Spinner genderSpinner;
    public Spinner countrySpinner;
    public Spinner motiveSpinner;
    public Spinner consentSpinner;
    public Spinner maritalSpinner;
    public ArrayAdapter<String> genderAdapter;
    public ArrayAdapter<String> countryAdapter;
    public ArrayAdapter<String> motiveAdapter;
    public ArrayAdapter<String> consentAdapter;
    public ArrayAdapter<String> maritalAdapter;
    public TextView headerText;

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.edit_profile);
        // Read once here and handed to PermissionClickListener; a permission granted or revoked
        // later does not change this value.
        int permissionCheck = ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA);
        genderSpinner = findViewById(R.id.genderSpinner);
        nameEditText = findViewById(R.id.advisorName);
        gymIdEditText = findViewById(R.id.advisorGymID);
        postalCodeEditText = findViewById(R.id.etxPostalcode);
        stateEditText = findViewById(R.id.etxState);
        cityEditText = findViewById(R.id.etxCity);
        addressEditText = findViewById(R.id.etxAddress);
        mobileEditText = findViewById(R.id.etxMobile);
        emailEditText = findViewById(R.id.etxEmail);
        dateUpdatedText = findViewById(R.id.txtDateOnProfileUpdated);
        updateButton = findViewById(R.id.btn_update);
        headerText = findViewById(R.id.txtheader);
        backButton = findViewById(R.id.imgbackbtn);
        dobEditText = findViewById(R.id.datePicker);
        countrySpinner = findViewById(R.id.countrySpinner);
        EditText genderText = findViewById(R.id.etxGen);
        LinearLayout linearLayoutEtGen = findViewById(R.id.lnrEtXGen);
        LinearLayout linearLayoutSpinGen = findViewById(R.id.lnrSpinGen);
        countryText = findViewById(R.id.txtCountry);
        profileImage = findViewById(R.id.proImage);
        motiveSpinner = findViewById(R.id.motiveSpinner);
        consentSpinner = findViewById(R.id.consentForAdditional);
        maritalSpinner = findViewById(R.id.maritalFamilyStatus);

        headerText.setText("Zentaro Advisor Profile");

        CountryDbHelper countryDbHelper = new CountryDbHelper(getApplicationContext());

        // contains() scans the list for each country, so a name repeated in the table is added
        // only once.
        List<Country> countrycolList = countryDbHelper.getCountries();
        if (countrycolList.size() > 0) {
            for (Country recs : countrycolList) {
                String entry = recs.name;
                if (!countryList.contains(entry)) {
                    countryList.add(entry);
                }
            }
        }

        profileRepository = new AdvisorDbHelper(EditProfile.this);

        // Every field is overwritten on each pass, so with three records the third one's values
        // are shown; with none, the views keep their layout defaults and no hints are set.
        profiles = profileRepository.getAllAdvisors();
        if (profiles.size() != 0) {
            for (int i = 0; profiles.size() > i; i++) {
                AdvisorRecord record = profiles.get(i);
                gymId = record.gymId;
                name = record.name;
                email = record.email;
                mobile = record.mobile;
                city = record.city;
                country = record.country;
                address = record.address;
                state = record.state;
                dob = record.dob;
                lastUpdated = record.updatedOn;
                postalCode = record.postalCode;
                gender = record.gender;
            }
            nameEditText.setText(name);
            gymIdEditText.setText(gymId);
            mobileEditText.setText(mobile);
            emailEditText.setText(email);

            // A blank stored value keeps the view empty and shows a prompt as a hint; a non-blank
            // value is filled in as text.
            if (lastUpdated.equalsIgnoreCase("")) {
                dateUpdatedText.setVisibility(View.GONE);
            } else {
                dateUpdatedText.setVisibility(View.VISIBLE);
                dateUpdatedText.setText("Profile updated On: " + lastUpdated);
            }
            if (address.equalsIgnoreCase("")) {
                addressEditText.setHint("Your address");
            } else {
                addressEditText.setText(address);
            }
            if (city.equalsIgnoreCase("")) {
                cityEditText.setHint("Your city");
            } else {
                cityEditText.setText(city);
            }
            if (postalCode.equalsIgnoreCase("")) {
                postalCodeEditText.setHint("Your postal code");
            } else {
                postalCodeEditText.setText(postalCode);
            }
            if (dob.equalsIgnoreCase("")) {
                dobEditText.setHint("Select Dob");
            } else {
                dobEditText.setText(dob);
            }
            if (state.equalsIgnoreCase("")) {
                stateEditText.setHint("Your state");
            } else {
                stateEditText.setText(state);
            }
            // An empty postal code keeps the hint, so the update asks for one.
            if (postalCode.equalsIgnoreCase("")) {
                postalCodeEditText.setHint("Your postal code");
            } else {
                postalCodeEditText.setText(postalCode);
            }
            // No stored country shows the spinner so one can be chosen; a stored one is shown as
            // fixed text until edit(View) brings the spinner back.
            if (country.equalsIgnoreCase("")) {
                countrySpinner.setVisibility(View.VISIBLE);
                countryText.setVisibility(View.GONE);
            } else {
                countryText.setText(country);
                countryText.setVisibility(View.VISIBLE);
                countrySpinner.setVisibility(View.GONE);
            }
        }
        // The int tells the shared listener type which view it serves: 0 for the date field, 1 for
        // the update button, 2 for the back button.
        dobEditText.setOnClickListener(new EditProfileClickListener(EditProfile.this, 0));
        updateButton.setOnClickListener(new EditProfileClickListener(EditProfile.this, 1));
        backButton.setOnClickListener(new EditProfileClickListener(EditProfile.this, 2));

        genderOptions = getResources().getStringArray(R.array.gender);



        // Motive, consent and marital choices are saved as positions in these lists, so reordering
        // or inserting entries changes which option a saved position restores.
        motiveList.add("Additional Income");
        motiveList.add("Earning for Social Work");
        motiveList.add("Earning Pocket Money");
        motiveList.add("Livelihood");
        motiveList.add("Self Support for Study");
        motiveList.add("Others");

        consentList.add("Consent for additional personalised earning");
        consentList.add("opportunity alerts/notifications/announcements");
        consentList.add("I would like to get Full/Part time Job Offers from Zentaro or its alliance partners");
        consentList.add("I would like to get Leads from Zentaro or its alliance partners");


        maritalList.add("Single");
        maritalList.add("Single Married with Children");
        maritalList.add("Single Married without Children");
        maritalList.add("Single Married with Parent");
        maritalList.add("Single Married with Family");
        maritalList.add("Married - With Nuclear Family");
        maritalList.add("Others");

        AdvisorPrefs.load(getApplicationContext());
        // Restored position of the gender option; the selection listener below stores each new
        // position as "genPo" in the "MySP" preferences.
        genderIndex = AdvisorPrefs.getGenderPosition(getApplicationContext());
        genderAdapter = new ArrayAdapter<>(getApplicationContext(), android.R.layout.simple_spinner_item, genderOptions);
        genderAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        genderSpinner.setAdapter(genderAdapter);
        // Set before the listener is attached, but a Spinner still reports its selection once it
        // is laid out, so gender becomes the restored option rather than the record's value.
        genderSpinner.setSelection(genderIndex);
        genderSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> parent, View view, int i, long l) {
                gender = genderSpinner.getSelectedItem().toString();
                // A new editor is taken on each selection and apply() writes it asynchronously;
                // only the position i is stored, not the label.
                AdvisorPrefs.editor = getApplicationContext().getSharedPreferences("MySP", Context.MODE_PRIVATE).edit();
                AdvisorPrefs.editor.putInt("genPo", i);
                AdvisorPrefs.editor.apply();
            }

            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        // With an empty country table the spinner has no items, its listener never fires and
        // country keeps the record's value.
        countryAdapter = new ArrayAdapter<>(getApplicationContext(), android.R.layout.simple_spinner_item, countryList);
        countryAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        countrySpinner.setAdapter(countryAdapter);
        countrySpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> parent, View view, int i, long l) {
                country = countrySpinner.getSelectedItem().toString();
            }

            public void onNothingSelected(AdapterView<?> parent) {
            }
        });


        motiveAdapter = new ArrayAdapter<>(getApplicationContext(), android.R.layout.simple_spinner_item, motiveList);
        motiveAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        motiveSpinner.setAdapter(motiveAdapter);
        // Restores the saved motive position; saveMotive in the listener records each new
        // position.
        motiveSpinner.setSelection(AdvisorPrefs.getSpinnerIndex(getApplicationContext()));
        motiveSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> parent, View view, int i, long l) {

                String motive = motiveSpinner.getSelectedItem().toString();
                AdvisorPrefs.saveMotive(getApplicationContext(), i);
            }

            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        maritalAdapter = new ArrayAdapter<>(getApplicationContext(), android.R.layout.simple_spinner_item, maritalList);
        maritalAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        maritalSpinner.setAdapter(maritalAdapter);
        maritalSpinner.setSelection(AdvisorPrefs.getMaritalIndex(getApplicationContext()));
        maritalSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> parent, View view, int i, long l) {
                String marital = maritalSpinner.getSelectedItem().toString();
                AdvisorPrefs.saveMaritalStatus(getApplicationContext(), i);
            }

            public void onNothingSelected(AdapterView<?> parent) {
            }
        });


        consentAdapter = new ArrayAdapter<>(getApplicationContext(), android.R.layout.simple_spinner_item, consentList);
        consentAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        consentSpinner.setAdapter(consentAdapter);
        consentSpinner.setSelection(AdvisorPrefs.getConsentIndex(getApplicationContext()));
        consentSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> parent, View view, int i, long l) {
                String consent = consentSpinner.getSelectedItem().toString();
                AdvisorPrefs.saveConsent(getApplicationContext(), i);
            }

            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        // The value "imgProfiles" means no picture has been saved, so the layout's default image
        // stays.
        String checkpic = AdvisorPrefs.getProfileImagePath(getApplicationContext());
        if (checkpic.equalsIgnoreCase("imgProfiles")) {

        } else {
            // decodeFile returns null when the path cannot be decoded, and setImageBitmap(null)
            // then shows no image.
            Bitmap bt = BitmapFactory.decodeFile("" + checkpic);
            profileImage.setImageBitmap(bt);
        }
        // Taps on the picture go through the permission listener with the permission state read at
        // creation.
        profileImage.setOnClickListener(new PermissionClickListener(EditProfile.this, permissionCheck));
    }


    /**
     * Each call adds a new MediaStore image titled "profileimage" and returns its content Uri, or
     * null when insertImage fails.
     */
    public Uri insertImageToUri(Context context, Bitmap bitmap) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bytes);
        // insertImage writes the bitmap itself and returns the new entry's content URI as a
        // string, which is parsed for getRealPathFromUri.
        String path = MediaStore.Images.Media.insertImage(context.getContentResolver(), bitmap, "profileimage", null);
        return path == null ? null : Uri.parse(path);
    }


    /**
     * Queries every column for the URI and returns the DATA column of the first row, the file path
     * of that MediaStore entry; the finally block closes the cursor even when reading throws.
     */
    public String getRealPathFromUri(Uri uri) {
        String selectedImagePath = "";
        ContentResolver cr = getContentResolver();
        Cursor cursor = cr.query(uri, null, null, null, null);
        try {
            cursor.moveToFirst();
            int idx = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA);
            selectedImagePath = cursor.getString(idx);
        } finally {
            cursor.close();
        }
        return selectedImagePath;
    }
    /**
     * Compresses at quality 90 into memory, writes the bytes to a file named after the current
     * time in milliseconds under ZentaroAdvisor/profileimage on external storage, and returns its
     * absolute path, or "" on IOException. Two calls in the same millisecond use the same name;
     * createNewFile then returns false and the stream overwrites the file. The callers in
     * onActivityResult ignore the returned path and store the MediaStore copy's path instead.
     */
    public String saveBitmapToFile(Bitmap bitmap) {
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 90, byteArrayOutputStream);
        File SaveFile = new File(Environment.getExternalStorageDirectory() + "/ZentaroAdvisor/profileimage");

        if (!SaveFile.exists()) {
            SaveFile.mkdirs();
        }
        try {
            Calendar cal = Calendar.getInstance();
            long timeinmilli = cal.getTimeInMillis();
            File fileSave = new File(SaveFile, Long.toString(timeinmilli) + ".jpg");
            fileSave.createNewFile();

            FileOutputStream fileOutputStream = new FileOutputStream(fileSave);
            try {
                fileOutputStream.write(byteArrayOutputStream.toByteArray());

                // Tells the media scanner about the new JPEG so MediaStore indexes it.
                MediaScannerConnection.scanFile(this, new String[]{fileSave.getPath()}, new String[]{"image/jpeg"}, null);
            } finally {
                // Closes the stream even when write throws; that IOException then reaches the
                // outer catch and the method returns "".
                fileOutputStream.close();
            }
            Log.d("TAG", "File Saved::--->" + fileSave.getAbsolutePath());
            return fileSave.getAbsolutePath();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return "";
    }


    /**
     * Offers two choices: index 0 starts a gallery pick with GET_FROM_GALLERY and index 1 starts a
     * camera capture with GET_FROM_CAM; both results come back to onActivityResult.
     */
    public final void showImageSourceDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Select Action");
        String[] options = {"Select photo from gallery", "Capture photo from camera"};
        builder.setItems(options, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                switch (which) {
                    case 0:
                        // Open gallery
                        Intent pickPhoto = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                        startActivityForResult(pickPhoto, GET_FROM_GALLERY);
                        break;
                    case 1:
                        // Open camera
                        Intent takePicture = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                        startActivityForResult(takePicture, GET_FROM_CAM);
                        break;
                }
            }
        });
        builder.show();
    }

    /**
     * Shows the country spinner in place of the fixed text so a stored country can be changed; the
     * spinner's listener then sets country.
     */
    public void edit(View view) {
        countrySpinner.setVisibility(View.VISIBLE);
        countryText.setVisibility(View.GONE);
    }

    /**
     * Any result code except RESULT_CANCELED is handled; a null Intent or a missing extra leaves
     * the picture and stored path as they were.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);
        String value = "";
        switch (requestCode) {
            case GET_FROM_GALLERY:
                if (resultCode != RESULT_CANCELED) {
                    if (data == null) {
                        break;
                    }
                    // The gallery path loads the full bitmap from the picked URI, saves a file
                    // copy, inserts a second copy into MediaStore, stores that copy's path and
                    // only then shows the bitmap.
                    Uri selectedImage = data.getData();
                    try {
                        Bitmap bitmap = MediaStore.Images.Media
                                .getBitmap(getContentResolver(), selectedImage);
                        saveBitmapToFile(bitmap);
                        Uri uri = insertImageToUri(getApplicationContext(), bitmap);
                        if (uri == null) {
                            // Throwing here sends a null URI to the same "Failed!" toast as a load
                            // error, leaving imagePath and the stored path unchanged.
                            throw new IOException("image insert failed");
                        }
                        File finalFile = new File(getRealPathFromUri(uri));
                        imagePath = getRealPathFromUri(uri);
                        AdvisorPrefs.setProfileImagePath(getApplicationContext(), imagePath);
                        profileImage.setImageBitmap(bitmap);
                    } catch (IOException e) {
                        e.printStackTrace();
                        value = "Failed!";
                        Toast.makeText(this, value, Toast.LENGTH_SHORT).show();
                    }
                }
                break;
            case GET_FROM_CAM:
                if (resultCode != RESULT_CANCELED) {
                    // Without EXTRA_OUTPUT, ACTION_IMAGE_CAPTURE returns only a small thumbnail
                    // bitmap under "data". That thumbnail is what gets saved, not a full-size
                    // photo. A result without that extra leaves the picture as it was.
                    if (data == null || data.getExtras() == null) {
                        break;
                    }
                    Bitmap bitmap = (Bitmap) data.getExtras().get("data");
                    // Shown before saving, so if the MediaStore insert fails the view shows the
                    // new photo while the stored path still points to the old one, which the next
                    // onCreate displays.
                    profileImage.setImageBitmap(bitmap);
                    saveBitmapToFile(bitmap);
                    Uri uri = insertImageToUri(getApplicationContext(), bitmap);
                    if (uri == null) {
                        Toast.makeText(this, "Failed!", Toast.LENGTH_SHORT).show();
                        break;
                    }
                    File finalFile = new File(getRealPathFromUri(uri));
                    imagePath = getRealPathFromUri(uri);
                    // The next onCreate decodes this path to show the picture.
                    AdvisorPrefs.setProfileImagePath(getApplicationContext(), imagePath);
                    value = "Image Saved!";
                    Toast.makeText(this, value, Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }
}
