/*
 * Callback for the advisor's registration request. Success updates the local advisor row with the
 * e-mail, mobile number, a "1" flag and the gym ID held on the fragment. It then opens the
 * thank-you screen and finishes the current activity. Failure only shows a toast.
 */
package app.registration;

import android.content.Intent;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.JSONObjectRequestListener;
import com.dalvelor.madsmaniaadvisor.registration.ThankYouScreen;

import org.json.JSONObject;

import app.account.RegisterFragment;
import app.welteto.AdvisorDbHelper;

/**
 * Answer to the advisor's registration: marks the stored advisor as registered on the server (so
 * login leads to the dashboard), with the e-mail and mobile sent, and opens the thank-you screen.
 */
public class RegistrationListener implements JSONObjectRequestListener {
    private final ProgressDialogHolder holder;
    private final RegisterFragment fragment;
    private final FragmentActivity activity;

    public RegistrationListener(ProgressDialogHolder holder, RegisterFragment fragment, FragmentActivity activity) {
        this.holder = holder;
        this.fragment = fragment;
        this.activity = activity;
    }

    @Override
    public void onResponse(JSONObject response) {
        holder.progressDialog.dismiss();
        // The values are read from the fragment when the response arrives, not when the request
        // was sent.
        new AdvisorDbHelper(activity).updateAdvisorContact(fragment.advisorEmail, fragment.mobileNumber, "1", fragment.advisorGymId);
        activity.startActivity(new Intent(activity, ThankYouScreen.class));
        // finish removes the registration activity, so Back from the thank-you screen does not
        // return to the form.
        activity.finish();
    }

    @Override
    public void onError(ANError error) {
        holder.progressDialog.dismiss();
        Toast.makeText(activity, error.getMessage(), Toast.LENGTH_SHORT).show();
    }
}
