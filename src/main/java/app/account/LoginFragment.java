/*
 * Builds the login screen from a stored advisor record and shared preferences, then checks typed
 * credentials against that record. onCreateView loads the advisor rows from AdvisorDbHelper into
 * fields, and onClick later compares input with those fields, so the view must be created before
 * any click is handled. When a record exists, the screen shows the saved id instead of an id
 * input. A Timer started in onCreateView and cancelled in onDestroyView drives the banner pager,
 * and menu options open other activities or swap fragments into frameContainer.
 */
package app.account;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.text.InputFilter;
import android.text.format.Formatter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.ViewPager;

import com.dalvelor.madsmaniaadvisor.R;
import com.dalvelor.madsmaniaadvisor.dashboardmodule.Advisor_Income_Calculator;
import com.dalvelor.madsmaniaadvisor.drawablemenuitem.About_Advisor_Franchisee_Team;
import com.dalvelor.madsmaniaadvisor.drawablemenuitem.About_Social_Initiatives;
import com.dalvelor.madsmaniaadvisor.drawablemenuitem.Share_MADSadvisor;
import com.dalvelor.madsmaniaadvisor.registration.DashBoardActivity;

import model.AdvisorRecord;
import model.BannerItem;
import app.advisor.profile.TermsClickListener;
import app.advisor.ui.SlidingImagesAdapter;
import app.dashboard.listeners.EditTextUtils;
import app.welteto.AdvisorDbHelper;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Timer;

/**
 * Handles every tap itself through onClick, which switches on the view id; listeners that need
 * more state receive this fragment instead.
 */
public class LoginFragment extends Fragment implements View.OnClickListener {

    // ================= FIELDS =================

    public static int currentPage = 0, pageCount = 0;

    /**
     * Inflated view of login_layout; all other view fields are looked up from it in onCreateView.
     */
    public View rootView;
    /**
     * Static, so one pager reference is shared by all instances and is replaced each time a view
     * is created.
     */
    public static ViewPager viewPager;
    /**
     * Activity-level manager captured in onCreateView; the valid-login path uses it, while the
     * forgot flows use getParentFragmentManager instead.
     */
    public static FragmentManager fragmentManager;
    /**
     * Source images for the banner; only index 0 is read when the banner list is built.
     */
    public final int[] bannerImages = {R.drawable.edubanner};

    public ArrayList<BannerItem> bannerItems;

    /**
     * Values read from the inputs on the latest login tap; savedPassword holds the stored record's
     * password and stays empty when no record exists.
     */
    public String advisorId = "", password = "", savedPassword = "";

    public TextView freeSubscriptionView, forgotPasswordView, forgotUserIdView,
            userGymIdView, advisorNameView, academicPartnersLabel, primaryGymLabel,
            secondaryGymLabel, incomeCalcLabel, websiteLabel, userNameView;
    public Button loginButton;

    public LinearLayout birthdayLayout, shareAppLayout, gymIdLayout,
            userGymLayout, franchiseeTeamOption, incomeCalculatorOption,
            socialInitiativesOption;

    /**
     * gymIdInput is only shown and read when the advisor table is empty.
     */
    public EditText gymIdInput, passwordInput;
    public CheckBox showPasswordCheckBox, rememberPasswordCheckBox;

    /**
     * Filled from AdvisorDbHelper in onCreateView; its size chooses both the layout and where the
     * login id is read from.
     */
    public List<AdvisorRecord> advisors = new ArrayList<>();
    /**
     * Taken from the stored record; a userType of "1" sends a valid login to DashBoardActivity.
     */
    public String userType = "", savedAdvisorId = "", advisorName = "";

    public SharedPreferences regPrefs;
    /**
     * Created anew on each onCreateView and cancelled in onDestroyView, so every created view has
     * its own timer.
     */
    public Timer bannerTimer;

    // ================= LIFECYCLE =================

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        rootView = inflater.inflate(R.layout.login_layout, container, false);

        viewPager = rootView.findViewById(R.id.pager);
        fragmentManager = getActivity().getSupportFragmentManager();

        // IDs
        gymIdInput = rootView.findViewById(R.id.etxEnterGymID);
        // Each findViewById below returns null if the id is missing from login_layout, and the
        // later calls on that field would throw.
        passwordInput = rootView.findViewById(R.id.login_password);
        loginButton = rootView.findViewById(R.id.loginBtn);
        forgotPasswordView = rootView.findViewById(R.id.forgot_password);
        forgotUserIdView = rootView.findViewById(R.id.forgot_userid);
        showPasswordCheckBox = rootView.findViewById(R.id.show_hide_password);
        rememberPasswordCheckBox = rootView.findViewById(R.id.rememberPassword);

        LinearLayout loginLayout = rootView.findViewById(R.id.login_layout);
        userGymLayout = rootView.findViewById(R.id.lnrUserGym);
        gymIdLayout = rootView.findViewById(R.id.lnrGymId);

        advisorNameView = rootView.findViewById(R.id.txtuserName);
        userGymIdView = rootView.findViewById(R.id.userGymID);

        ImageView userImage = rootView.findViewById(R.id.imgUser);
        ImageView countryFlag = rootView.findViewById(R.id.imgcountryFlag);

        academicPartnersLabel = rootView.findViewById(R.id.txtAcademicPartners);
        websiteLabel = rootView.findViewById(R.id.txtAc2);
        primaryGymLabel = rootView.findViewById(R.id.txtsp1);
        secondaryGymLabel = rootView.findViewById(R.id.txtsp2);
        userNameView = rootView.findViewById(R.id.userName);

        birthdayLayout = rootView.findViewById(R.id.lnrBirthDayImg);
        freeSubscriptionView = rootView.findViewById(R.id.txtFreeSub);
        shareAppLayout = rootView.findViewById(R.id.lnrShareApp);

        franchiseeTeamOption = rootView.findViewById(R.id.option1);
        incomeCalculatorOption = rootView.findViewById(R.id.option2);
        socialInitiativesOption = rootView.findViewById(R.id.option3);
        incomeCalcLabel = rootView.findViewById(R.id.txtIncomeCal);

        // Shared Preferences
        regPrefs = getActivity().getSharedPreferences("regPrefs", Context.MODE_PRIVATE);
        regPrefs.edit();
        regPrefs.getString("UserType", "");

        // System Info
        WifiManager wifiManager = (WifiManager) getActivity()
                .getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        int ipAddress = wifiManager.getConnectionInfo().getIpAddress();
        String ip = Formatter.formatIpAddress(ipAddress);

        String deviceId = Settings.Secure.getString(
                getActivity().getContentResolver(), Settings.Secure.ANDROID_ID);

        // The shake animation is loaded from resources by id.
        Animation shake = AnimationUtils.loadAnimation(getActivity(), R.anim.shake);

        // Filters
        passwordInput.setFilters(new InputFilter[]{SymbolInputFilter.INSTANCE});

        // Shared Preferences
        SharedPreferences pref = getActivity()
                .getSharedPreferences("MySP", Context.MODE_PRIVATE);
        // Reads the "gymID" flag from the same MySP preferences that later supply the
        // remember-login flag and the date of birth.
        boolean rememberGymId = pref.getBoolean("gymID", false);

        // UI Text
        academicPartnersLabel.setText("Example Education");
        websiteLabel.setText("partnerlab.example");
        primaryGymLabel.setText("Primary Gym");
        secondaryGymLabel.setText("Example Gym");

        // Click Listeners
        loginButton.setOnClickListener(this);
        forgotPasswordView.setOnClickListener(this);
        forgotUserIdView.setOnClickListener(this);
        socialInitiativesOption.setOnClickListener(this);
        incomeCalculatorOption.setOnClickListener(this);
        franchiseeTeamOption.setOnClickListener(this);
        shareAppLayout.setOnClickListener(this);
        incomeCalcLabel.setOnClickListener(this);

        // Both checkbox listeners get this fragment, so they can reach its public fields such as
        // passwordInput.
        showPasswordCheckBox.setOnCheckedChangeListener(new PasswordToggleListener(this));
        rememberPasswordCheckBox.setOnCheckedChangeListener(new LoginRememberListener(this));

        // Banner Setup
        bannerItems = new ArrayList<>();
        ArrayList<BannerItem> items = new ArrayList<>();
        // The bound is the literal 1, not bannerImages.length, so exactly one BannerItem is built,
        // from bannerImages[0].
        for (int i = 0; i < 1; i++) {
            BannerItem item = new BannerItem();
            item.imageResId = bannerImages[i];
            items.add(item);
        }
        bannerItems = items;

        // Load Advisor DB
        AdvisorDbHelper dbHelper = new AdvisorDbHelper(getActivity());
        // Reads every stored advisor row; the result replaces the empty list the field started
        // with.
        advisors = dbHelper.getAllAdvisors();

        // A non-empty table hides the id input and shows the saved id, which onClick then reads as
        // the advisor id.
        if (advisors.size() != 0) {

            gymIdLayout.setVisibility(View.GONE);
            userGymLayout.setVisibility(View.VISIBLE);

            // Each pass overwrites the same fields, so the last record in the list supplies the
            // id, name, password and type; with one row, that row's values are used.
            for (int i = 0; advisors.size() > i; i++) {
                AdvisorRecord record = advisors.get(i);
                savedAdvisorId = record.advisorId;
                advisorName = record.advisorName;
                savedPassword = record.password;
                userType = record.userType;
            }

            advisorNameView.setText(advisorName);
            userNameView.setText(advisorName);
            userGymIdView.setText(savedAdvisorId);

        } else {
            gymIdLayout.setVisibility(View.VISIBLE);
            userGymLayout.setVisibility(View.GONE);
        }

        // Remember login state
        boolean rememberLogin = getActivity()
                .getSharedPreferences("MySP", Context.MODE_PRIVATE)
                .getBoolean("userLogin", false);

        // When "userLogin" is true the password box is prefilled with savedPassword; with no
        // stored record that is an empty string, so the box stays empty.
        if (rememberLogin) {
            rememberPasswordCheckBox.setChecked(true);
            passwordInput.setText(savedPassword);
        } else {
            rememberPasswordCheckBox.setChecked(false);
        }

        // Birthday Check
        String dob = getActivity()
                .getSharedPreferences("MySP", Context.MODE_PRIVATE)
                .getString("dob", "");

        Calendar cal = Calendar.getInstance();

        // Pattern "d/M/" has no leading zeros, so on 5 March it yields "5/3/", which matches a dob
        // of "5/3/1990" but not "05/03/1990".
        String formattedDate = new SimpleDateFormat("d/M/").format(cal.getTime());
        String formattedDayName = new SimpleDateFormat("EEEE").format(new Date());

        // A match on day and month shows the birthday layout in place of the banner pager;
        // otherwise the pager is shown.
        if (dob.startsWith(formattedDate)) {
            birthdayLayout.setVisibility(View.VISIBLE);
            viewPager.setVisibility(View.GONE);
        } else {
            birthdayLayout.setVisibility(View.GONE);
            viewPager.setVisibility(View.VISIBLE);
        }

        // The free-subscription text opens terms through a listener that is handed this fragment.
        freeSubscriptionView.setOnClickListener(new TermsClickListener(this));

        // Banner view pager
        viewPager = rootView.findViewById(R.id.pager);
        // The adapter is built from bannerItems, so the pager has one page per banner item, which
        // is one page here.
        viewPager.setAdapter(new SlidingImagesAdapter(getActivity(), bannerItems));
        viewPager.setElevation(10f);
        // Static page count set from the banner list; with one item it is 1.
        pageCount = bannerItems.size();

        // A Handler built without a Looper binds to the thread running onCreateView, the main
        // thread here, and it is passed with the auto-scroll Runnable to the timer task.
        final Handler handler = new Handler();
        final Runnable autoScroll = new AutoScrollTask(this);

        bannerTimer = new Timer();
        // The first run comes 5000 ms after scheduling and later runs every 5000 ms, on the
        // Timer's own background thread rather than the UI thread.
        bannerTimer.schedule(new HandlerPostTask(this, handler, autoScroll), 5000, 5000);

        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stops further timer runs once the view is gone; without it the timer thread would keep
        // firing for a destroyed view.
        bannerTimer.cancel();
    }

    // ================= CLICK HANDLER =================

    @Override
    public void onClick(View v) {

        Intent intent;

        switch (v.getId()) {

            case R.id.loginBtn:

                boolean isValid1 = false, isValid2 = false;

                // With a stored record, the id comes from the displayed saved id, so the typed id
                // field is ignored; otherwise it comes from gymIdInput.
                advisorId = (advisors.size() > 0 ? userGymIdView : gymIdInput).getText().toString().trim();
                password = EditTextUtils.getTrimmedText(passwordInput);

                // ---------- Validation ----------
                if (advisorId.equalsIgnoreCase("")) {
                    // An empty id stops checking here, so only one toast is shown and the password
                    // is not examined.
                    isValid1 = false;
                    Toast.makeText(getActivity(),
                            "Please Enter your Advisor Id",
                            Toast.LENGTH_SHORT).show();
                } else {
                    isValid1 = true;

                    if (password.equalsIgnoreCase("")) {
                        isValid2 = false;
                        Toast.makeText(getActivity(),
                                "Please Enter Password",
                                Toast.LENGTH_SHORT).show();
                    } else {
                        isValid2 = true;
                    }
                }

                // Both flags are true only when the id and password are non-empty after trimming.
                if (isValid1 && isValid2) {

                    if (advisors.size() > 0) {

                        // Exact, case-sensitive match against the stored record; for example "A12"
                        // does not match a saved "a12", though the emptiness checks above ignore
                        // case.
                        if (advisorId.equals(savedAdvisorId) &&
                                password.equals(savedPassword)) {

                            // Type "1" starts DashBoardActivity and finishes the host activity, so
                            // Back does not return to login; any other type stays in this
                            // activity.
                            if (userType.equalsIgnoreCase("1")) {

                                startActivity(
                                        new Intent(getActivity(), DashBoardActivity.class)
                                );
                                getActivity().finish();

                            } else {

                                // Replaces whatever is in frameContainer with
                                // AdvisorIdDisplayFragment under the tag "AdIdDisplayPage", using
                                // the activity manager saved in onCreateView.
                                FragmentTransaction transaction =
                                        fragmentManager.beginTransaction();

                                transaction.setCustomAnimations(
                                        R.anim.right_enter,
                                        R.anim.left_out);

                                transaction.replace(
                                        R.id.frameContainer,
                                        new AdvisorIdDisplayFragment(),
                                        "AdIdDisplayPage");

                                transaction.commit();
                            }

                        } else {
                            // Any mismatch in id or password gets the same message, so it does not
                            // reveal which one was wrong.
                            Toast.makeText(getActivity(),
                                    "Please enter correct details",
                                    Toast.LENGTH_SHORT).show();
                        }

                    } else {

                        boolean networkAvailable;

                        try {
                            // Reached only when no advisor record is stored, so the id was typed
                            // into gymIdInput.
                            ConnectivityManager cm =
                                    (ConnectivityManager) getActivity()
                                            .getSystemService(Context.CONNECTIVITY_SERVICE);

                            // A non-null active network counts as available; this does not test
                            // whether the network can reach any server.
                            networkAvailable =
                                    cm.getActiveNetworkInfo() != null;

                        } catch (Exception e) {
                            // Any exception while getting the service or network info, for example
                            // a null activity or a refused permission, is treated as no network.
                            networkAvailable = false;
                        }

                        if (networkAvailable) {

                            // Reads the typed id and password again, both trimmed, into the
                            // fields.
                            advisorId = EditTextUtils.getTrimmedText(gymIdInput);
                            password = EditTextUtils.getTrimmedText(passwordInput);

                        } else {
                            Toast.makeText(getActivity(),
                                    "Please check your internet connection",
                                    Toast.LENGTH_SHORT).show();
                        }
                    }
                }
                break;

            case R.id.forgot_password:

                // Both forgot links open ForgotPasswordFragment; the "From" argument tells it
                // which flow was chosen.
                Fragment fpFragment1 = new ForgotPasswordFragment();
                Bundle args1 = new Bundle();
                args1.putString("From", "ForgotPwd");
                fpFragment1.setArguments(args1);

                // Uses the parent manager rather than the stored static one, replacing
                // frameContainer under the tag "ForgotPassword_Fragment".
                FragmentTransaction transaction1 =
                        getParentFragmentManager().beginTransaction();

                transaction1.setCustomAnimations(
                        R.anim.right_enter,
                        R.anim.left_out);

                transaction1.replace(
                        R.id.frameContainer,
                        fpFragment1,
                        "ForgotPassword_Fragment");

                transaction1.commit();
                break;

            case R.id.forgot_userid:

                Fragment fpFragment2 = new ForgotPasswordFragment();
                Bundle args2 = new Bundle();
                // Same fragment and tag as the password flow; only the "From" value differs.
                args2.putString("From", "ForgotUserId");
                fpFragment2.setArguments(args2);

                FragmentTransaction transaction2 =
                        getParentFragmentManager().beginTransaction();

                transaction2.setCustomAnimations(
                        R.anim.right_enter,
                        R.anim.left_out);

                transaction2.replace(
                        R.id.frameContainer,
                        fpFragment2,
                        "ForgotPassword_Fragment");

                transaction2.commit();
                break;

            case R.id.option1:
                // Each menu option starts its activity on top of the host, which stays on the back
                // stack.
                intent = new Intent(getActivity(), About_Advisor_Franchisee_Team.class);
                startActivity(intent);
                break;

            case R.id.option2:
                intent = new Intent(getActivity(), Advisor_Income_Calculator.class);
                startActivity(intent);
                break;

            case R.id.option3:
                intent = new Intent(getActivity(), About_Social_Initiatives.class);
                startActivity(intent);
                break;

            case R.id.txtIncomeCal:
                // The income label and option2 both open the same income calculator activity.
                intent = new Intent(getActivity(), Advisor_Income_Calculator.class);
                startActivity(intent);
                break;

            case R.id.lnrShareApp:
                // The share layout opens the share screen activity in the same way as the menu
                // options.
                intent = new Intent(getActivity(), Share_MADSadvisor.class);
                startActivity(intent);
                break;
        }
    }
}
