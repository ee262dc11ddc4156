/*
 * Builds the advisor sign-up screen from locally stored data and sends it to the registration
 * service. onCreateView reads the advisorTable row whose id is saved in AdvisorPrefs, pre-fills
 * and locks the name, email and gym id fields, restores city and mobile number from preferences,
 * and fills the country spinner from CountryDbHelper. Choosing a country looks up its id and
 * writes it to the "MySP" preferences under "countryNames", which onClick later reads as the
 * country code. onClick calls validate, which copies the trimmed field text into the string
 * fields, and then posts those fields with a bearer token, handing the JSON reply to
 * RegistrationListener.
 */
package app.account;

import android.app.ProgressDialog;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.dalvelor.madsmaniaadvisor.R;

import java.util.ArrayList;
import java.util.List;

import app.advisor.profile.TermsClickListener;
import app.advisor.profile.TextFieldUtils;
import app.advisor.ui.QueryHelper;
import app.dashboard.listeners.EditTextUtils;
import app.welteto.AdvisorDbHelper;
import app.welteto.CountryDbHelper;
import model.AdvisorRecord;
import model.Country;
import com.androidnetworking.common.ANRequest;
import com.androidnetworking.common.Priority;
import app.registration.ProgressDialogHolder;
import app.registration.RegistrationListener;
import prefs.AdvisorPrefs;

/**
 * The fragment is its own click listener, so the sign-up button is handled in onClick; the terms
 * text uses a separate TermsClickListener that is given this fragment.
 */
public class RegisterFragment extends Fragment implements View.OnClickListener {
    /**
     * These view fields are static, so all instances of this fragment share one set, and each call
     * to onCreateView overwrites them with its newest views.
     */
    public static View rootView;
    public static AppCompatEditText fullNameField, emailField, gymIdField, mobileField;
    public static Button signUpButton;
    public static CheckBox termsCheckBox;
    public static TextView termsTextView;
    public String chiefGymName;
    /**
     * validate replaces mobileNumber with the trimmed field text. onClick compares
     * verificationStatus to "Verified", ignoring case, before doing anything else; it starts as
     * "Verified" here.
     */
    public String mobileNumber = "",verificationStatus = "Verified";
    public AdvisorDbHelper databaseHelper;
    /**
     * Holds the rows loaded from advisorTable; onCreateView recreates it empty before the query
     * refills it.
     */
    public List<AdvisorRecord> advisorRecords = new ArrayList<>();
    public EditText stateField, cityField, postalCodeField;
    /**
     * validate fills city and state from the fields, and onClick also joins them into the posted
     * address; passCode comes from the stored advisor row and is posted unchanged.
     */
    public String state = "", city = "",passCode = "";
    public Spinner countrySpinner;
    public CountryDbHelper countryRepository;
    public ArrayAdapter<String> countryAdapter;
    /**
     * Holds distinct country names in the order CountryDbHelper returns them; it backs
     * countryAdapter, so this order is the spinner order.
     */
    public ArrayList<String> countryNames = new ArrayList<>();
    /**
     * Stays empty until the spinner reports a selection; validate will not return true while it is
     * empty.
     */
    public String selectedCountry = "";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout is inflated without being attached to container, because the fragment manager
        // adds the returned view itself.
        rootView = inflater.inflate(R.layout.register_page, container, false);
        // initializing database helper
        databaseHelper = new AdvisorDbHelper(getActivity());
        countryRepository = new CountryDbHelper(getActivity());
        SQLiteDatabase database = databaseHelper.getReadableDatabase();

        advisorRecords = new ArrayList<>();
        // The saved advisor id is bound as a query argument, so only rows with that id are read;
        // if none match, the loop adds nothing and the pre-filled fields stay null.
        String savedAdvisorId = AdvisorPrefs.getAdvisorId(getActivity());

        Cursor cursor = database.rawQuery("SELECT *  FROM advisorTable WHERE advisorId = ?",
                new String[]{savedAdvisorId});

        // Every column index is looked up once before the loop instead of on each row;
        // getColumnIndex returns -1 for a column the table does not have.
        int advisorId = cursor.getColumnIndex("advisorId");
        int advisorFullName = cursor.getColumnIndex("adFullName");
        int advisorDob = cursor.getColumnIndex("adDob");
        int advisorGender = cursor.getColumnIndex("adGender");
        int advisorState = cursor.getColumnIndex("state");
        int advisorEmail = cursor.getColumnIndex("adEmailID");
        int advisorMobile = cursor.getColumnIndex("adMob");
        int advisorIdCreatedDate = cursor.getColumnIndex("sadIdCreatedDate");
        int advisorIdLastDate = cursor.getColumnIndex("adIdLastDate");
        int advisorAddress = cursor.getColumnIndex("adAdress");
        int advisorCity = cursor.getColumnIndex("city");
        int advisorCountry = cursor.getColumnIndex("adCountry");
        int advisorPostalCode = cursor.getColumnIndex("adPostalCode");
        int advisorPassCode = cursor.getColumnIndex("passCode");
        int advisorRegisterOnServer = cursor.getColumnIndex("isAdvisorRegisterOnServer");
        int advisorrole = cursor.getColumnIndex("advisorrole");
        int isadvisoronstatus = cursor.getColumnIndex("isadvisoronstatus");
        int isadvisoronprobabtion = cursor.getColumnIndex("isadvisoronprobabtion");
        int advisorprobationstartdate = cursor.getColumnIndex("advisorprobationstartdate");
        int advisorprobationenddate = cursor.getColumnIndex("advisorprobationenddate");
        int isadvisorprobabtionextended = cursor.getColumnIndex("isadvisorprobabtionextended");
        int OriginalProbationEndDate = cursor.getColumnIndex("OriginalProbationEndDate");
        int IsRemember = cursor.getColumnIndex("IsRemember");
        int advisorprofilelastupdated = cursor.getColumnIndex("advisorprofilelastupdated");
        int isKycUpdated = cursor.getColumnIndex("isKycUpdated");
        int isAdvisorKycverified = cursor.getColumnIndex("isAdvisorKycverified");
        int verificationRemarks = cursor.getColumnIndex("verificationremarks");
        int poaDocName = cursor.getColumnIndex("poadocname");
        int poaDocNumber = cursor.getColumnIndex("poadocnumber");
        int poaDocImageFileName = cursor.getColumnIndex("poadocimagefilename");
        int poiDocName = cursor.getColumnIndex("poidocname");
        int poiDocNumber = cursor.getColumnIndex("poidocnumber");
        int poiDocImageFileName = cursor.getColumnIndex("poidocimagefilename");
        int panNumber = cursor.getColumnIndex("advisorpannumber");
        int panCardImageFileName = cursor.getColumnIndex("advisorpanimagefilename");
        int advisorQualification = cursor.getColumnIndex("advisorqualification");
        int advisorQualificationImageFileName = cursor.getColumnIndex("advisorqualiimagefilename");
        int isadvsiorgymidverified = cursor.getColumnIndex("isadvsiorgymidverified");


        // On an empty result moveToFirst leaves the cursor after the last row, so the while loop
        // runs zero times.
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            String advisorId1 = cursor.getString(advisorId);
            String advisorFullName1 = cursor.getString(advisorFullName);
            String advisorDob1 = cursor.getString(advisorDob);
            String advisorGender1 = cursor.getString(advisorGender);
            String advisorState1 = cursor.getString(advisorState);
            String advisorEmail1 = cursor.getString(advisorEmail);
            String advisorMobile1 = cursor.getString(advisorMobile);
            String advisorIdCreatedDate1 = cursor.getString(advisorIdCreatedDate);
            String advisorIdLastDate1 = cursor.getString(advisorIdLastDate);
            String advisorAddress1 = cursor.getString(advisorAddress);
            String advisorCity1 = cursor.getString(advisorCity);
            String advisorCountry1 = cursor.getString(advisorCountry);
            String advisorPostalCode1 = cursor.getString(advisorPostalCode);
            String advisorPassCode1 = cursor.getString(advisorPassCode);
            String advisorRegisterOnServer1 = cursor.getString(advisorRegisterOnServer);
            String advisorrole1 = cursor.getString(advisorrole);
            String isadvisoronstatus1 = cursor.getString(isadvisoronstatus);
            String isadvisoronprobabtion1 = cursor.getString(isadvisoronprobabtion);
            String advisorprobationstartdate1 = cursor.getString(advisorprobationstartdate);
            String advisorprobationenddate1 = cursor.getString(advisorprobationenddate);
            String isadvisorprobabtionextended1 = cursor.getString(isadvisorprobabtionextended);
            String originalprobationenddate1 = cursor.getString(OriginalProbationEndDate);
            String IsRemember1 = cursor.getString(IsRemember);
            String advisorprofilelastupdated1 = cursor.getString(advisorprofilelastupdated);
            String isKycUpdated1 = cursor.getString(isKycUpdated);
            String isAdvisorKycverified1 = cursor.getString(isAdvisorKycverified);
            String advisorverificationremarks1 = cursor.getString(verificationRemarks);

            String poaDocName1 = cursor.getString(poaDocName);
            String poaDocNumber1 = cursor.getString(poaDocNumber);
            String poaDocImageFileName1 = cursor.getString(poaDocImageFileName);

            String poiDocName1 = cursor.getString(poiDocName);
            String poiDocNumber1 = cursor.getString(poiDocNumber);
            String poiDocImageFileName1 = cursor.getString(poiDocImageFileName);

            String panNumber1 = cursor.getString(panNumber);
            String panCardImageFileName1 = cursor.getString(panCardImageFileName);

            String advisorQualification1 = cursor.getString(advisorQualification);
            String advisorQualificationImageFileName1 = cursor.getString(advisorQualificationImageFileName);

            String isadvsiorgymidverified1 = cursor.getString(isadvsiorgymidverified);


            // The arguments must follow the AdvisorRecord constructor's order, in which the
            // advisor id comes after the pass code rather than first.
            advisorRecords.add(new AdvisorRecord(
                    advisorFullName1, advisorDob1, advisorGender1, advisorState1,
                    advisorEmail1, advisorMobile1, advisorIdCreatedDate1, advisorIdLastDate1,
                    advisorAddress1, advisorCity1, advisorCountry1,
                    advisorPostalCode1, advisorPassCode1, advisorId1, advisorRegisterOnServer1,
                    advisorrole1, isadvisoronstatus1, isadvisoronprobabtion1, advisorprobationstartdate1, advisorprobationenddate1,
                    isadvisorprobabtionextended1, originalprobationenddate1, IsRemember1, advisorprofilelastupdated1,
                    isKycUpdated1, isAdvisorKycverified1, advisorverificationremarks1
                    , poaDocName1, poaDocNumber1, poaDocImageFileName1,
                    poiDocName1, poiDocNumber1, poiDocImageFileName1,
                    panNumber1, panCardImageFileName1,
                    advisorQualification1, advisorQualificationImageFileName1, isadvsiorgymidverified1));

            cursor.moveToNext();
        }
        // The cursor and database are closed before any view is touched, so the rest of the method
        // works only from advisorRecords.
        cursor.close();
        database.close();

        if (advisorRecords.size() != 0) {

            // Each pass overwrites the same four fields, so when several rows match, the last one
            // wins; with one row this just copies that advisor's name, id, email and pass code.
            for (int i = 0; advisorRecords.size() > i; i++) {
                AdvisorRecord advisorRecord =
                        advisorRecords.get(i);
                chiefGymName = advisorRecord.fullName;
                advisorGymId = advisorRecord.advisorId;
                this.advisorEmail = advisorRecord.email;
                passCode = advisorRecord.passCode;
            }
        }
        ArrayList<Country> countries = (ArrayList<Country>) countryRepository.getCountries();
        if (countries.size() > 0) {
            for (Country country : countries) {
                String countryName = country.name;
                // The contains check drops repeated names, so two country rows with the same name
                // give one spinner entry.
                if (!countryNames.contains(countryName)) {
                    countryNames.add(countryName);
                }
            }
        }

        getActivity().getSupportFragmentManager();

        fullNameField = rootView.findViewById(R.id.fullName);
        emailField = rootView.findViewById(R.id.userEmailId);
        mobileField = rootView.findViewById(R.id.mobileNumber);
        signUpButton = rootView.findViewById(R.id.signUpBtn);
        termsTextView = rootView.findViewById(R.id.tvtermscondandprivacy);
        termsCheckBox = rootView.findViewById(R.id.terms_conditions);
        gymIdField = rootView.findViewById(R.id.etxGymID);
        cityField = rootView.findViewById(R.id.stCity);
        stateField = rootView.findViewById(R.id.etxState);
        countrySpinner = rootView.findViewById(R.id.countrySpinner);
        postalCodeField = rootView.findViewById(R.id.etxPostalCode);

        // When no row was found these values are null, and setText then shows an empty field,
        // which validate reports as missing.
        fullNameField.setText(chiefGymName);
        emailField.setText(this.advisorEmail);
        gymIdField.setText(advisorGymId);
        // "City" is the default returned when nothing is stored, so it works as a placeholder: the
        // field is pre-filled only when the stored value differs from it, ignoring case.
        String yourCity = getActivity().getSharedPreferences("MySP", Context.MODE_PRIVATE).getString("City","City");

        if (!yourCity.equalsIgnoreCase("City")){
            cityField.setText(yourCity);
        }

        String yourStoredMobileNumber = AdvisorPrefs.getMobileNumber(getActivity());

        // The text "Mobile Number" counts as no stored number; any other stored value pre-fills
        // the field.
        if (!yourStoredMobileNumber.equalsIgnoreCase("Mobile Number")) {
            mobileField.setText(yourStoredMobileNumber);
        }

        // These three values come from the stored record and the fields are disabled so the user
        // cannot edit them; validate still reads them back from the fields.
        fullNameField.setEnabled(false);
        emailField.setEnabled(false);
        gymIdField.setEnabled(false);

        // OR-ing in UNDERLINE_TEXT_FLAG keeps the existing paint flags and adds an underline to
        // the terms text.
        termsTextView.setPaintFlags(termsTextView.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);

        // Register for Sign Up Button Listener
        signUpButton.setOnClickListener(this);

        // Register for Terms And Conditions and Privacy Policy
        termsTextView.setOnClickListener(new TermsClickListener(this));


        //SpinnerValues

        countryAdapter = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_spinner_item, countryNames);
        countryAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        countrySpinner.setAdapter(countryAdapter);

        countrySpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView,
                    View view, int i, long l) {
                // The name is read from the spinner rather than from position i; both refer to the
                // same entry.
                selectedCountry = countrySpinner.getSelectedItem().toString();
                // The id of the selected country is looked up in the database
                // and stored in the preferences

                SQLiteDatabase database = countryRepository.getReadableDatabase();
                Cursor cursor = null;
                // Stays empty when no row has exactly this name, and in that case the empty string
                // is saved as the country id.
                String selectedCountryId = "";
                // The finally block closes the cursor even if the query throws.
                try {

                    cursor = database.rawQuery("SELECT *  FROM country WHERE mmCountry_name = ?",
                            new String[]{selectedCountry});
                    if (cursor.getCount() > 0) {
                        cursor.moveToFirst();
                        selectedCountryId = cursor.getString(cursor.getColumnIndex("pkMmCountry_Id"));
                    }
                } finally {
                    if (cursor != null) {
                        cursor.close();
                    }
                }

                // The id is saved under the key "countryNames" in "MySP", the same store and key
                // that onClick reads as countryCode; the shared AdvisorPrefs.editor field is
                // reassigned on every selection.
                AdvisorPrefs.editor = getActivity().getSharedPreferences("MySP", Context.MODE_PRIVATE).edit();
                AdvisorPrefs.editor.putString("countryNames", selectedCountryId);
                AdvisorPrefs.editor.apply();
                AdvisorPrefs.editor.commit();

            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        return rootView;
    }

    @Override
    public void onClick(View view) {
        // The checks run in order: verification status, then validate, which shows its own field
        // errors, then the terms checkbox. The request is sent only when all three pass.
        if (view.getId() == R.id.signUpBtn) {
            if (verificationStatus.equalsIgnoreCase("Verified")) {
                boolean check = validate();
                if (check) {
                    if (termsCheckBox.isChecked()) {
                        // The address is city and state joined by one space; for example, city
                        // "Pune" and state "Maharashtra" give "Pune Maharashtra".
                        String fullAdviserAddress = city + " "+  state ;

                        //Register Service
                        FragmentActivity activity = getActivity();
                        // If no country was ever selected, the default text "getCountryNames" is
                        // sent as countryCode.
                        String countryCode = getActivity().getSharedPreferences("MySP", Context.MODE_PRIVATE).getString("countryNames", "getCountryNames");
                        // The header value is "Bearer " followed by the token stored in
                        // AdvisorPrefs.
                        String authorization = "Bearer " + AdvisorPrefs.getToken(activity.getApplicationContext());
                        // The progress dialog goes into a holder that RegistrationListener
                        // receives together with this fragment and the activity.
                        ProgressDialogHolder dialogHolder = new ProgressDialogHolder();
                        dialogHolder.progressDialog = ProgressDialog.show(activity, null, "Please wait.....");
                        ANRequest.PostRequestBuilder builder = new ANRequest.PostRequestBuilder("https://api.example/gym/advisors/adRegister");
                        builder.addBodyParameter("advisorName", fullName);
                        builder.addBodyParameter("emailId", advisorEmail);
                        builder.addBodyParameter("advisorAddress", fullAdviserAddress);
                        builder.addBodyParameter("city", city);
                        builder.addBodyParameter("state", state);
                        builder.addBodyParameter("adGymId", advisorGymId);
                        builder.addBodyParameter("strPostalCode", postalCode);
                        builder.addBodyParameter("passCode", passCode);
                        builder.addBodyParameter("mobileNo", mobileNumber);
                        builder.addBodyParameter("countryCode", countryCode);
                        builder.addHeaders("Authorization", authorization);
                        builder.setTag("register");
                        builder.setPriority(Priority.MEDIUM);
                        // The request runs asynchronously: onClick returns at once, and the JSON
                        // reply arrives in RegistrationListener.
                        new ANRequest(builder).getAsJSONObject(new RegistrationListener(dialogHolder, this, activity));
                    } else {
                        // The warning uses the custom_toast layout, placed at the bottom and
                        // stretched across the screen width.
                        Toast toast = new Toast(getActivity());
                        LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                        View layout = inflater.inflate(R.layout.custom_toast, rootView.findViewById(R.id.toast_root));
                        TextView messageText = layout.findViewById(R.id.toast_error);
                        messageText.setText("Please select the Terms and Conditions.");
                        toast.setGravity(Gravity.BOTTOM | Gravity.FILL_HORIZONTAL, 0, 0);
                        toast.setDuration(Toast.LENGTH_SHORT);
                        toast.setView(layout);
                        toast.show();
                    }
                }
            } else {
                // The email warning is shown only when verificationStatus is something other than
                // "Verified", ignoring case.
                Toast toast = new Toast(getActivity());
                LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                View layout = inflater.inflate(R.layout.custom_toast, rootView.findViewById(R.id.toast_root));
                TextView messageText = layout.findViewById(R.id.toast_error);
                messageText.setText("Please Verify your Email-ID");
                toast.setGravity(Gravity.BOTTOM | Gravity.FILL_HORIZONTAL, 0, 0);
                toast.setDuration(Toast.LENGTH_SHORT);
                toast.setView(layout);
                toast.show();
            }
        }
    }

    // string values
    public String fullName, advisorEmail, advisorGymId;
    public String postalCode = "";


    /**
     * Copies each field's trimmed text into the string fields, then checks them in screen order
     * and stops at the first problem, focusing that field and setting its error. It returns true
     * only when every checked text is non-empty, the mobile number has at least ten characters and
     * a country has been selected.
     */
    private boolean validate() {
        boolean valid = false;

        fullName = TextFieldUtils.getTrimmedText(fullNameField);

        mobileNumber = TextFieldUtils.getTrimmedText(mobileField);
        // The number is stored before any check runs, so a number that fails the checks below is
        // saved as well.
        AdvisorPrefs.setMobileNumber(getActivity(), mobileNumber);

        advisorEmail = TextFieldUtils.getTrimmedText(emailField);

        advisorGymId = TextFieldUtils.getTrimmedText(gymIdField);
        city = EditTextUtils.getTrimmedText(cityField);
        state = EditTextUtils.getTrimmedText(stateField);
        postalCode = EditTextUtils.getTrimmedText(postalCodeField);


        if (fullName.equalsIgnoreCase("")) {
            fullNameField.requestFocus();
            fullNameField.setError("Please enter Full Name");
        } else if (mobileNumber.equalsIgnoreCase("")) {
            mobileField.requestFocus();
            mobileField.setError("Mobile number can not be blank");
        } else if (mobileNumber.length() < 10) {
            mobileField.requestFocus();
            mobileField.setError("Please enter valid mobile number.");
        } else if (advisorEmail.equalsIgnoreCase("")) {
            emailField.requestFocus();
            emailField.setError("Email Id cna not be blank");
        } else if (advisorGymId.equalsIgnoreCase("")) {
            gymIdField.requestFocus();
            gymIdField.setError("Advisor Id can not be blank");
        } else if (city.equalsIgnoreCase("")) {
            cityField.requestFocus();
            cityField.setError("City/Place can not be blank");
        } else if (state.equalsIgnoreCase("")) {
            stateField.requestFocus();
            stateField.setError("State/Province/Zone can not be blank");
        }
        else if (!selectedCountry.equalsIgnoreCase("")) {
            valid = true;
        } else {
            // This is reached only when every text field passed but selectedCountry is still
            // empty.
            Toast.makeText(getActivity(), "Please select country", Toast.LENGTH_SHORT).show();
        }
        return valid;
    }
}
