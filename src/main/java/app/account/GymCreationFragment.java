/*
 * Runs sign-up for a new gym ID in three paths. The verify path checks the typed email and name
 * locally and posts them to a verify-email endpoint, with SignUpOtpListener handling the reply.
 * The "EmailVerified" entry in the "regPrefs" preferences is read at view creation and by the
 * static handler into emailVerified, which gates the create button and onResume. The create path
 * validates name and PIN, requires the terms box, builds a gym ID from the current time, name and
 * date, then saves it with the PIN and dates to "MySP", AdvisorPrefs and AdvisorDbHelper before
 * replacing the page with AdvisorIdDisplayFragment. The third button replaces it with
 * RetrieveFragment.
 */
package app.account;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Paint;
import android.icu.text.DecimalFormat;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.text.format.Formatter;
import android.text.method.LinkMovementMethod;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.dalvelor.madsmaniaadvisor.R;

import app.advisor.profile.TermsClickListener;
import app.advisor.profile.TextFieldUtils;
import app.welteto.AdvisorDbHelper;
import model.AdvisorRecord;
import app.registration.ProgressDialogHolder;
import app.registration.SignUpOtpListener;
import com.androidnetworking.common.ANRequest;
import com.androidnetworking.common.Priority;
import prefs.AdvisorPrefs;
import app.util.NetworkUtil;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.regex.Pattern;

public class GymCreationFragment extends Fragment implements View.OnClickListener {

    /**
     * Static, so the views of the most recently created page are shared by all instances; each
     * onCreateView overwrites them.
     */
    public static View rootView;

    public static AppCompatEditText fullNameText, emailIdText,passwordText;

    public static TextView termsText;

    public static CheckBox  terms_conditions;

    public AdvisorDbHelper advisorDb;

    public SharedPreferences regPrefs;

    /**
     * fullName and password are copied from the fields on button clicks and must be set before
     * validateInputs runs; emailIdEntered is set by the verify click or restored from "regPrefs".
     */
    public String  ipAddress = "", androidId = "", emailIdEntered = "",fullName = "",password="";

    public static FragmentManager fragmentManager;

    /**
     * Static; each onCreateView replaces it with a handler that rereads "EmailVerified" and locks
     * the email field.
     */
    public static Handler handler;

    public TextView errorTextView;

    /**
     * Compared case-insensitively with "Verified". It is set from "regPrefs" at view creation and
     * again by the handler, and it gates the create button and the dialog dismissal in onResume.
     */
    public String  emailVerified = "",packageVersionName="";

    public Button createGymIdButton,verifyEmail,haveAdvisorIdButton;



    public android.widget.TextView installDateText, appVersionText;


    @Override

    public View onCreateView(LayoutInflater inflater,

                             ViewGroup container, Bundle savedInstanceState) {

        // Inflate the layout for this fragment
        rootView = inflater.inflate(R.layout.formula_gym_creation_page, container, false);
        // All three navigation branches of onClick begin their transactions on this manager.
        fragmentManager = getActivity().getSupportFragmentManager();

        advisorDb = new AdvisorDbHelper(getActivity());



        fullNameText = rootView.findViewById(R.id.fullName);

        emailIdText = rootView.findViewById(R.id.userEmailId);

        createGymIdButton = rootView.findViewById(R.id.btnCreateGymID);

        haveAdvisorIdButton = rootView.findViewById(R.id.btnHaveAdvisorId);

        termsText = rootView.findViewById(R.id.tvtermscondandprivacy);

        terms_conditions = rootView.findViewById(R.id.terms_conditions);

        verifyEmail = rootView.findViewById(R.id.btnEmailVerify);

        passwordText = rootView.findViewById(R.id.etxPassword);

        errorTextView = rootView.findViewById(R.id.txtErrorMsg);

        installDateText = rootView.findViewById(R.id.txtInstallDate);

        appVersionText = rootView.findViewById(R.id.appVersion);

        

        // OR-ing in the underline flag keeps whatever paint flags the label already has.
        termsText.setPaintFlags(termsText.getPaintFlags()| Paint.UNDERLINE_TEXT_FLAG);

        terms_conditions.setMovementMethod(LinkMovementMethod.getInstance());



        createGymIdButton.setOnClickListener(this);

        haveAdvisorIdButton.setOnClickListener(this);

        verifyEmail.setOnClickListener(this);

     
        

        WifiManager wifiManager = (WifiManager) getActivity().getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        int ipAddress = wifiManager.getConnectionInfo().getIpAddress();
        // A local int of the same name shadows the field, so this.ipAddress is needed to store the
        // dotted string.
        this.ipAddress = Formatter.formatIpAddress(ipAddress);

        androidId = Settings.Secure.getString(getActivity().getContentResolver(),
                Settings.Secure.ANDROID_ID);

       // If the package lookup fails, the exception is only logged and packageVersionName stays
       // "", so the label shows "App Version :" with nothing after it.
       try {
            android.content.pm.PackageManager packageManager = getActivity().getPackageManager();

            android.content.pm.PackageInfo packageInfo = packageManager.getPackageInfo(getActivity().getPackageName(), 0);

             packageVersionName = packageInfo.versionName;

        } catch (PackageManager.NameNotFoundException e) {

            e.printStackTrace();

        }

        SharedPreferences appInstallSP = getActivity().getSharedPreferences("MySP", Context.MODE_PRIVATE);

        // On first run the flag is false, so the else branch stamps today's date (two-digit day,
        // short month name, four-digit year). Later runs read that string back; the default "12"
        // appears only if the flag is set but the string is missing.
        if (appInstallSP.getBoolean("appInstallTime", false)) {

            String installTime = appInstallSP.getString("installTime","12");

            this.installDateText.setText("Install Date : " + installTime);

        } else {

            // The chained assignment also stores this editor in the static AdvisorPrefs.editor
            // field. The same happens with every editor opened below.
            SharedPreferences.Editor editor2 = AdvisorPrefs.editor = getActivity().getSharedPreferences("MySP", Context.MODE_PRIVATE).edit();

            editor2.putBoolean("appInstallTime", true);

            editor2.apply();



            installDateText.setText("Install Date : " + new SimpleDateFormat("dd-MMM-yyyy").format(Calendar.getInstance().getTime()));

            SharedPreferences.Editor editor = AdvisorPrefs.editor = getActivity().getSharedPreferences("MySP", Context.MODE_PRIVATE).edit();

            editor.putString("installTime", new SimpleDateFormat("dd-MMM-yyyy").format(Calendar.getInstance().getTime()));

            editor.apply();

            editor.commit();

        }

        appVersionText.setText(("App Version :"+packageVersionName));

        
        // "regPrefs" is a separate preferences file from "MySP", and it holds the
        // email-verification state.
        regPrefs = getActivity().getSharedPreferences("regPrefs", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = regPrefs.edit();

        emailVerified = regPrefs.getString("EmailVerified", "");
        emailIdEntered = regPrefs.getString("Email", "");

        // A verification completed earlier is restored here: the saved email is shown and locked,
        // and the verify button is hidden.
        if(emailVerified.equalsIgnoreCase("Verified")){
            emailIdText.setText(emailIdEntered);
            emailIdText.setEnabled(false);
            fullNameText.setText(fullName);
            verifyEmail.setVisibility(View.GONE);
        }

        // The no-argument Handler binds to the looper of the thread that runs onCreateView. The
        // message contents are ignored, and any message just triggers a reread of "regPrefs".
        handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                regPrefs   = getActivity().getSharedPreferences("regPrefs", Context.MODE_PRIVATE);

                emailVerified = regPrefs.getString("EmailVerified", "");


                if(emailVerified.equalsIgnoreCase("Verified")){
                    // emailIdEntered here is the value captured by the last verify click, not
                    // reread from the preferences.
                    emailIdText.setText(emailIdEntered);
                    emailIdText.setEnabled(false);
                    verifyEmail.setVisibility(View.GONE);
                }
            }
        };

        termsText.setOnClickListener(new TermsClickListener(this));

        return rootView;

    }

    /**
     * Once verified, this dismisses the fragment tagged "verifyemail" from the parent manager, if
     * it exists. The cast requires that fragment to be a DialogFragment.
     */
    @Override
    public void onResume() {
        super.onResume();
        if(emailVerified.equalsIgnoreCase("Verified")){
            Fragment dialog = getParentFragmentManager().findFragmentByTag("verifyemail");
            if(dialog != null)
                ((DialogFragment)dialog)
                        .dismiss();
        }
    }

    /**
     * Returns true when an error was found. The checks run in order and stop at the first failure:
     * blank name, name whose non-whitespace length is exactly 2, empty PIN, and PIN length other
     * than 6. Each failure sets the error label and shows the custom toast.
     */
    boolean validateInputs(){

        boolean errorEntry = false;

        // All whitespace is removed first, so a name of only spaces counts as blank and "a b" has
        // length 2 and is rejected, while "abc" (length 3) passes.
        String vname = fullName.replaceAll("\\s","");

        if (vname.equalsIgnoreCase("")) {
            errorEntry = true;
            errorTextView.setText("Please enter your Name");
            errorTextView.setVisibility(View.VISIBLE);
            Toast toast = new Toast(getActivity());
            toast.setGravity(Gravity.FILL_HORIZONTAL | Gravity.BOTTOM, 0, 0);
            toast.setDuration(Toast.LENGTH_SHORT);
            View toastView = ((LayoutInflater) getActivity().getSystemService(Activity.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.custom_toast, rootView.findViewById(R.id.toast_root));
            TextView textView = toastView.findViewById(R.id.toast_error);
            textView.setText("Please enter your Name");
            toast.setView(toastView);
            toast.show();
        } else if (vname.length() == 2) {
                errorEntry = true;
                errorTextView.setText("Please enter your full name");
                errorTextView.setVisibility(View.VISIBLE);
                Toast toast = new Toast(getActivity());
                toast.setGravity(Gravity.FILL_HORIZONTAL | Gravity.BOTTOM, 0, 0);
                toast.setDuration(Toast.LENGTH_SHORT);
                View toastView = ((LayoutInflater) getActivity().getSystemService(Activity.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.custom_toast, rootView.findViewById(R.id.toast_root));
                TextView textView = toastView.findViewById(R.id.toast_error);
                textView.setText("Please enter your full name");
                toast.setView(toastView);
                toast.show();

        }   else if ( password.equals("")){
            errorEntry = true;
            errorTextView.setText("Please enter your Password / PIN");
            errorTextView.setVisibility(View.VISIBLE);
            Toast toast = new Toast(getActivity());
            toast.setGravity(Gravity.FILL_HORIZONTAL | Gravity.BOTTOM, 0, 0);
            toast.setDuration(Toast.LENGTH_SHORT);
            View toastView = ((LayoutInflater) getActivity().getSystemService(Activity.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.custom_toast, rootView.findViewById(R.id.toast_root));
            TextView textView = toastView.findViewById(R.id.toast_error);
            textView.setText("Please enter your temporary Password / PIN");
            toast.setView(toastView);
            toast.show();
        }  else if (password.length() < 6 || password.length() > 6) {
            errorEntry = true;
            errorTextView.setText("Password / PIN should be 6 digits");
            errorTextView.setVisibility(View.VISIBLE);
            Toast toast = new Toast(getActivity());
            toast.setGravity(Gravity.FILL_HORIZONTAL | Gravity.BOTTOM, 0, 0);
            toast.setDuration(Toast.LENGTH_SHORT);
            View toastView = ((LayoutInflater) getActivity().getSystemService(Activity.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.custom_toast, rootView.findViewById(R.id.toast_root));
            TextView textView = toastView.findViewById(R.id.toast_error);
            textView.setText("Password / PIN should be 6 digits");
            toast.setView(toastView);
            toast.show();
        }else {
            errorEntry = false;
        }

        return errorEntry;
    }



    @Override

    public void onClick(View view) {

        switch (view.getId()) {

            case R.id.btnCreateGymID:

                if(emailVerified.equalsIgnoreCase("Verified")){

                    // The fields are refreshed from the views first, because validateInputs reads
                    // fullName and password rather than the views.
                    fullName = TextFieldUtils.getTrimmedText(fullNameText);

                    password = TextFieldUtils.getTrimmedText(passwordText);

                    boolean errorEntry = validateInputs();

                    if (!errorEntry) {

                        // Name and email are saved before the terms check, so they persist even
                        // when the flow stops on an unchecked box.
                        AdvisorPrefs.saveName(getActivity(), fullName);

                        AdvisorPrefs.saveEmail(getActivity(), emailIdEntered);

                        if (terms_conditions.isChecked()) {
                            // This "dd-MM-yyyy" pattern with a numeric month is used for the start
                            // and update dates; the install label above uses a month name instead.
                            android.icu.text.SimpleDateFormat installDate = new android.icu.text.SimpleDateFormat("dd-MM-yyyy");

                            String installTime = installDate.format(Calendar.getInstance().getTime());

                            Calendar expiry = Calendar.getInstance();

                            int n = 7;

                            // upDate is exactly 7 calendar days after today, in the same pattern,
                            // and is stored under "upDate" in "MySP".
                            expiry.add(Calendar.DATE, n); // number of days to add

                            String upDate = installDate.format(expiry.getTime());


                            AdvisorPrefs.saveStartDate(getActivity(),
                                    installTime);

                            SharedPreferences.Editor editor2 = AdvisorPrefs.editor = getActivity().getSharedPreferences("MySP", 0).edit();

                            editor2.putString("upDate", upDate);

                            editor2.apply();

                            editor2.commit();





                            // Name code: strip whitespace, then take the first 4 characters if
                            // there are 4 or more, append "Z" if there are exactly 3, otherwise
                            // use "". For example, "ab cde" becomes "abcde", then "ABCD", and
                            // "abc" becomes "ABCZ". One-character names reach here, because
                            // validation rejects only length 2, and they give "".
                            String str = fullName.replaceAll("\\s","");
                            String nc = null;

                            if(str.length() > 4 || str.length()== 4)
                                nc = str.substring(0,4);
                            else if(str.length() == 3)
                                nc = str.concat("Z");
                            else
                             nc = "";

                            String nameCode = nc.toUpperCase().trim();

                            Calendar cal = Calendar.getInstance();
                            int hour = cal.get(Calendar.HOUR_OF_DAY);
                            int minutes = cal.get(Calendar.MINUTE);
                            int seconds = cal.get(Calendar.SECOND);
                            String h = "",m = "",s = "";
                            // Hour, minute and second are each zero-padded to two digits with the
                            // ICU DecimalFormat, so 9:05:07 becomes "090507" and 14:30:45 becomes
                            // "143045".
                            if(hour<10){
                                DecimalFormat formatter=new DecimalFormat("00");
                                h =formatter.format(hour);
                            }else{
                                h = String.valueOf(hour);
                            }
                            if(minutes<10){
                                DecimalFormat formatter=new DecimalFormat("00");
                                m = formatter.format(minutes);
                            }else{
                                m = String.valueOf(minutes);
                            }
                            if(seconds<10){
                                DecimalFormat formatter=new DecimalFormat("00");
                                s = formatter.format(seconds);
                            }else{
                                s = String.valueOf(seconds);
                            }

                            String timeCode = h.concat(m).concat(s);


                            // Formatting today and parsing it back leaves myCal at today's
                            // midnight. If parsing fails, the error is only logged and myCal keeps
                            // the current time, so the date fields read below are the same either
                            // way.
                            SimpleDateFormat sdfDate = new SimpleDateFormat("yyyy-MM-dd");
                            String dateTime = sdfDate.format(new Date()); // Find todays date


                            Calendar myCal = Calendar.getInstance();
                            try {
                                myCal.setTime(sdfDate.parse(dateTime)); // sets calendar time to current date
                            }catch (Exception e){
                                e.printStackTrace();
                            }

                            int d = myCal.get(Calendar.DATE);
                            String m1 = "";
                            // Month becomes one character: 1 to 9 as the digit, and 10, 11, 12 as
                            // "A", "B", "C", so November gives "B".
                            int m2 = myCal.get(Calendar.MONTH) + 1;
                            if(m2 == 10){
                                m1 = "A";
                            }else if(m2 == 11){
                                m1 = "B";
                            }else if(m2 == 12){
                                m1 = "C";
                            }else{
                                m1 = String.valueOf(m2);
                            }

                            int year = myCal.get(Calendar.YEAR);

                            // Date part: year % 100, then the month character, then the day padded
                            // to two digits. A year % 100 below 10 is not padded, so it yields one
                            // digit instead of two.
                            String gymDate;
                            if(d<10){
                                DecimalFormat formatter=new DecimalFormat("00");
                                String ld =formatter.format(d);
                                gymDate = String.valueOf(year%100).concat(m1).concat(ld);
                            }else {
                                gymDate = String.valueOf(year%100).concat(m1).concat(String.valueOf(d));
                            }


                            // "A" + HHmmss + name code + yy, month (1-9, A-C), dd
                            String gymID = "A".concat(timeCode).concat(nameCode).concat(gymDate);

                            // This saved ID is what AdvisorIdDisplayFragment shows and later posts
                            // as "gymCode" in its assignment check.
                            AdvisorPrefs.saveGymId(getActivity(),gymID);

                            SharedPreferences.Editor passwordEditor = AdvisorPrefs.editor = getActivity().getSharedPreferences("MySP",Context.MODE_PRIVATE).edit();
                            // Stored under the key AdvisorIdDisplayFragment reads to show the PIN.
                            passwordEditor.putString("studentPassword", password);
                            passwordEditor.apply();
                            passwordEditor.commit();

                            // The constructor is positional. Besides the name, email, start date,
                            // update date, PIN, gym ID and one "0", every argument is an empty
                            // string.
                            AdvisorRecord advisorRecord = new AdvisorRecord(fullName, "", "", "", emailIdEntered, "", installTime, upDate, "", "", "", "", password, gymID, "0",
                                    "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "");

                            SharedPreferences.Editor editor1 = AdvisorPrefs.editor = getActivity().getSharedPreferences("MySP",Context.MODE_PRIVATE).edit();
                            editor1.putBoolean("gymID", true);
                            editor1.apply();


                            // The database row is written before navigation, so the display page
                            // opens only after the insert call returns.
                            advisorDb.insertAdvisor(advisorRecord);


                                FragmentTransaction fragmentTransaction = fragmentManager

                                        .beginTransaction();

                                fragmentTransaction.setCustomAnimations(R.anim.right_enter, R.anim.left_out);

                                // replace with no back-stack entry, so Back will not return to
                                // this form.
                                fragmentTransaction.replace(R.id.frameContainer, new AdvisorIdDisplayFragment(), "AdIdDisplayPage");

                                fragmentTransaction.commit();


                        } else {
                            android.widget.Toast toast = new android.widget.Toast(getActivity());
                            toast.setGravity(android.view.Gravity.FILL_HORIZONTAL | android.view.Gravity.BOTTOM, 0, 0);
                            toast.setDuration(android.widget.Toast.LENGTH_SHORT);
                            android.view.View toastView = ((android.view.LayoutInflater) getActivity().getSystemService(android.app.Activity.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.custom_toast, rootView.findViewById(R.id.toast_root));
                            android.widget.TextView textView = toastView.findViewById(R.id.toast_error);
                            textView.setText("Please select the Terms and Conditions.");
                            toast.setView(toastView);
                            toast.show();


                        }

                    }

                }else{
                    // Without verification the create click only shows this toast; nothing is
                    // read, validated or saved.
                    android.widget.Toast toast = new android.widget.Toast(getActivity());
                    toast.setGravity(android.view.Gravity.FILL_HORIZONTAL | android.view.Gravity.BOTTOM, 0, 0);
                    toast.setDuration(android.widget.Toast.LENGTH_SHORT);
                    android.view.View toastView = ((android.view.LayoutInflater) getActivity().getSystemService(android.app.Activity.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.custom_toast, rootView.findViewById(R.id.toast_root));
                    android.widget.TextView textView = toastView.findViewById(R.id.toast_error);
                    textView.setText("Please Verify your Email-ID");
                    toast.setView(toastView);
                    toast.show();

                }



                break;
            case R.id.btnEmailVerify:
                // These values overwrite fullName and emailIdEntered; the handler and the create
                // path later rely on emailIdEntered.
                emailIdEntered = TextFieldUtils.getTrimmedText(emailIdText);

                fullName = TextFieldUtils.getTrimmedText(fullNameText);



                // Checks run in order: blank email, blank name, email format. Only the format
                // failure also sets the error label.
                if (emailIdEntered.equalsIgnoreCase("")) {

                    android.widget.Toast.makeText(getActivity(), "Email-ID cannot be blank", android.widget.Toast.LENGTH_SHORT).show();

                } else if (fullName.equalsIgnoreCase("")) {

                    android.widget.Toast.makeText(getActivity(), "Please enter your full name", android.widget.Toast.LENGTH_SHORT).show();

                } else if (!(Pattern.compile("^[_A-Za-z0-9-]+(\\.[_A-Za-z0-9-]+)*@[A-Za-z0-9]+(\\.[A-Za-z0-9]+)*(\\.[A-Za-z]{2,})$").matcher(emailIdEntered).matches())) {

                    android.widget.Toast toast = new android.widget.Toast(getActivity());
                    toast.setGravity(android.view.Gravity.FILL_HORIZONTAL | android.view.Gravity.BOTTOM, 0, 0);
                    toast.setDuration(android.widget.Toast.LENGTH_SHORT);
                    android.view.View toastView = ((android.view.LayoutInflater) getActivity().getSystemService(android.app.Activity.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.custom_toast, rootView.findViewById(R.id.toast_root));
                    android.widget.TextView textView = toastView.findViewById(R.id.toast_error);
                    textView.setText("Your Email Id is invalid.");
                    toast.setView(toastView);
                    toast.show();

                    errorTextView.setText("Your Email Id is invalid.");
                    errorTextView.setVisibility(View.VISIBLE);
                } else {
                    if(NetworkUtil.isNetworkAvailable(getActivity())) {
                        FragmentActivity activity = getActivity();
                        ProgressDialogHolder dialogHolder = new ProgressDialogHolder();
                        // The holder carries the progress dialog to SignUpOtpListener along with
                        // this fragment and the activity.
                        dialogHolder.progressDialog = ProgressDialog.show(activity, null, "Validating email...");

                        // ask the server to verify the entered email address
                        ANRequest.PostRequestBuilder requestBuilder = new ANRequest.PostRequestBuilder("https://backend.example/gym/advisors/verify-email");
                        requestBuilder.addBodyParameter("emailID", emailIdEntered);
                        requestBuilder.addBodyParameter("name", fullName);
                        // The same string is the tag onResume looks up when dismissing the
                        // verification dialog fragment.
                        requestBuilder.setTag("verifyemail");
                        requestBuilder.setPriority(Priority.MEDIUM);
                        new ANRequest(requestBuilder).getAsJSONObject(new SignUpOtpListener(dialogHolder, this, activity));
                    }
                   else
                       android.widget.Toast.makeText(getActivity(), "Please Check Your Internet Connection", android.widget.Toast.LENGTH_SHORT).show();

                }
                break;


                case R.id.btnHaveAdvisorId:

                    // Opens RetrieveFragment in place of this form, without a back-stack entry.
                    FragmentTransaction fragmentTransaction = fragmentManager

                            .beginTransaction();

                    fragmentTransaction.setCustomAnimations(R.anim.right_enter,R.anim.left_out);

                    fragmentTransaction.replace(R.id.frameContainer, new RetrieveFragment(), "RetrievePage");

                    fragmentTransaction.commit();

                     break;
            }

    }



}
