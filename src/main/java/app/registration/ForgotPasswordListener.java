/*
 * Callback for the forgotten-passcode request. Both outcomes close the progress dialog, then show
 * a toast with either the server's message or the error text.
 */
package app.registration;

import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.JSONObjectRequestListener;

import org.json.JSONObject;

import app.account.ForgotPasswordFragment;

/**
 * Answer to the forgotten-passcode request: tells the user, in the server's words, that the
 * passcode was sent.
 */
public class ForgotPasswordListener implements JSONObjectRequestListener {
    private final ProgressDialogHolder holder;
    private final ForgotPasswordFragment fragment;
    private final FragmentActivity activity;

    public ForgotPasswordListener(ProgressDialogHolder holder, ForgotPasswordFragment fragment, FragmentActivity activity) {
        this.holder = holder;
        this.fragment = fragment;
        this.activity = activity;
    }

    @Override
    public void onResponse(JSONObject response) {
        holder.progressDialog.dismiss();
        // The long toast gives the server's message more time than the short error toast; a
        // missing message key shows an empty toast.
        Toast.makeText(activity, response.optString("message"), Toast.LENGTH_LONG).show();
    }

    /**
     * The page is left as it is, so the user can send the request again.
     */
    @Override
    public void onError(ANError error) {
        holder.progressDialog.dismiss();
        Toast.makeText(activity, error.getMessage(), Toast.LENGTH_SHORT).show();
    }
}
