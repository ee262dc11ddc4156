/*
 * Lets an advisor recover an account by advisor id and a one-time code. onCreateView only binds
 * the views and sends the OK, Verify and Validate buttons to onClick. Verify checks that an id was
 * entered and posts it to the lookup service, whose reply goes to AdvisorLookupListener along with
 * this fragment. Validate posts emailId, the typed OTP and a bearer token to the OTP service,
 * whose reply goes to OtpVerifyListener. emailId and token start empty and nothing in this class
 * assigns them, so their values at Validate time are whatever has been written into these public
 * fields.
 */
package app.account;

import android.app.ProgressDialog;
import android.content.pm.ApplicationInfo;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.dalvelor.madsmaniaadvisor.R;

import app.dashboard.listeners.EditTextUtils;
import app.welteto.AdvisorDbHelper;
import model.AdvisorRecord;
import com.androidnetworking.common.ANRequest;
import com.androidnetworking.common.Priority;
import app.registration.AdvisorLookupListener;
import app.registration.OtpVerifyListener;
import app.registration.ProgressDialogHolder;
import app.util.NetworkUtil;

public class RetrieveFragment extends Fragment implements View.OnClickListener {
    public View rootView;
    public EditText advisorIdField;
    public Button okButton;
    public EditText otpField;
    /**
     * This comes from the host activity, so the replace calls below swap the content of the
     * activity's frameContainer.
     */
    public FragmentManager fragmentManager;
    public String advisorId;
    public LinearLayout otpMessageLayout;
    public  LinearLayout otpLayout;
    public Button validateButton;
    public Button verifyButton;
    public TextView messageText;
    public CardView infoCard;
    public TextView nameText;
    public TextView emailText;
    public TextView dateText;
    public TextView deviceText;
    /**
     * Both start empty; Validate sends emailId in the body and token in the Authorization header.
     */
    public String emailId = "";
    public TextView otpMessageText;
    public String token ="";
    public String otp;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        rootView = inflater.inflate(R.layout.retrieve_page, container, false);

        // fragment manager
        fragmentManager = getActivity().getSupportFragmentManager();

        // Enter Advisor Id
        advisorIdField = rootView.findViewById(R.id.etxEnterGymID);
        // Ok Button
        okButton = rootView.findViewById(R.id.btnok);
        otpMessageLayout = rootView.findViewById(R.id.lnrOtpMsg);
        otpLayout = rootView.findViewById(R.id.lnrOtp);
        validateButton = rootView.findViewById(R.id.btnValidate);
        verifyButton = rootView.findViewById(R.id.btnVerify);
        messageText = rootView.findViewById(R.id.txtMsg);
        infoCard = rootView.findViewById(R.id.cardviewInfo);
        nameText = rootView.findViewById(R.id.txtName);
        emailText = rootView.findViewById(R.id.txtRegisteredEmailID);
        dateText = rootView.findViewById(R.id.txtRegisteredDate);
        deviceText = rootView.findViewById(R.id.txtDevice);
        otpField = rootView.findViewById(R.id.etxOtp);
        otpMessageText = rootView.findViewById(R.id.txtOtpmsg);

        // Register for the Button Click Listener
        okButton.setOnClickListener(this);
        verifyButton.setOnClickListener(this);
        validateButton.setOnClickListener(this);

        return rootView;
    }

    @Override
    public void onClick(View view) {
        // All requests from this screen use the same medium priority.
        Priority priority = Priority.MEDIUM;

        switch (view.getId()) {
            case R.id.btnok: {
                FragmentTransaction transaction = fragmentManager.beginTransaction();
                transaction.setCustomAnimations(R.anim.right_enter, R.anim.left_out);
                // replace removes this fragment from frameContainer, and the transaction is not
                // added to the back stack, so pressing Back does not return here.
                transaction.replace(R.id.frameContainer, new LoginFragment(), "Login_Fragment");
                transaction.commit();
                break;
            }

            case R.id.btnVerify:
                boolean check = validate();
                if (check){
                    // The test advisor is stored without the server only in a debuggable build
                    boolean debuggable = (getActivity().getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
                    // The match ignores case, so "advisortestabcde" also takes this path.
                    if (debuggable && advisorId.equalsIgnoreCase("ADVISORTESTABCDE")){
                        // Stores a local advisor row with fixed values and this id, then moves
                        // straight to the login screen without a network call.
                        new AdvisorDbHelper(getActivity()).insertAdvisor(new AdvisorRecord("Test Advisor","2022-06-12","Male","Test State","advisor@mail.example","00 0000 0000","2022-06-12","2022-02-15","Test Address",
                                "Test City","IN","000000","123456","ADVISORTESTABCDE","1","A","1","","","","","","","","","",""
                                ,"","","","","","","","","","","1"));
                        FragmentTransaction transaction = fragmentManager.beginTransaction();
                        transaction.setCustomAnimations(R.anim.right_enter, R.anim.left_out);
                        transaction.replace(R.id.frameContainer, new LoginFragment(), "Login_Fragment");
                        transaction.commit();
                    }
                    else
                    {
                        //check network
                        if (NetworkUtil.isConnected(getActivity())){
                            FragmentActivity activity = getActivity();
                            ProgressDialogHolder dialogHolder = new ProgressDialogHolder();
                            // The holder passes the dialog to AdvisorLookupListener, which also
                            // receives this fragment and the activity.
                            dialogHolder.progressDialog = ProgressDialog.show(activity, null, "Validating Advisor Id...");
                            ANRequest.PostRequestBuilder builder = new ANRequest.PostRequestBuilder("https://api.example/gym/advisors/retrieveAdvisor");
                            // The typed advisor id is sent under the name mmgym_code.
                            builder.addBodyParameter("mmgym_code", advisorId);
                            builder.setTag("retGymId");
                            builder.setPriority(priority);
                            // The lookup is asynchronous; its result is handled in
                            // AdvisorLookupListener, not here.
                            new ANRequest(builder).getAsJSONObject(new AdvisorLookupListener(dialogHolder, this, activity));
                        }
                        else {
                            Toast.makeText(getActivity(), "Please check your internet connection",Toast.LENGTH_SHORT).show();
                        }
                    }
                }
                break;
            case R.id.btnValidate:
                // An OTP made only of spaces trims to empty and gets the "Please Enter OTP"
                // message.
                otp =  EditTextUtils.getTrimmedText(otpField);
                if (otp.equalsIgnoreCase("")){
                    Toast.makeText(getActivity(),"Please Enter OTP",Toast.LENGTH_SHORT).show();
                }
                else {
                    //check network
                    if (NetworkUtil.isConnected(getActivity())){
                        FragmentActivity activity = getActivity();
                        // If token was never set, the header is just "Bearer " followed by
                        // nothing.
                        String authorization = "Bearer " + token;
                        ProgressDialogHolder dialogHolder = new ProgressDialogHolder();
                        dialogHolder.progressDialog = ProgressDialog.show(activity, null, "Validating Advisor Id...");
                        ANRequest.PostRequestBuilder builder = new ANRequest.PostRequestBuilder("https://api.example/gym/advisors/verify-gymId/otp");
                        builder.addBodyParameter("emailID", emailId);
                        builder.addBodyParameter("otp", otp);
                        builder.addHeaders("Authorization", authorization);
                        builder.setTag("veryGymOtp");
                        builder.setPriority(priority);
                        // The reply is handled by OtpVerifyListener, which receives the dialog
                        // holder, this fragment and the activity.
                        new ANRequest(builder).getAsJSONObject(new OtpVerifyListener(dialogHolder, this, activity));
                    }
                }
            // The Validate case has no break and runs into default, which only breaks, so the
            // effect is the same as breaking.
            default:
                break;
        }
    }

    /**
     * Saves the trimmed id into advisorId, where Verify reads it, and returns true only when the
     * id is not empty; otherwise it shows a toast.
     */
    private boolean validate() {
        boolean valid = false;
        advisorId = EditTextUtils.getTrimmedText(advisorIdField);

        if (advisorId.equalsIgnoreCase("")) {
            Toast.makeText(getActivity(), "Please Enter your Advisor Id", Toast.LENGTH_SHORT).show();
        } else {
            valid = true;
        }
        return valid;
    }
}
