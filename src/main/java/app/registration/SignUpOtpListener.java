/*
 * Callback for sending the sign-up e-mail OTP. Success builds an argument bundle from fields on
 * the sign-up fragment and shows the verification dialog. On failure no dialog opens and the error
 * is shown as a toast.
 */
package app.registration;

import android.os.Bundle;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.JSONObjectRequestListener;

import org.json.JSONObject;

import app.account.EmailVerificationDialog;
import app.account.GymCreationFragment;

/**
 * Answer to the e-mail OTP request of the sign-up page: opens the dialog where the OTP is typed.
 */
public class SignUpOtpListener implements JSONObjectRequestListener {
    private final ProgressDialogHolder holder;
    private final GymCreationFragment fragment;
    private final FragmentActivity activity;

    public SignUpOtpListener(ProgressDialogHolder holder, GymCreationFragment fragment, FragmentActivity activity) {
        this.holder = holder;
        this.fragment = fragment;
        this.activity = activity;
    }

    @Override
    public void onResponse(JSONObject response) {
        holder.progressDialog.dismiss();
        Bundle args = new Bundle();
        // The dialog receives its inputs through these keys, so they must stay in step with the
        // names it looks up.
        args.putString("email", fragment.emailIdEntered);
        args.putString("ip", fragment.ipAddress);
        args.putString("imeino", fragment.androidId);
        // pagefrom is fixed to SignUp on this path.
        args.putString("pagefrom", "SignUp");
        EmailVerificationDialog dialog = new EmailVerificationDialog();
        dialog.setArguments(args);
        // Shown through the parent fragment manager under the tag verifyemail.
        dialog.show(fragment.getParentFragmentManager(), "verifyemail");
    }

    @Override
    public void onError(ANError error) {
        holder.progressDialog.dismiss();
        Toast.makeText(activity, error.getMessage(), Toast.LENGTH_SHORT).show();
    }
}
