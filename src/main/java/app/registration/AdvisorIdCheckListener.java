/*
 * Callback for the Advisor ID availability request. The progress dialog is closed on both paths,
 * and the message area is filled through one helper. Only a successful answer swaps the check
 * button for the generate-another button.
 */
package app.registration;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.JSONObjectRequestListener;

import org.json.JSONObject;

import app.account.AdvisorIdDisplayFragment;

/**
 * Answer to "is this Advisor ID taken?": shows the answer; a free ID lets the advisor go on to
 * registration, a taken one (an error answer) leaves the page as it is.
 */
public class AdvisorIdCheckListener implements JSONObjectRequestListener {
    private final ProgressDialogHolder holder;
    private final AdvisorIdDisplayFragment fragment;
    private final FragmentActivity activity;

    public AdvisorIdCheckListener(ProgressDialogHolder holder, AdvisorIdDisplayFragment fragment, FragmentActivity activity) {
        this.holder = holder;
        this.fragment = fragment;
        this.activity = activity;
    }

    @Override
    public void onResponse(JSONObject response) {
        holder.progressDialog.dismiss();
        showMessage(response.optString("message"));
        fragment.checkAvailabilityButton.setVisibility(View.GONE);
        fragment.generateAnotherButton.setVisibility(View.VISIBLE);
    }

    @Override
    public void onError(ANError error) {
        holder.progressDialog.dismiss();
        // On error the buttons stay as they were, so the user can check again.
        showMessage(error.getMessage());
    }

    /**
     * Both paths use this, so the text, the message view and its surrounding layout always become
     * visible together.
     */
    private void showMessage(String message) {
        fragment.messageText.setText(message);
        fragment.messageText.setVisibility(View.VISIBLE);
        fragment.textLayout.setVisibility(View.VISIBLE);
    }
}
