/*
 * Callback for the OTP that confirms a retrieved Advisor ID. Success writes a new advisor row
 * built from the response fields, then refreshes the cached prefs, then swaps the fragment
 * container to the login page. The caching step comes after the insert. Errors only close the
 * progress dialog and show a toast.
 */
package app.registration;

import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.JSONObjectRequestListener;
import com.dalvelor.madsmaniaadvisor.R;

import org.json.JSONObject;

import app.account.LoginFragment;
import app.account.RetrieveFragment;
import app.welteto.AdvisorDbHelper;
import model.AdvisorRecord;
import prefs.AdvisorPrefs;

/**
 * Answer to the OTP check of a retrieved Advisor ID: stores the advisor record the server hands
 * back (registered, ID verified), caches it in the prefs the screens read, and goes to the login page.
 */
public class OtpVerifyListener implements JSONObjectRequestListener {
    private final ProgressDialogHolder holder;
    private final RetrieveFragment fragment;
    private final FragmentActivity activity;

    public OtpVerifyListener(ProgressDialogHolder holder, RetrieveFragment fragment, FragmentActivity activity) {
        this.holder = holder;
        this.fragment = fragment;
        this.activity = activity;
    }

    @Override
    public void onResponse(JSONObject r) {
        holder.progressDialog.dismiss();
        // The AdvisorRecord constructor is positional: every field the server does not send is
        // filled with "", and the two "1" values carry the registered and ID-verified marks.
        // Missing JSON keys also become "" through optString.
        new AdvisorDbHelper(activity).insertAdvisor(new AdvisorRecord(r.optString("advisorName"), "", "", r.optString("state"),
                r.optString("emailId"), r.optString("mobileNo"), r.optString("date"), "", r.optString("advisorAddress"),
                r.optString("city"), r.optString("countryCode"), r.optString("strPostalCode"), r.optString("passCode"),
                r.optString("adGymId"), "1", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "",
                "", "", "1"));
        AdvisorPrefs.cacheAdvisor(activity);
        // replace uses the tag Login_Fragment and adds no back-stack entry, so Back does not
        // return to the OTP page.
        fragment.getParentFragmentManager().beginTransaction()
                .setCustomAnimations(R.anim.right_enter, R.anim.left_out)
                .replace(R.id.frameContainer, new LoginFragment(), "Login_Fragment")
                .commit();
    }

    @Override
    public void onError(ANError error) {
        holder.progressDialog.dismiss();
        Toast.makeText(activity, error.getMessage(), Toast.LENGTH_SHORT).show();
    }
}
