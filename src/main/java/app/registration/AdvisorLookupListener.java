/*
 * Callback for looking up an Advisor ID that is already registered. Success stores the token and
 * e-mail on the fragment for the later OTP step, fills the detail texts from the response, and
 * reveals the info card and the OTP views. Failure only closes the progress dialog and shows a
 * toast.
 */
package app.registration;

import android.view.View;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.JSONObjectRequestListener;

import org.json.JSONObject;

import app.account.RetrieveFragment;

/**
 * Answer to the lookup of a registered Advisor ID: shows the advisor's details and the OTP box, and
 * keeps the token and e-mail the OTP check sends.
 */
public class AdvisorLookupListener implements JSONObjectRequestListener {
    private final ProgressDialogHolder holder;
    private final RetrieveFragment fragment;
    private final FragmentActivity activity;

    public AdvisorLookupListener(ProgressDialogHolder holder, RetrieveFragment fragment, FragmentActivity activity) {
        this.holder = holder;
        this.fragment = fragment;
        this.activity = activity;
    }

    @Override
    public void onResponse(JSONObject response) {
        holder.progressDialog.dismiss();
        // optString yields "" for a missing key, so an answer without a token leaves an empty
        // token for the OTP request instead of throwing.
        fragment.token = response.optString("token");
        fragment.emailId = response.optString("emailId");
        fragment.nameText.setText(response.optString("advisorName"));
        // The e-mail is shown from the field just stored, so the text on screen and the value kept
        // for later match.
        fragment.emailText.setText(fragment.emailId);
        fragment.dateText.setText(response.optString("date"));
        fragment.deviceText.setText(response.optString("mobileNo"));
        fragment.otpMessageText.setText(response.optString("message"));
        // The views are revealed after their texts are set, so the card appears already filled.
        fragment.infoCard.setVisibility(View.VISIBLE);
        fragment.otpMessageLayout.setVisibility(View.VISIBLE);
        fragment.otpLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void onError(ANError error) {
        holder.progressDialog.dismiss();
        Toast.makeText(activity, error.getMessage(), Toast.LENGTH_SHORT).show();
    }
}
