/*
 * Robolectric tests that each walk one account task end to end through LoginSignUpActivity's
 * fragment pages, using the Screens helpers to type, click and read views, toasts and started
 * intents. Server-side state is seeded with Screens.registerOnServer and local state with
 * Screens.storeAdvisor. Once a step is followed by a server reply, the test polls with waitFor
 * before asserting, because idling the main looper does not wait for network threads. OTPs come
 * from TestSupport.otpFor, and the final local state is checked through AdvisorDbHelper.
 */
package app.account;

import static app.account.Screens.askEmailOtp;
import static app.account.Screens.click;
import static app.account.Screens.logIn;
import static app.account.Screens.otpDialog;
import static app.account.Screens.page;
import static app.account.Screens.start;
import static app.account.Screens.text;
import static app.account.Screens.toast;
import static app.account.Screens.type;
import static app.account.Screens.unique;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static support.TestSupport.otpFor;
import static support.TestSupport.serverLog;
import static support.TestSupport.waitFor;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.dalvelor.madsmaniaadvisor.R;
import com.dalvelor.madsmaniaadvisor.registration.DashBoardActivity;
import com.dalvelor.madsmaniaadvisor.registration.LoginSignUpActivity;
import com.dalvelor.madsmaniaadvisor.registration.ThankYouScreen;

import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import app.welteto.AdvisorDbHelper;
import app.welteto.CountryDbHelper;
import model.AdvisorRecord;

/** One test a job of the account screens, through the screens and the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class AccountJobsTest {
    /**
     * The application Robolectric builds for the test, used both to seed and to read back the
     * advisor database and preferences; each test gets a new one, which is why get(0) is the
     * advisor the test stored.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * Takes the next started intent off the shadow's queue, so a second call sees the one after
     * it; if nothing was started, getComponent fails with a NullPointerException.
     */
    private static String started(Activity activity) {
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void createAdvisorIdVerifiesTheEmailByOtpThenShowsTheNewId() throws Exception {
        // A new lower-case address each run, so the server's OTP state for an address from another
        // test can't interfere.
        String email = "new" + unique().toLowerCase() + "@mail.example";
        LoginSignUpActivity activity = start();
        View creation = askEmailOtp(activity, email);
        View dialog = otpDialog(activity);
        type(dialog, R.id.input_emailotp, otpFor(email));
        click(dialog, R.id.btnverifyemail);
        // The dialog goes away only after the server accepts the code, so the test polls instead
        // of asserting at once.
        waitFor(() -> otpDialog(activity) == null);
        // After verification the e-mail field is locked and its verify button hidden; the cancel
        // test below shows the opposite when the dialog is dismissed.
        assertFalse(creation.findViewById(R.id.userEmailId).isEnabled());
        assertEquals(View.GONE, creation.findViewById(R.id.btnEmailVerify).getVisibility());

        type(creation, R.id.etxPassword, "246810");
        click(creation, R.id.terms_conditions);
        // The name was typed by askEmailOtp, so the ID's letters are RAVI: "A", six digits, the
        // first four letters upper-cased, then the two-digit year, a month character from 1 to 9
        // or A to C, and the two-digit day.
        click(creation, R.id.btnCreateGymID);
        View display = page(activity, "AdIdDisplayPage");
        String advisorId = text(display, R.id.txtGymId);
        assertTrue(advisorId, advisorId.matches("A\\d{6}RAVI\\d\\d[1-9ABC]\\d\\d"));
        assertEquals("246810", text(display, R.id.txtGymPass));
        assertEquals(email, text(display, R.id.txtEmail));
        AdvisorRecord stored = new AdvisorDbHelper(context).getAllAdvisors().get(0);
        assertEquals(advisorId, stored.advisorId);
        // "0" marks an advisor created on this device but not yet registered on the server.
        assertEquals("0", stored.userType);
    }

    @Test
    public void shownIdIsFreeThenRegisteringLeadsThroughThankYouToLoginAndDashboard() {
        String advisorId = "A" + unique();
        // Stored as not yet registered, with no server record, so logging in leads to the ID
        // display page rather than the dashboard, and the availability check finds the ID free.
        Screens.storeAdvisor(context, advisorId, "meera@mail.example", "135790", "0");
        // Without a country row the register page refuses to submit, as the rules test shows, so
        // one is inserted before the activity starts.
        new CountryDbHelper(context).insertCountry("India", "IN", "New Delhi", "in.png", "91", "1");
        LoginSignUpActivity activity = start();
        logIn(activity, "135790");
        View display = page(activity, "AdIdDisplayPage");
        // The display page greets the stored name with "Dear " in front.
        assertEquals("Dear Meera Nair", text(display, R.id.txtDispName));
        assertEquals(advisorId, text(display, R.id.txtGymId));
        click(display, R.id.btnCheckAdvisorIdAvailability);
        waitFor(() -> !text(display, R.id.txtMsg).isEmpty());
        assertEquals("This Advisor ID is available", text(display, R.id.txtMsg));

        // Despite its name this button opens the register page with the same ID already filled in,
        // as the next assert checks.
        click(display, R.id.btnGenerateAnotherGymId);
        View register = page(activity, "RegisterPage");
        assertEquals(advisorId, text(register, R.id.etxGymID));
        Screens.fillRegister(register);
        click(register, R.id.signUpBtn);
        // peekNextStartedActivity leaves the intent queued, so the getNextStartedActivity call
        // that follows still receives it.
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent thanks = shadowOf(activity).getNextStartedActivity();
        assertEquals(ThankYouScreen.class.getName(), thanks.getComponent().getClassName());
        // A successful registration rewrites the stored advisor's type from "0" to "1", which is
        // what lets the second login below reach the dashboard.
        assertEquals("1", new AdvisorDbHelper(context).getAllAdvisors().get(0).userType);

        ThankYouScreen thankYou = Robolectric.buildActivity(ThankYouScreen.class, thanks).setup().get();
        thankYou.findViewById(R.id.btn_ok).performClick();
        assertTrue(thankYou.isFinishing());
        // Pressing OK finishes the thank-you screen and starts an intent back to
        // LoginSignUpActivity, which the test builds again to log in.
        Intent back = shadowOf(thankYou).getNextStartedActivity();
        LoginSignUpActivity again = Robolectric.buildActivity(LoginSignUpActivity.class, back).setup().get();
        logIn(again, "135790");
        assertEquals(DashBoardActivity.class.getName(), started(again));
    }

    @Test
    public void retrieveAdvisorIdChecksTheMailedOtpAndStoresTheAdvisorForLogin() throws Exception {
        String advisorId = "A" + unique();
        String email = advisorId.toLowerCase() + "@mail.example";
        // Only the server knows this advisor, and the local database is empty, so the activity
        // opens on the creation page, where the have-an-ID button leads to retrieval.
        Screens.registerOnServer(advisorId, email, "424242");
        LoginSignUpActivity activity = start();
        click(page(activity, "AdvisorIdCreationFragment"), R.id.btnHaveAdvisorId);
        View retrieve = page(activity, "RetrievePage");
        type(retrieve, R.id.etxEnterGymID, advisorId);
        click(retrieve, R.id.btnVerify);
        waitFor(() -> retrieve.findViewById(R.id.cardviewInfo).getVisibility() == View.VISIBLE);
        // The name shown is the one registerOnServer sent, not the creation page's name, which
        // proves the card is filled from the server lookup.
        assertEquals("Asha Rao", text(retrieve, R.id.txtName));
        assertEquals(email, text(retrieve, R.id.txtRegisteredEmailID));
        type(retrieve, R.id.etxOtp, otpFor(email));
        click(retrieve, R.id.btnValidate);
        waitFor(() -> page(activity, "Login_Fragment") != null);
        assertEquals(advisorId, text(page(activity, "Login_Fragment"), R.id.userGymID));
        AdvisorRecord stored = new AdvisorDbHelper(context).getAllAdvisors().get(0);
        // The PIN stored locally is the server's passcode for the ID, and the type is "1" because
        // the advisor already exists on the server.
        assertEquals("424242", stored.passCode);
        assertEquals("1", stored.userType);
    }

    @Test
    public void loginChecksIdAndPinAgainstTheStoredAdvisor() throws Exception {
        String advisorId = "A" + unique();
        Screens.registerOnServer(advisorId, "meera@mail.example", "135790");
        // Stored with type "1" and also registered on the server, so the activity opens on the
        // login page and fetches a token for this PIN.
        Screens.storeAdvisor(context, advisorId, "meera@mail.example", "135790", "1");
        LoginSignUpActivity activity = start();
        // the server's token for the stored advisor's PIN
        waitFor(() -> !context.getSharedPreferences("MySP", 0).getString("token", "").isEmpty());
        assertEquals("Meera Nair", text(page(activity, "Login_Fragment"), R.id.txtuserName));
        // A PIN one digit off is refused with a toast and starts nothing.
        logIn(activity, "135791");
        assertEquals("Please enter correct details", toast());
        assertNull(shadowOf(activity).getNextStartedActivity());
        logIn(activity, "135790");
        assertEquals(DashBoardActivity.class.getName(), started(activity));
        // A correct login starts the dashboard and finishes the login activity, so back can't
        // return to it.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void forgotPasswordMailsThePasscodeOfTheEmailAndBackReturnsToLogin() throws Exception {
        String advisorId = "A" + unique();
        String email = advisorId.toLowerCase() + "@mail.example";
        Screens.registerOnServer(advisorId, email, "778899");
        Screens.storeAdvisor(context, advisorId, email, "778899", "1");
        // A snapshot of live threads taken before the activity starts, so only threads that
        // start() creates are counted below.
        Set<Thread> before = Thread.getAllStackTraces().keySet();
        LoginSignUpActivity activity = start();
        // java.util.Timer names its threads "Timer-" followed by a number, so this picks out the
        // timers the login page started.
        List<Thread> bannerTimers = Thread.getAllStackTraces().keySet().stream()
                .filter(t -> !before.contains(t) && t.getName().startsWith("Timer-")).collect(Collectors.toList());
        click(page(activity, "Login_Fragment"), R.id.forgot_password);
        // Exactly one timer is expected, and leaving the page must end it.
        assertEquals(1, bannerTimers.size());
        waitFor(() -> !bannerTimers.get(0).isAlive()); // the login page's banner timer stops with it
        View forgot = page(activity, "ForgotPassword_Fragment");
        type(forgot, R.id.registered_emailid, email);
        click(forgot, R.id.forgot_button);
        waitFor(() -> ("Passcode sent to " + email).equals(toast()));
        // The server log shows that the passcode mailed is the one registered for that e-mail.
        assertTrue(serverLog().contains("PASSCODE 778899 for " + email));
        // Both routes out of the forgot-password page, the system back press and its own back
        // button, must return to the login page.
        Screens.back(activity);
        click(page(activity, "Login_Fragment"), R.id.forgot_password);
        click(page(activity, "ForgotPassword_Fragment"), R.id.backToLoginBtn);
        assertNotNull(page(activity, "Login_Fragment"));
    }

    @Test
    public void termsTextShowsTheTermsAndTheOtpDialogCancelCloses() {
        LoginSignUpActivity activity = start();
        click(page(activity, "AdvisorIdCreationFragment"), R.id.tvtermscondandprivacy);
        Dialog terms = ShadowDialog.getLatestDialog();
        // The terms dialog shows the app's terms string resource word for word.
        assertEquals(activity.getString(R.string.tncforapp), ((TextView) terms.findViewById(R.id.txtnbr)).getText().toString());
        terms.findViewById(R.id.cancel).performClick();
        assertFalse(terms.isShowing());

        View creation = askEmailOtp(activity, "cancel" + unique().toLowerCase() + "@mail.example");
        // Cancelling the OTP dialog removes it and leaves the e-mail field editable, unlike a
        // successful verification.
        click(otpDialog(activity), R.id.cancel);
        assertNull(otpDialog(activity));
        assertTrue(creation.findViewById(R.id.userEmailId).isEnabled());
    }
}
