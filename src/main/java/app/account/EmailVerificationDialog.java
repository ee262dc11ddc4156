/*
 * Dialog that takes a six-character email OTP and posts it with the stored access token to the
 * verify-email endpoint. onCreateView reads the email and the caller tag pagefrom from the
 * arguments and wires both buttons. Verify runs the local checks before it sends anything. The
 * response goes to an EmailVerifyListener that gets a progress-dialog holder, this dialog and the
 * activity. When the dialog is dismissed, onDismiss acts only if verified is true, and then uses
 * pageFrom to decide what follows.
 */
package app.account;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.dalvelor.madsmaniaadvisor.R;

import app.advisor.profile.TextFieldUtils;
import app.advisor.profile.TermsClickListener;
import com.androidnetworking.common.ANRequest;
import com.androidnetworking.common.Priority;
import app.registration.EmailVerifyListener;
import app.registration.ProgressDialogHolder;
import prefs.AdvisorPrefs;
import app.util.NetworkUtil;

public class EmailVerificationDialog extends DialogFragment {
    public AppCompatEditText otpInput;
    public AppCompatButton verifyButton, cancelButton;
    public String otp = "", email = "", pageFrom = "";
    public Boolean verified = false;
    /**
     * Message code that onDismiss sends to GymCreationFragment.handler after a SignUp
     * verification.
     */
    public static final int INITIAL_STATE = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // requestFeature has to run before the dialog's content is set, which is why it comes
        // first here, before the view is returned.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        // Do not dismiss Dialog when user taps outside the Dialog's Window
        getDialog().setCanceledOnTouchOutside(false);

        View view = inflater.inflate(R.layout.fragment_email_verification__dialog_, container,false);
        otpInput = view.findViewById(R.id.input_emailotp);
        verifyButton = view.findViewById(R.id.btnverifyemail);
        cancelButton = view.findViewById(R.id.cancel);
        // The arguments must exist and carry "email" and "pagefrom"; a missing bundle throws here,
        // and a missing pagefrom leaves pageFrom null for onDismiss.
        Bundle mArgs = getArguments();
        email = mArgs.getString("email");
        mArgs.getString("ip");
        mArgs.getString("imeino");
        pageFrom = mArgs.getString("pagefrom");

        verifyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Validation order: an empty input gives "Please Enter OTP", then a length other
                // than 6 is rejected, then a check for no network. For example, "12345" and
                // "1234567" both get the 6-digit toast. Only the length is tested, so "abc123"
                // passes.
                otp = TextFieldUtils.getTrimmedText(otpInput);
                FragmentActivity activity;
                if (!otp.equalsIgnoreCase("")) {
                    if (otp.length()>=6 && otp.length()<=6){
                        if (NetworkUtil.isConnected(getActivity())){
                            activity = getActivity();
                            // The bearer token comes from AdvisorPrefs' access token, resolved
                            // through the application context.
                            String authHeader = "Bearer " + AdvisorPrefs.getAccessToken(activity.getApplicationContext());
                            ProgressDialogHolder host = new ProgressDialogHolder();
                            // The progress dialog is stored in a holder and passed to the listener
                            // rather than kept in this fragment.
                            host.progressDialog = ProgressDialog.show(activity, null, "Validating otp...");

                            ANRequest.PostRequestBuilder builder = new ANRequest.PostRequestBuilder("https://api.example/gym/advisors/verify-email/otp");
                            builder.addBodyParameter("otp", otp);
                            builder.addBodyParameter("emailID", email);
                            builder.addHeaders("Authorization", authHeader);
                            builder.setTag("getemailotp");
                            builder.setPriority(Priority.MEDIUM);
                            ANRequest request = new ANRequest(builder);
                            // The call is asynchronous; onClick returns at once and the result is
                            // handled by EmailVerifyListener.
                            request.getAsJSONObject(new EmailVerifyListener( host,  EmailVerificationDialog.this,  activity));
                        }else
                        Toast.makeText(getActivity(), "Please Check Your Internet Connection", Toast.LENGTH_SHORT).show();
                    }else
                        Toast.makeText(getActivity(), "Please enter 6 digits otp.", Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(getActivity(), "Please Enter OTP", Toast.LENGTH_SHORT).show();
                }
            }
        });

        // The cancel button's behaviour comes entirely from TermsClickListener, which receives
        // this dialog.
        cancelButton.setOnClickListener(new TermsClickListener(this));
        return view;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // With SignUp, this dismisses and sends INITIAL_STATE (0) to GymCreationFragment.handler. With
        // ProKeyActivation, nothing happens. Any other value only dismisses. A null pageFrom
        // throws at equalsIgnoreCase.
        if (verified){
            if (pageFrom.equalsIgnoreCase("SignUp")) {
                getDialog().dismiss();
                GymCreationFragment.handler.sendEmptyMessage(INITIAL_STATE);
            }else if (pageFrom.equalsIgnoreCase("ProKeyActivation")) {
                // do nothing
            }else {
                getDialog().dismiss();
            }
        }
    }
}
