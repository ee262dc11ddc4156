/*
 * Shows the advisor's saved identity once a gym ID exists. onCreateView reads the name, gym ID,
 * gym date and email from AdvisorPrefs and the PIN from the "MySP" preferences, then fills the
 * labels. The check button posts the cached gym code with a bearer token and passes the JSON reply
 * to AdvisorIdCheckListener, together with a progress-dialog holder, this fragment and the
 * activity. The generate button replaces this page with RegisterFragment in frameContainer. The
 * static fragmentManager is set in onCreateView, and onClick depends on it.
 */
package app.account;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.dalvelor.madsmaniaadvisor.R;

import app.registration.AdvisorIdCheckListener;
import com.androidnetworking.common.ANRequest;
import com.androidnetworking.common.Priority;
import app.registration.ProgressDialogHolder;
import prefs.AdvisorPrefs;
import app.util.NetworkUtil;

public class AdvisorIdDisplayFragment extends Fragment implements View.OnClickListener {

    public View rootView;
    /**
     * These are read once in onCreateView, so the check button posts the gym code as it was when
     * the view was created, not a fresh read from AdvisorPrefs.
     */
    public String advisorName = "",gymCode = "",gymDate = "";
    public TextView rootNameText,nameLabel,studentNameText,gymIdText,passwordText,dateText,emailText,messageText;
    public Button checkAvailabilityButton,generateAnotherButton;
    public LinearLayout textLayout;


    /**
     * Static, so every instance shares it; each onCreateView overwrites it with the current
     * activity's manager.
     */
    public static FragmentManager fragmentManager;

   

    @Override

    public View onCreateView(LayoutInflater inflater,

                             ViewGroup container, Bundle savedInstanceState) {

        // Inflate the layout for this fragment

        rootView = inflater.inflate(R.layout.advisorid_display_page, container, false);

        // This must be set before the generate branch of onClick, which begins its transaction on
        // this manager.
        fragmentManager = getActivity().getSupportFragmentManager();

        rootNameText = rootView.findViewById(R.id.txtDispName);
        TextView statusText = rootView.findViewById(R.id.txtInfo);
        dateText = rootView.findViewById(R.id.txtDate);
        nameLabel = rootView.findViewById(R.id.txtName);
        studentNameText = rootView.findViewById(R.id.txtStName);
        gymIdText = rootView.findViewById(R.id.txtGymId);
        passwordText = rootView.findViewById(R.id.txtGymPass);
        TextView usageText = rootView.findViewById(R.id.txtUse);
        checkAvailabilityButton = rootView.findViewById(R.id.btnCheckAdvisorIdAvailability);
        LinearLayout viewGup = rootView.findViewById(R.id.viewGup);
        emailText = rootView.findViewById(R.id.txtEmail);
        generateAnotherButton = rootView.findViewById(R.id.btnGenerateAnotherGymId);
        messageText=rootView.findViewById(R.id.txtMsg);
        textLayout = rootView.findViewById(R.id.lnrDispText);

        checkAvailabilityButton.setOnClickListener(this);
        generateAnotherButton.setOnClickListener(this);

        advisorName = AdvisorPrefs.getName(getActivity());
        gymCode = AdvisorPrefs.getGymId(getActivity());
        gymDate = AdvisorPrefs.getGymDate(getActivity());

        String upDate = getActivity().getSharedPreferences("MySP",0).getString("upDate","update");

        rootNameText.setText("Dear " + advisorName );
        dateText.setText(gymDate);
        nameLabel.setText("Name");
        studentNameText.setText(advisorName);
        gymIdText.setText(gymCode);
        // GymCreationFragment writes the PIN under "studentPassword" in "MySP"; until it has done
        // so, the label shows the default "sPass".
        String password = getActivity().getSharedPreferences("MySP",Context.MODE_PRIVATE).getString("studentPassword","sPass");
        passwordText.setText(password);
        emailText.setText(AdvisorPrefs.getEmail(getActivity()));

        return  rootView;

    }


    @Override

    public void onClick(View view) {

        switch (view.getId()) {
            case R.id.btnCheckAdvisorIdAvailability:
                // When there is no network nothing happens: no request, no dialog and no message.
                if (NetworkUtil.isNetworkAvailable(getActivity())) {
                    FragmentActivity activity = getActivity();
                    String authorization = "Bearer " + AdvisorPrefs.getAuthToken(activity.getApplicationContext());
                    ProgressDialogHolder dialogHolder = new ProgressDialogHolder();
                    // The dialog goes into the holder so the response listener gets it along with
                    // this fragment and the activity.
                    dialogHolder.progressDialog = ProgressDialog.show(activity, null, "Validating Advisor Id...");

                    // ask the server whether this gym code is already assigned
                    ANRequest.PostRequestBuilder requestBuilder = new ANRequest.PostRequestBuilder("https://backend.example/gym/advisors/verify/advisorGymIsAssigned");
                    requestBuilder.addBodyParameter("gymCode", gymCode);
                    requestBuilder.addHeaders("Authorization", authorization);
                    requestBuilder.setTag("isAssigned");
                    requestBuilder.setPriority(Priority.MEDIUM);
                    new ANRequest(requestBuilder).getAsJSONObject(new AdvisorIdCheckListener(dialogHolder, this, activity));
                }
                break;
            case R.id.btnGenerateAnotherGymId:
                FragmentTransaction fragmentTransaction = fragmentManager

                        .beginTransaction();

                fragmentTransaction.setCustomAnimations(R.anim.right_enter,R.anim.left_out);

                // replace removes this page from the container, and since nothing is added to the
                // back stack, Back will not return here.
                fragmentTransaction.replace(R.id.frameContainer,new RegisterFragment(), "RegisterPage");

                fragmentTransaction.commit();
                break;
        }
    }



}
