/*
 * Shows and edits the advisor's personal profile. onCreate binds the layout's views and loads the
 * stored profile image. It fills the country list from CountryDbHelper and copies the advisor
 * record from AdvisorDbHelper into the public String fields, and from there into the inputs. It
 * then builds five spinners (gender, country, motive, marital status, consent). Every spinner
 * except country restores a saved position and writes each new selection back, so choices carry
 * over between visits. Clicks on the date field, update button and back image go to
 * DetailsClickListener instances built with this activity and a code of 0, 1 or 2.
 */
package com.dalvelor.madsmaniaadvisor.myprofilesection;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;

import com.dalvelor.madsmaniaadvisor.R;

import app.advisor.profile.DetailsClickListener;

import prefs.AdvisorPrefs;

import app.welteto.CountryDbHelper;
import app.welteto.AdvisorDbHelper;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.List;

import model.AdvisorRecord;
import model.Country;

public class PersonalDetails extends AppCompatActivity {

    public AppCompatEditText nameInput;
    /**
     * Input fields filled from the advisor record; the gym id field shows the record's gymId, held
     * in advisorId.
     */
    public EditText gymIdInput,postalCodeInput,stateInput,cityInput,addressInput,
            mobileInput,emailInput;
    public EditText dobInput;
    public Spinner countrySpinner, motiveSpinner, consentSpinner, maritalSpinner;


    public TextView updatedDateView, headerView;
    public AppCompatButton updateButton;
    public ImageView backImage;
    public Spinner genderSpinner;


    public ImageView profileImage;
    /**
     * Position 0 is the first item of each spinner and the fallback for the "nf" preference. A
     * saved index is applied only when it is above this, because a new spinner already selects
     * position 0.
     */
    public static final int DEFAULT_INDEX = 0;
    public ArrayAdapter<String> genderAdapter;
    /**
     * Values copied from the advisor record. They start as empty strings, so with no record they
     * hold "" rather than null. country is later also overwritten by the country spinner.
     */
    public String postalCode = "", state = "", city = "", address = "",
            mobile = "", email = "", name = "", country = "";
    public List<AdvisorRecord> profiles = new ArrayList<>();
    /**
     * advisorId takes the record's gymId, not a separate id field.
     */
    public String dob = "", advisorId;
    public String[] genderNames;
    public int genderIndex;
    public TextView countryView;
    public ArrayList<String> countries = new ArrayList<>();
    public ArrayAdapter<String> countryAdapter;
    public String profileUpdated = "";
    /**
     * Option lists filled in onCreate in a fixed order. Saved spinner positions index into them,
     * so reordering or inserting items changes which item an old saved index restores.
     */
    public ArrayList<String> motives = new ArrayList<>();
    public ArrayList<String> consents = new ArrayList<>();
    public ArrayList<String> maritalStatuses = new ArrayList<>();
    public ArrayAdapter<String> motiveAdapter;
    public ArrayAdapter<String> consentAdapter;
    public ArrayAdapter<String> maritalAdapter;
    /**
     * Restored spinner positions, read from AdvisorPrefs in onCreate before the spinners are
     * built.
     */
    public int consentIndex = DEFAULT_INDEX;

    public int motiveIndex = DEFAULT_INDEX, maritalIndex = DEFAULT_INDEX;

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // finish() closes the screen after the default back handling.
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.personal_details);

        genderSpinner = findViewById(R.id.genderSpinner);
        nameInput = findViewById(R.id.advisorName);
        gymIdInput = findViewById(R.id.advisorGymID);
        postalCodeInput = findViewById(R.id.etxPostalcode);
        stateInput = findViewById(R.id.etxState);
        cityInput = findViewById(R.id.etxCity);
        addressInput = findViewById(R.id.etxAddress);
        mobileInput = findViewById(R.id.etxMobile);
        emailInput = findViewById(R.id.etxEmail);
        updatedDateView = findViewById(R.id.txtDateOnProfileUpdated);
        updateButton = findViewById(R.id.btn_update);
        headerView = findViewById(R.id.txtheader);
        backImage = findViewById(R.id.imgbackbtn);

        dobInput = findViewById(R.id.datePicker);

        countrySpinner = findViewById(R.id.countrySpinner);

        countryView = findViewById(R.id.txtCountry);

        profileImage = findViewById(R.id.proImage);
        motiveSpinner = findViewById(R.id.motiveSpinner);
        consentSpinner = findViewById(R.id.consentForAdditional);
        maritalSpinner = findViewById(R.id.maritalFamilyStatus);
        headerView.setText("Brightway Advisor");

        // "imgProfiles" means no profile image has been stored
        String imagePath = AdvisorPrefs.getProfileImagePath(getApplicationContext());
        if (!imagePath.equalsIgnoreCase("imgProfiles")) {
            // decodeFile returns null when the file cannot be read or decoded, and the image view
            // then shows no bitmap.
            Bitmap bmp = BitmapFactory.decodeFile(imagePath);
            profileImage.setImageBitmap(bmp);

        }
        CountryDbHelper countryDb = new CountryDbHelper(getApplicationContext());
        // The cast requires getCountries to return an ArrayList; any other List type throws
        // ClassCastException here.
        ArrayList<Country> countryNames = (ArrayList<Country>) countryDb.getCountries();
        if (countryNames.size() > 0) {
            for (Country values : countryNames) {
                String str = values.name;

                // Keeps only the first occurrence of each name, in database order: names A, A, B
                // give the list A, B.
                if (!countries.contains(str)) {
                    countries.add(str);
                }
            }
        }

        // Replaces the initial empty list with every stored advisor record.
        profiles = new AdvisorDbHelper(this).getAllAdvisors();
        // With no record this whole fill-in block is skipped: the inputs keep their layout text
        // and the fields stay empty.
        if (profiles.size() != 0) {
            // Every record overwrites the same fields, so with several records the last one is
            // what gets shown and saved.
            for (int i = 0; i < profiles.size(); i++) {
                AdvisorRecord profileObj = profiles.get(i);
                advisorId = profileObj.gymId;

                name = profileObj.name;
                email = profileObj.email;
                mobile = profileObj.mobile;
                city = profileObj.city;
                country = profileObj.country;
                address = profileObj.address;
                state = profileObj.state;
                dob = profileObj.dob;
                profileUpdated = profileObj.updatedOn;

                postalCode = profileObj.postalCode;
                Context context = getApplicationContext();
                // Assigns AdvisorPrefs' static editor and stores this record's dob under "dob" in
                // the MySP preferences. apply writes asynchronously, and after the loop the last
                // record's dob is the one kept.
                AdvisorPrefs.editor = context.getSharedPreferences("MySP", Context.MODE_PRIVATE).edit();
                AdvisorPrefs.editor.putString("dob", dob);
                AdvisorPrefs.editor.apply();

            }





            nameInput.setText(name);
            gymIdInput.setText(advisorId);
            mobileInput.setText(mobile);
            emailInput.setText(email);

            // An empty updatedOn hides the date line instead of showing a bare label.
            if (profileUpdated.equalsIgnoreCase("")) {
                updatedDateView.setVisibility(View.GONE);
            }
            else {
                updatedDateView.setVisibility(View.VISIBLE);
                updatedDateView.setText("Profile updated On: " + profileUpdated);

            }


            // An empty value gets a hint instead of text, so the field shows guidance rather than
            // nothing.
            if (address.equalsIgnoreCase("")) {
                addressInput.setHint("Your address");
            } else {
                addressInput.setText(address);
            }

            // City is compared with the text "null", not with the empty string. A stored "null"
            // shows the hint, while an empty city sets empty text.
            if (city.equalsIgnoreCase("null")) {
                cityInput.setHint("Your city");
            } else {
                cityInput.setText(city);
            }

            // For a stored "null" this sets the hint, but the empty check below then sets the text
            // "null" as well.
            if (postalCode.equalsIgnoreCase("null")) {
                postalCodeInput.setHint("Your postal code");
            } else {
                postalCodeInput.setText(postalCode);
            }

            // The same dob value was also saved to preferences inside the loop.
            if (dob.equalsIgnoreCase("")) {
                dobInput.setHint("Select Dob");
            } else {
                dobInput.setText(dob);
            }


            if (state.equalsIgnoreCase("")) {
                stateInput.setHint("Your state");
            } else {
                stateInput.setText(state);
            }

            // This runs after the "null" check above, so its result wins. An empty postal code
            // keeps the hint, so the update asks for one.
            if (postalCode.equalsIgnoreCase("")) {
                postalCodeInput.setHint("Your postal code");
            } else {
                postalCodeInput.setText(postalCode);
            }

            // With no saved country the spinner is shown so one can be chosen; a saved one is
            // shown as text. Without any record, both views keep their layout visibility.
            if (country.equalsIgnoreCase("")) {

                countrySpinner.setVisibility(View.VISIBLE);
                countryView.setVisibility(View.GONE);
            } else {
                countryView.setText(country);
                countryView.setVisibility(View.VISIBLE);
                countrySpinner.setVisibility(View.GONE);
            }
        }


        // Each of the three clickable views gets its own DetailsClickListener, told apart by the
        // code 0, 1 or 2 passed with this activity.
        dobInput.setOnClickListener(new DetailsClickListener(this, 0));
        updateButton.setOnClickListener(new DetailsClickListener(this, 1));
        backImage.setOnClickListener(new DetailsClickListener(this, 2));
        // Gender options come from the gender string-array resource, so their order there decides
        // which item a saved index selects.
        genderNames = getResources().getStringArray(R.array.gender);
        genderIndex = AdvisorPrefs.getGenderIndex(getApplicationContext());

        motives.add("Additional Income");
        motives.add("Earning for Social Work");
        motives.add("Earning Pocket Money");
        motives.add("Livelihood");
        motives.add("Self Support for Study");
        motives.add("Others");
        consents.add("Consent for additional personalised earning");
        consents.add("opportunity alerts/notifications/announcements");
        consents.add("I would like to get Full/Part time Job Offers from Brightway or its alliance partners");
        consents.add("I would like to get Leads from Brightway or its alliance partners");
        maritalStatuses.add("Single");
        maritalStatuses.add("Single Married with Children");
        maritalStatuses.add("Single Married without Children");
        maritalStatuses.add("Single Married with Parent");
        maritalStatuses.add("Single Married with Family");
        maritalStatuses.add("Married - With Nuclear Family");
        maritalStatuses.add("Others");
        genderIndex = AdvisorPrefs.getGenderIndex(getApplicationContext());
        // Each spinner starts from the index its own setter below saved.
        motiveIndex = AdvisorPrefs.getSpinnerIndex(getApplicationContext());
        consentIndex = AdvisorPrefs.getConsentIndex(getApplicationContext());
        maritalIndex = AdvisorPrefs.getMaritalIndex(getApplicationContext());


        genderAdapter = new ArrayAdapter<String>(getApplicationContext(), android.R.layout.simple_spinner_item, genderNames);
        genderAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        genderSpinner.setAdapter(genderAdapter);

        // Index 0 needs no call, since a new spinner already shows its first item.
        if (genderIndex > DEFAULT_INDEX) {

            genderSpinner.setSelection(genderIndex);
        }

        genderSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                String selectedItemText = genderSpinner.getSelectedItem().toString();
                // Saves the position directly under key genPo in the MySP file rather than through
                // an AdvisorPrefs setter. A spinner also reports its initial selection once laid
                // out, so the restored position is written back on each visit.
                getApplicationContext().getSharedPreferences("MySP", Context.MODE_PRIVATE).edit().putInt("genPo", position).apply();

            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        int networkFlag = getApplicationContext().getSharedPreferences("MySP", Context.MODE_PRIVATE).getInt("nf",
                DEFAULT_INDEX);


        // Backed by the deduplicated countries list built above. With no countries in the database
        // the spinner has no items.
        countryAdapter = new ArrayAdapter<String>(getApplicationContext(),
                android.R.layout.simple_spinner_item, countries);
        countryAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        countrySpinner.setAdapter(countryAdapter);
        countrySpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                // Overwrites any country loaded from the record with the spinner's current item,
                // keeping the field in step with the spinner.
                country = countrySpinner.getSelectedItem().toString();

            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        motiveAdapter = new ArrayAdapter<String>(getApplicationContext(), android.R.layout.simple_spinner_item, motives);
        motiveAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        motiveSpinner.setAdapter(motiveAdapter);

        if (motiveIndex > DEFAULT_INDEX) {
            motiveSpinner.setSelection(motiveIndex);
        }
        motiveSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                String motive = motiveSpinner.getSelectedItem().toString();
                // Passes the chosen position, not the item text, to AdvisorPrefs.
                AdvisorPrefs.saveMotiveIndex(getApplicationContext(), position);

            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        maritalAdapter = new ArrayAdapter<String>(getApplicationContext(), android.R.layout.simple_spinner_item, maritalStatuses);
        maritalAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        maritalSpinner.setAdapter(maritalAdapter);

        if (maritalIndex > DEFAULT_INDEX) {
            // Restores the marital status position only when it is above the default first item.
            maritalSpinner.setSelection(maritalIndex);
        }
        maritalSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                String maritalStatus = maritalSpinner.getSelectedItem().toString();
                // Like the motive spinner, stores the position rather than the text, so it stays
                // tied to the order of maritalStatuses.
                AdvisorPrefs.saveMaritalIndex(getApplicationContext(), position);

            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        consentAdapter = new ArrayAdapter<String>(getApplicationContext(), android.R.layout.simple_spinner_item, consents);
        consentAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        consentSpinner.setAdapter(consentAdapter);

        if (consentIndex > DEFAULT_INDEX) {
            // Restores the consent position only when it is above the default first item.
            consentSpinner.setSelection(consentIndex);
        }
        consentSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                String consent = consentSpinner.getSelectedItem().toString();
                // Stores the consent position; it indexes the four consents entries added above.
                AdvisorPrefs.saveConsentIndex(getApplicationContext(), position);

            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

    }
}
