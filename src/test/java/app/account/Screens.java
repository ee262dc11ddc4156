/*
 * Static helpers for the account tests: they start LoginSignUpActivity, find its fragment pages by
 * tag, type, click and press back, and read view text and the latest toast. Clicks, back presses
 * and page lookups idle the main looper, so posted work and pending fragment changes run before
 * the caller asserts. storeAdvisor seeds the local database and preferences, while
 * registerOnServer seeds the server through TestSupport.
 */
package app.account;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.dalvelor.madsmaniaadvisor.R;
import com.dalvelor.madsmaniaadvisor.registration.LoginSignUpActivity;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import app.welteto.AdvisorDbHelper;
import model.AdvisorRecord;
import okhttp3.FormBody;
import support.TestSupport;

/** What the account tests do on the screens, and the input they make. */
final class Screens {
    private Screens() {
    }

    static LoginSignUpActivity start() {
        return Robolectric.buildActivity(LoginSignUpActivity.class).setup().get();
    }

    /**
     * Runs only the tasks queued on the main thread; it doesn't wait for network threads, which is
     * why the tests poll with waitFor.
     */
    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void back(FragmentActivity activity) {
        activity.onBackPressed();
        idle();
    }

    /**
     * Idles first so pending fragment transactions commit; returns null when no fragment has the
     * tag or its view isn't created yet.
     */
    static View page(FragmentActivity activity, String tag) {
        idle();
        Fragment fragment = activity.getSupportFragmentManager().findFragmentByTag(tag);
        return fragment == null ? null : fragment.getView();
    }

    /**
     * Casts to EditText, so an id that is missing or belongs to another view type fails the test.
     */
    static void type(View root, int id, String text) {
        ((EditText) root.findViewById(id)).setText(text);
    }

    static void click(View root, int id) {
        root.findViewById(id).performClick();
        idle();
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The latest toast's text, plain or in the app's custom toast view. */
    static String toast() {
        Toast toast = ShadowToast.getLatestToast();
        View view = toast == null ? null : toast.getView();
        // The custom toast's toast_error text takes priority; plain toasts fall back to the
        // shadow's text, and with no toast at all both branches yield no text.
        return view != null && view.findViewById(R.id.toast_error) != null
                ? text(view, R.id.toast_error) : ShadowToast.getTextOfLatestToast();
    }

    /** A value no other test of the run uses (the stand-in server keeps its state for the run). */
    static String unique() {
        // nanoTime written in base 36 and upper-cased, so only digits and A to Z appear; a value
        // of 36 would give "10".
        return Long.toString(System.nanoTime(), 36).toUpperCase();
    }

    /** An advisor as the creation screen ("0") or the retrieve screen ("1") stores it. */
    static void storeAdvisor(Context context, String advisorId, String email, String pin, String registered) {
        // Fills the record with the fixed display name, the e-mail, the PIN, the ID and the
        // registered flag; every other field is blank apart from two fixed dates.
        new AdvisorDbHelper(context).insertAdvisor(new AdvisorRecord("Meera Nair", "", "", "", email, "", "01-01-2024",
                "08-01-2024", "", "", "", "", pin, advisorId, registered, "", "", "", "", "", "", "", "", "", "", "", "", "",
                "", "", "", "", "", "", "", "", "", ""));
        // The same ID, name, e-mail and PIN are also written to preferences, and the login page
        // reads its stored advisor details from there.
        prefs.AdvisorPrefs.saveGymId(context, advisorId);
        prefs.AdvisorPrefs.saveName(context, "Meera Nair");
        prefs.AdvisorPrefs.saveEmail(context, email);
        context.getSharedPreferences("MySP", 0).edit().putString("studentPassword", pin).apply();
    }

    /** An advisor registered on the stand-in server, as another device's registration leaves it. */
    static void registerOnServer(String advisorId, String email, String pin) throws Exception {
        TestSupport.post("https://api.example/gym/advisors/adRegister", new FormBody.Builder().add("advisorName", "Asha Rao")
                .add("emailId", email).add("mobileNo", "9876543210").add("passCode", pin).add("adGymId", advisorId), null);
    }

    /** Logs the stored advisor in with this PIN. */
    static void logIn(FragmentActivity activity, String pin) {
        // Only the PIN is typed; the login page's ID comes from what the app already stored.
        View login = page(activity, "Login_Fragment");
        type(login, R.id.login_password, pin);
        click(login, R.id.loginBtn);
    }

    /** Asks for an e-mail OTP on the creation page; returns that page once the OTP dialog is up. */
    static View askEmailOtp(FragmentActivity activity, String email) {
        View creation = page(activity, "AdvisorIdCreationFragment");
        type(creation, R.id.fullName, "Ravi Kumar");
        type(creation, R.id.userEmailId, email);
        click(creation, R.id.btnEmailVerify);
        support.TestSupport.waitFor(() -> otpDialog(activity) != null);
        return creation;
    }

    /**
     * Unlike page this doesn't idle, so it is meant to follow a click or a waitFor that has
     * already run the main looper.
     */
    static View otpDialog(FragmentActivity activity) {
        Fragment dialog = activity.getSupportFragmentManager().findFragmentByTag("verifyemail");
        return dialog == null ? null : dialog.getView();
    }

    /** Fills the register page's own fields and ticks the terms. */
    static void fillRegister(View register) {
        type(register, R.id.mobileNumber, "9876543210");
        type(register, R.id.stCity, "Pune");
        type(register, R.id.etxState, "Maharashtra");
        // The terms box is a toggle, so calling this on a page where the box is already ticked
        // unticks it.
        click(register, R.id.terms_conditions);
    }
}
