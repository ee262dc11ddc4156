/*
 * Robolectric tests of the rules the account screens enforce: how an advisor ID is composed, which
 * check fires first and with what exact message, that wrong OTPs and taken IDs change nothing, and
 * that with no network each screen still validates input before reporting the missing connection.
 * They share the Screens helpers and the same fresh application per test. The verifiedEmail helper
 * writes the preferences the creation page reads as proof of a verified e-mail, so createId can
 * skip the OTP dialog entirely.
 */
package app.account;

import static app.account.Screens.back;
import static app.account.Screens.click;
import static app.account.Screens.page;
import static app.account.Screens.start;
import static app.account.Screens.text;
import static app.account.Screens.toast;
import static app.account.Screens.type;
import static app.account.Screens.unique;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static support.TestSupport.otpFor;
import static support.TestSupport.waitFor;

import android.content.Context;
import android.net.ConnectivityManager;
import android.text.InputType;
import android.view.View;
import android.widget.EditText;

import com.dalvelor.madsmaniaadvisor.R;
import com.dalvelor.madsmaniaadvisor.dashboardmodule.Advisor_Income_Calculator;
import com.dalvelor.madsmaniaadvisor.drawablemenuitem.About_Advisor_Franchisee_Team;
import com.dalvelor.madsmaniaadvisor.drawablemenuitem.About_Social_Initiatives;
import com.dalvelor.madsmaniaadvisor.drawablemenuitem.Share_MADSadvisor;
import com.dalvelor.madsmaniaadvisor.registration.LoginSignUpActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Calendar;

import app.welteto.AdvisorDbHelper;
import app.welteto.CountryDbHelper;

/** The rules the account jobs rest on: the ID, the input checks, wrong OTPs, taken IDs, no network. */
@RunWith(RobolectricTestRunner.class)
public class AccountRulesTest {
    private final Context context = RuntimeEnvironment.getApplication();

    private void verifiedEmail(String email) {
        // apply writes to disk later, but the values are visible at once to any reader of the same
        // preferences, so the next screen sees the e-mail as verified.
        context.getSharedPreferences("regPrefs", 0).edit().putString("EmailVerified", "Verified").putString("Email", email).apply();
    }

    private static String wrongOtp(String email) throws Exception {
        // Always gives six digits that differ from the real code: "111111" when the real OTP
        // happens to be "000000", otherwise "000000".
        return otpFor(email).equals("000000") ? "111111" : "000000";
    }

    /**
     * Expects the e-mail already marked verified; it reads the new ID and then presses back, so
     * the next call finds the creation page again.
     */
    private String createId(LoginSignUpActivity activity, String name) {
        View creation = page(activity, "AdvisorIdCreationFragment");
        type(creation, R.id.fullName, name);
        type(creation, R.id.etxPassword, "123456");
        click(creation, R.id.terms_conditions);
        click(creation, R.id.btnCreateGymID);
        String advisorId = text(page(activity, "AdIdDisplayPage"), R.id.txtGymId);
        back(activity);
        return advisorId;
    }

    @Test
    public void advisorIdIsTimeThenFourLettersOfTheNameThenTheDate() {
        verifiedEmail("id@mail.example");
        LoginSignUpActivity activity = start();
        // The expected date suffix is year % 100 padded to two digits, then the character at MONTH
        // in "123456789ABC", then the day padded to two digits; MONTH runs from 0 to 11, so index
        // 9 gives 'A' and 11 gives 'C'.
        Calendar today = Calendar.getInstance();
        String date = String.format("%02d%s%02d", today.get(Calendar.YEAR) % 100,
                "123456789ABC".charAt(today.get(Calendar.MONTH)), today.get(Calendar.DATE));
        // The name's first four letters are upper-cased ("ravi kumar" gives RAVI), a three-letter
        // name is padded with Z (Ann gives ANNZ), and a one-letter name adds no letters at all.
        assertTrue(createId(activity, "ravi kumar").matches("A\\d{6}RAVI" + date));
        assertTrue(createId(activity, "Ann").matches("A\\d{6}ANNZ" + date));
        assertTrue(createId(activity, "X").matches("A\\d{6}" + date));
    }

    @Test
    public void creationScreenRefusesUnverifiedEmailAndIncompleteInput() {
        LoginSignUpActivity activity = start();
        View creation = page(activity, "AdvisorIdCreationFragment");
        // With nothing entered, the e-mail verification check fires before any name or PIN check.
        click(creation, R.id.btnCreateGymID);
        assertEquals("Please Verify your Email-ID", toast());
        type(creation, R.id.fullName, "Ravi Kumar");
        click(creation, R.id.btnEmailVerify);
        assertEquals("Email-ID cannot be blank", toast());
        // An address with no dot after the @ is rejected locally as invalid.
        type(creation, R.id.userEmailId, "ravi@mail");
        click(creation, R.id.btnEmailVerify);
        assertEquals("Your Email Id is invalid.", toast());

        verifiedEmail("ravi@mail.example");
        // Leaving for the retrieve page and coming back shows the creation page again after the
        // verified e-mail is written to the preferences.
        click(creation, R.id.btnHaveAdvisorId);
        back(activity);
        creation = page(activity, "AdvisorIdCreationFragment");
        // Each row is name, PIN and the expected toast, in the order the checks fire: empty name,
        // a two-letter name treated as incomplete, a five-digit PIN, then the terms box, which
        // this loop never ticks.
        String[][] cases = {{"", "123456", "Please enter your Name"}, {"Al", "123456", "Please enter your full name"},
                {"Ravi Kumar", "12345", "Password / PIN should be 6 digits"},
                {"Ravi Kumar", "123456", "Please select the Terms and Conditions."}};
        for (String[] c : cases) {
            type(creation, R.id.fullName, c[0]);
            type(creation, R.id.etxPassword, c[1]);
            click(creation, R.id.btnCreateGymID);
            assertEquals(c[2], toast());
        }
        // None of the refused attempts stores an advisor.
        assertEquals(0, new AdvisorDbHelper(context).getAllAdvisors().size());
    }

    @Test
    public void wrongOtpsVerifyNothingAndStoreNothing() throws Exception {
        String email = "otp" + unique().toLowerCase() + "@mail.example";
        LoginSignUpActivity activity = start();
        View creation = Screens.askEmailOtp(activity, email);
        View dialog = Screens.otpDialog(activity);
        // Five digits are refused locally with an immediate toast; only the six-digit wrong code
        // below reaches the server, so only that step waits.
        type(dialog, R.id.input_emailotp, "12345");
        click(dialog, R.id.btnverifyemail);
        assertEquals("Please enter 6 digits otp.", toast());
        type(dialog, R.id.input_emailotp, wrongOtp(email));
        click(dialog, R.id.btnverifyemail);
        waitFor(() -> "Invalid OTP".equals(toast()));
        // A rejected code keeps the dialog open and never writes the verified flag.
        assertNotNull(Screens.otpDialog(activity));
        assertEquals("", context.getSharedPreferences("regPrefs", 0).getString("EmailVerified", ""));

        String advisorId = "A" + unique();
        // The retrieve record uses a different address, so its OTP is separate from the one
        // already tried.
        Screens.registerOnServer(advisorId, "r" + email, "424242");
        click(dialog, R.id.cancel);
        click(creation, R.id.btnHaveAdvisorId);
        View retrieve = page(activity, "RetrievePage");
        // An empty ID is refused at once, without a lookup.
        click(retrieve, R.id.btnVerify);
        assertEquals("Please Enter your Advisor Id", toast());
        type(retrieve, R.id.etxEnterGymID, "ADVISORTESTABCDE");
        click(retrieve, R.id.btnVerify);
        // An unknown ID gets a toast and leaves the info card hidden.
        waitFor(() -> "No advisor with this Advisor ID".equals(toast()));
        assertEquals(View.GONE, retrieve.findViewById(R.id.cardviewInfo).getVisibility());
        type(retrieve, R.id.etxEnterGymID, advisorId);
        click(retrieve, R.id.btnVerify);
        // The OTP row appears only once the lookup finds the advisor.
        waitFor(() -> retrieve.findViewById(R.id.lnrOtp).getVisibility() == View.VISIBLE);
        type(retrieve, R.id.etxOtp, wrongOtp("r" + email));
        click(retrieve, R.id.btnValidate);
        waitFor(() -> "Invalid OTP".equals(toast()));
        assertNotNull(page(activity, "RetrievePage"));
        // A wrong OTP keeps the retrieve page and stores nothing locally.
        assertEquals(0, new AdvisorDbHelper(context).getAllAdvisors().size());
    }

    @Test
    public void takenAdvisorIdIsReportedAndRegisterChecksInputThenRefusesIt() throws Exception {
        String advisorId = "A" + unique();
        // The server already holds this ID under another e-mail, while the local advisor is still
        // type "0", so the availability check and the registration both meet a taken ID.
        Screens.registerOnServer(advisorId, "taken@mail.example", "135790");
        Screens.storeAdvisor(context, advisorId, "meera@mail.example", "135790", "0");
        LoginSignUpActivity activity = start();
        Screens.logIn(activity, "135790");
        View display = page(activity, "AdIdDisplayPage");
        click(display, R.id.btnCheckAdvisorIdAvailability);
        waitFor(() -> !text(display, R.id.txtMsg).isEmpty());
        assertEquals("This Advisor ID is already taken", text(display, R.id.txtMsg));
        click(display, R.id.btnGenerateAnotherGymId);
        View noCountries = page(activity, "RegisterPage");
        Screens.fillRegister(noCountries);
        click(noCountries, R.id.signUpBtn);
        // With no country row the register page refuses even when every other field is filled.
        assertEquals("Please select country", toast());
        back(activity);
        // A country is added, and the register page is reopened from the display page, so the new
        // page loads it.
        new CountryDbHelper(context).insertCountry("India", "IN", "New Delhi", "in.png", "91", "1");
        click(page(activity, "AdIdDisplayPage"), R.id.btnGenerateAnotherGymId);
        View register = page(activity, "RegisterPage");
        type(register, R.id.mobileNumber, "98765");
        click(register, R.id.signUpBtn);
        // A five-digit mobile number is reported as an error on the field itself, not as a toast.
        assertEquals("Please enter valid mobile number.", ((EditText) register.findViewById(R.id.mobileNumber)).getError().toString());
        Screens.fillRegister(register);
        // fillRegister has already ticked the terms, so this click unticks them and the next
        // submit fails on terms; the click after that ticks them again.
        click(register, R.id.terms_conditions);
        click(register, R.id.signUpBtn);
        assertEquals("Please select the Terms and Conditions.", toast());
        click(register, R.id.terms_conditions);
        click(register, R.id.signUpBtn);
        waitFor(() -> "This Advisor ID is already taken".equals(toast()));
        assertNull(shadowOf(activity).getNextStartedActivity());
        // The server's refusal starts no activity and leaves the local advisor unregistered at
        // "0".
        assertEquals("0", new AdvisorDbHelper(context).getAllAdvisors().get(0).userType);
    }

    @Test
    public void withoutNetworkTheScreensSayItAndSendNothingButCheckInputFirst() {
        // Clearing the active network makes the app's connectivity check report no connection for
        // every screen below.
        shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        LoginSignUpActivity activity = start();
        View creation = page(activity, "AdvisorIdCreationFragment");
        type(creation, R.id.fullName, "Ravi Kumar");
        type(creation, R.id.userEmailId, "ravi@mail.example");
        click(creation, R.id.btnEmailVerify);
        // The exact wording and capitals of the offline message differ between screens, and each
        // is asserted as shown.
        assertEquals("Please Check Your Internet Connection", toast());
        click(creation, R.id.btnHaveAdvisorId);
        View retrieve = page(activity, "RetrievePage");
        type(retrieve, R.id.etxEnterGymID, "A123456RAVI2411");
        click(retrieve, R.id.btnVerify);
        assertEquals("Please check your internet connection", toast());

        // Two back presses leave the retrieve page and then the creation page, ending on the login
        // page.
        back(activity);
        back(activity);
        View login = page(activity, "Login_Fragment");
        type(login, R.id.etxEnterGymID, "A123456RAVI2411");
        click(login, R.id.loginBtn);
        // A missing password is reported before the network is checked.
        assertEquals("Please Enter Password", toast());
        type(login, R.id.login_password, "123456");
        click(login, R.id.loginBtn);
        assertEquals("Please check your internet connection", toast());
        click(login, R.id.forgot_password);
        View forgot = page(activity, "ForgotPassword_Fragment");
        type(forgot, R.id.registered_emailid, "ravi.mail.example");
        click(forgot, R.id.forgot_button);
        // A badly formed address is refused before the network is checked.
        assertEquals("Your Email Id is Invalid.", toast());
        type(forgot, R.id.registered_emailid, "ravi@mail.example");
        click(forgot, R.id.forgot_button);
        assertEquals("Please Check Your Internet Connection", toast());
    }

    @Test
    public void loginScreenTogglesPasswordRemembersItShowsTheBirthdayAndOpensItsLinks() {
        Calendar today = Calendar.getInstance();
        // MONTH is zero-based, so one is added to write the stored birth date as day/month/year
        // with today's day and month, which makes today the birthday.
        context.getSharedPreferences("MySP", 0).edit().putString("dob",
                today.get(Calendar.DATE) + "/" + (today.get(Calendar.MONTH) + 1) + "/1990").apply();
        Screens.storeAdvisor(context, "A" + unique(), "meera@mail.example", "135790", "1");
        LoginSignUpActivity activity = start();
        View login = page(activity, "Login_Fragment");
        // On the birthday the birthday image is shown in place of the banner pager.
        assertEquals(View.VISIBLE, login.findViewById(R.id.lnrBirthDayImg).getVisibility());
        assertEquals(View.GONE, login.findViewById(R.id.pager).getVisibility());
        EditText password = login.findViewById(R.id.login_password);
        click(login, R.id.show_hide_password);
        // Showing the password switches the field to plain text input and the label to the hide
        // string; a second click restores the show label.
        assertEquals(InputType.TYPE_CLASS_TEXT, password.getInputType());
        assertEquals(context.getString(R.string.hide_pwd), text(login, R.id.show_hide_password));
        click(login, R.id.show_hide_password);
        assertEquals(context.getString(R.string.show_pwd), text(login, R.id.show_hide_password));
        click(login, R.id.rememberPassword);
        // A new activity's login page comes up with the PIN that storeAdvisor saved already filled
        // in, which checks the remember choice.
        View again = page(start(), "Login_Fragment");
        assertEquals("135790", text(again, R.id.login_password));

        // Parallel arrays: each link id is paired with the screen it must start; both option2 and
        // the income link open the income calculator.
        int[] links = {R.id.option1, R.id.option2, R.id.option3, R.id.txtIncomeCal, R.id.lnrShareApp};
        Class<?>[] screens = {About_Advisor_Franchisee_Team.class, Advisor_Income_Calculator.class,
                About_Social_Initiatives.class, Advisor_Income_Calculator.class, Share_MADSadvisor.class};
        for (int i = 0; i < links.length; i++) {
            click(login, links[i]);
            assertEquals(screens[i].getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        }
    }
}
