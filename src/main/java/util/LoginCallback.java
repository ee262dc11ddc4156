/*
 * Handles the Retrofit reply to the token login by parsing the body as a JSONObject before passing
 * it to the activity. The callback holds its activity strongly until the callback itself is
 * dropped.
 */
package util;

import android.util.Log;

import com.dalvelor.madsmaniaadvisor.registration.LoginSignUpActivity;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Answer to the token login: hands the answer to LoginSignUpActivity.saveToken, which keeps the
 * token. A refused login or a failure is only logged: the app goes on without a token.
 */
public class LoginCallback implements Callback<String> {
    private final LoginSignUpActivity activity;

    public LoginCallback(LoginSignUpActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<String> call, Response<String> response) {
        // Retrofit counts only status codes 200 to 299 as successful, so any other code is logged
        // with its number and never reaches saveToken.
        if (!response.isSuccessful()) {
            Log.w("LoginCallback", "login refused: HTTP " + response.code());
            return;
        }
        try {
            activity.saveToken(new JSONObject(response.body()));
        } catch (JSONException e) {
            // A body that is not a JSON object throws here, so saveToken is skipped and the
            // failure is only logged.
            Log.w("LoginCallback", "login answer is not JSON", e);
        }
    }

    @Override
    public void onFailure(Call<String> call, Throwable t) {
        Log.w("LoginCallback", "login failed", t);
    }
}
