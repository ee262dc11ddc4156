/*
 * Callback for the e-mail OTP check. Success writes the verified flag and the e-mail into the
 * regPrefs preferences, marks the dialog as verified and dismisses it. Failure keeps the dialog
 * open and shows the error as a toast.
 */
package app.registration;

import android.content.Context;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.JSONObjectRequestListener;

import org.json.JSONObject;

import app.account.EmailVerificationDialog;

/**
 * Answer to the e-mail OTP check: records the e-mail as verified and closes the OTP dialog.
 */
public class EmailVerifyListener implements JSONObjectRequestListener {
    private final ProgressDialogHolder holder;
    private final EmailVerificationDialog dialog;
    private final FragmentActivity activity;

    public EmailVerifyListener(ProgressDialogHolder holder, EmailVerificationDialog dialog, FragmentActivity activity) {
        this.holder = holder;
        this.dialog = dialog;
        this.activity = activity;
    }

    @Override
    public void onResponse(JSONObject response) {
        holder.progressDialog.dismiss();
        // apply writes to disk in the background, while reads from the same preferences see the
        // new values at once.
        activity.getSharedPreferences("regPrefs", Context.MODE_PRIVATE).edit()
                .putString("EmailVerified", "Verified").putString("Email", dialog.email).apply();
        // Set before dismiss, so the flag is already true when the dialog closes.
        dialog.verified = true;
        dialog.dismiss();
    }

    @Override
    public void onError(ANError error) {
        holder.progressDialog.dismiss();
        Toast.makeText(activity, error.getMessage(), Toast.LENGTH_SHORT).show();
    }
}
