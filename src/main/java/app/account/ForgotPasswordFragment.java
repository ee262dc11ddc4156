/*
 * Screen for requesting a password for a registered email. onCreateView inflates the form, applies
 * a colour selector to both buttons and reads the caller tag "From" from the arguments. onClick
 * then handles two buttons: the back button calls showLoginFragment, and the submit button checks
 * the email in a fixed order. Those checks are empty, then pattern, then connectivity, then the
 * caller tag. Only after all of them does it post the email with the registration token and hand
 * the JSON result to ForgotPasswordListener.
 */
package app.account;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.XmlResourceParser;
import android.net.ConnectivityManager;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.provider.Settings;
import android.text.format.Formatter;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.androidnetworking.common.ANRequest;
import com.androidnetworking.common.Priority;
import app.registration.ForgotPasswordListener;
import app.registration.ProgressDialogHolder;
import prefs.AdvisorPrefs;
import com.dalvelor.madsmaniaadvisor.R;
import com.dalvelor.madsmaniaadvisor.registration.LoginSignUpActivity;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Takes a registered email and posts it to the getPassword endpoint.
 */
public class ForgotPasswordFragment extends Fragment implements View.OnClickListener {

	public View forgotPasswordView;
	public EditText emailInput;
	public Button forgotButton;
	public Button backToLoginButton;
	/**
	 * fromScreen holds the "From" argument and email holds the last submitted text; both start
	 * empty.
	 */
	public String fromScreen = "", email = "";

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		forgotPasswordView = inflater.inflate(R.layout.forgotpassword_layout,
				container, false);
		emailInput = forgotPasswordView.findViewById(R.id.registered_emailid);
		forgotButton = forgotPasswordView.findViewById(R.id.forgot_button);
		backToLoginButton = forgotPasswordView.findViewById(R.id.backToLoginBtn);

		// The selector XML is parsed into a ColorStateList so the button text colour follows
		// pressed and other states. A parse failure only prints the trace, leaving default
		// colours. The parser is closed in finally either way.
		XmlResourceParser colors = getResources().getXml(R.drawable.text_selector);
		try {
			ColorStateList csl = ColorStateList.createFromXml(getResources(), colors);
			backToLoginButton.setTextColor(csl);
			forgotButton.setTextColor(csl);
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			colors.close();
		}

		Bundle bundle = getArguments();
		// "From" must be present; a null fromScreen throws in onClick when it reaches
		// equalsIgnoreCase.
		fromScreen = bundle.getString("From");

		WifiManager wm = (WifiManager)getActivity().getApplicationContext()
				.getSystemService(Context.WIFI_SERVICE);
		Formatter.formatIpAddress(wm.getConnectionInfo().getIpAddress());
		Settings.Secure.getString(getActivity()
				.getContentResolver(), Settings.Secure.ANDROID_ID);

		getActivity().getSharedPreferences("regPrefs", Context.MODE_PRIVATE).edit();

		backToLoginButton.setOnClickListener(this);
		forgotButton.setOnClickListener(this);

		return forgotPasswordView;
	}


	@Override
	public void onClick(View v) {
		int id = v.getId();

		if (id == R.id.backToLoginBtn) {
			new LoginSignUpActivity().showLoginFragment();

		} else if (id == R.id.forgot_button) {
			// The text is not trimmed, so a trailing space makes an otherwise valid address fail
			// the pattern.
			email = emailInput.getText().toString();
			Pattern pattern = Pattern.compile("[a-zA-Z0-9._-]+@[a-zA-Z0-9-]+(\\.[a-zA-Z0-9-]+)+");
			Matcher matcher = pattern.matcher(email);
			if (email.equals("") || (email.length() == 0)) {
				// The error is shown in a custom toast layout along the bottom, full width; the
				// invalid-format branch below builds the same toast with other text.
				LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(
						Context.LAYOUT_INFLATER_SERVICE);
				View layout = inflater.inflate(R.layout.custom_toast,
						forgotPasswordView.findViewById(R.id.toast_root));
				TextView text = layout.findViewById(R.id.toast_error);
				text.setText("Please enter your Email Id.");
				Toast toast = new Toast(getActivity());
				toast.setGravity(Gravity.BOTTOM | Gravity.FILL_HORIZONTAL, 0, 0);
				toast.setDuration(Toast.LENGTH_SHORT);
				toast.setView(layout);
				toast.show();
			} else if (!matcher.matches()) {
				LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(
						Context.LAYOUT_INFLATER_SERVICE);
				View layout = inflater.inflate(R.layout.custom_toast,
						forgotPasswordView.findViewById(R.id.toast_root));
				TextView text = layout.findViewById(R.id.toast_error);
				text.setText("Your Email Id is Invalid.");
				Toast toast = new Toast(getActivity());
				toast.setGravity(Gravity.BOTTOM | Gravity.FILL_HORIZONTAL, 0, 0);
				toast.setDuration(Toast.LENGTH_SHORT);
				toast.setView(layout);
				toast.show();
			} else {
				Context context = getActivity();
				boolean isConnected = false;
				try{
					// Connectivity counts as present when any active network info exists; any
					// exception during the lookup leaves it false.
					ConnectivityManager conMgr = (ConnectivityManager) context.getApplicationContext()
							.getSystemService(Context.CONNECTIVITY_SERVICE);
					isConnected = conMgr.getActiveNetworkInfo() != null;
				}catch (Exception e){
					// any failure counts as no connection
				}
				if (isConnected) {
					// When the caller tag is "ForgotUserId", a valid, connected submission returns
					// without any request or message.
					if (fromScreen.equalsIgnoreCase("ForgotUserId")) {
						return;
					}else {
						FragmentActivity activity = getActivity();
						// This endpoint is authorised with the registration token, not the access
						// token.
						String authHeader = "Bearer " + AdvisorPrefs.getRegistrationToken(activity.getApplicationContext());
						ProgressDialogHolder progressDialogHolder = new ProgressDialogHolder();
						progressDialogHolder.progressDialog = ProgressDialog.show(activity, null, "Please wait...");

						ANRequest.PostRequestBuilder builder = new ANRequest.PostRequestBuilder("https://api.example/gym/advisors/getPassword");
						builder.addBodyParameter("emailId", email);
						builder.setTag("getPasswords");
						builder.addHeaders("Authorization", authHeader);
						builder.setPriority(Priority.MEDIUM);

						ANRequest request = new ANRequest(builder);
						// Asynchronous: the listener receives the progress holder, this fragment
						// and the activity, and onClick returns straight away.
						request.getAsJSONObject(new ForgotPasswordListener(progressDialogHolder, this, activity));
					}
				} else {
					Toast.makeText(getActivity(),
							"Please Check Your Internet Connection",
							Toast.LENGTH_SHORT).show();
				}
			}
		}
	}
}
