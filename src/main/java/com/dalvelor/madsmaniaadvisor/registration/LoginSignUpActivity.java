/*
 * Hosts the login and sign-up flow in one frame container, swapping fragments that are found again
 * by their tags. onCreate builds the shared Retrofit instance once and reads the stored advisors
 * from the local database. When any exist, it shows the login fragment and sends a background
 * login with the saved username and the last record's password, and the reply goes to
 * LoginCallback. With no stored advisors it shows the advisor ID creation fragment instead. Back
 * presses are routed between fragments by hand, and saveToken puts a token from a JSON reply into
 * preferences.
 */
package com.dalvelor.madsmaniaadvisor.registration;

import app.account.AdvisorIdDisplayFragment;
import app.account.GymCreationFragment;
import app.account.LoginFragment;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import api.ApiService;

import com.google.gson.Gson;
import com.dalvelor.madsmaniaadvisor.R;

import app.welteto.AdvisorDbHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import model.AdvisorRecord;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;
import okhttp3.logging.HttpLoggingInterceptor;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

import prefs.AdvisorPrefs;
import util.ApiClient;
import util.LoginCallback;
import app.util.NetworkUtil;

public class LoginSignUpActivity extends AppCompatActivity {
    /**
     * Static, and set in onCreate. onBackPressed and both show methods read it, so they must not
     * run before onCreate.
     */
    public static FragmentManager fragmentManager;
    public List<AdvisorRecord> items = new ArrayList<>();
    public ApiService api;

    @Override
    public void onBackPressed() {
        // No transaction here is added to the back stack, so going back is decided by which tagged
        // fragment is present.
        Fragment creationFragment = LoginSignUpActivity.fragmentManager.findFragmentByTag("AdvisorIdCreationFragment");
        Fragment forgotPasswordFragment = LoginSignUpActivity.fragmentManager.findFragmentByTag("ForgotPassword_Fragment");
        Fragment displayFragment = LoginSignUpActivity.fragmentManager.findFragmentByTag("AdIdDisplayPage");
        Fragment registerPageFragment = LoginSignUpActivity.fragmentManager.findFragmentByTag("RegisterPage");
        Fragment retrieveFragment = LoginSignUpActivity.fragmentManager.findFragmentByTag("RetrievePage");
        // Branches are tested in order and the first match wins. For example, from RegisterPage,
        // back shows AdIdDisplayPage, the next back shows the creation fragment, and the next
        // shows login.
        if (creationFragment != null || forgotPasswordFragment != null) {
            this.showLoginFragment();
        }  else if ((displayFragment != null)) {
            this.showAdvisorIdCreationFragment();
        }else if((registerPageFragment != null)){
            // Builds the same left-enter, right-out transition that the show helpers use, but with
            // the display fragment.
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            fragmentTransaction.setCustomAnimations(R.anim.left_enter, R.anim.right_out);
            AdvisorIdDisplayFragment advisorIdDisplayFragment = new AdvisorIdDisplayFragment();
            fragmentTransaction.replace(R.id.frameContainer, advisorIdDisplayFragment, "AdIdDisplayPage");
            fragmentTransaction.commit();
        } else if((retrieveFragment!=null)){
            this.showAdvisorIdCreationFragment();
        }
        else super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login_sign_up);

              // ApiClient.retrofit is static, so only the first onCreate in a process builds it
              // and later ones reuse it. A whole call may last up to 5 minutes, connecting up to
              // 34 seconds, and each read up to 19 seconds.
              if (ApiClient.retrofit == null) {
                  // Logging interceptor is configured but not attached to the client
                  new HttpLoggingInterceptor().setLevel(HttpLoggingInterceptor.Level.BODY);
                  OkHttpClient client = new OkHttpClient.Builder()
                          .callTimeout(5, TimeUnit.MINUTES)
                          .connectTimeout(34, TimeUnit.SECONDS)
                          .readTimeout(19, TimeUnit.SECONDS)
                          .build();
                  ApiClient.retrofit = new Retrofit.Builder()
                          .baseUrl("https://backend.example/api/")
                          .addConverterFactory(ScalarsConverterFactory.create())
                          .addConverterFactory(GsonConverterFactory.create(new Gson()))
                          .client(client)
                          .build();
              }
              api = ApiClient.retrofit.create(ApiService.class);
              fragmentManager = getSupportFragmentManager();
              AdvisorDbHelper databaseHelper = new AdvisorDbHelper(
                getApplicationContext());
              // The local list replaces the empty default, and its size decides login versus
              // sign-up below.
              items = databaseHelper.getAllAdvisors();
              // A login page is shown only when logged in advisorIds are found
              if (items.size() != 0) {
               // A null savedInstanceState means a fresh start. After recreation the system
               // restores the fragment, so it is not replaced again.
               if (savedInstanceState == null) {
                 FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                 fragmentTransaction.replace(R.id.frameContainer, new LoginFragment(), "Login_Fragment");
                 fragmentTransaction.commit();
              }
              // The password comes from the last record: with n stored advisors, index n - 1.
              String advIdToLogin = AdvisorPrefs.getLoginUserName(getApplicationContext());
              String password = items.get(items.size() - 1).password;
              // This runs on every onCreate, including after recreation. With no network, the
              // login fragment shows and no request is sent.
              if (NetworkUtil.isNetworkAvailable(this)) {
                try {
                    // The body sent is a JSON object with "username" and "password" keys, typed as
                    // application/json.
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("username", advIdToLogin);
                    jsonObject.put("password", password);
                    RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"),
                            jsonObject.toString());
                    // enqueue returns at once, and LoginCallback, which is given this activity,
                    // handles the reply later.
                    api.login(requestBody).enqueue(new LoginCallback(this));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

              } else {
                // create new advisorId to Sign up
                if (savedInstanceState == null) {
                   FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                   fragmentTransaction.replace(R.id.frameContainer,
                           new GymCreationFragment(), "AdvisorIdCreationFragment");
                   fragmentTransaction.commit();
                }
        }


    }

    public void onLogoClick(View view) {

    }

    /**
     * If "token" is missing, getString throws, and nothing is stored and cacheAdvisor is not
     * called. apply updates the in-memory preferences at once and writes to disk in the
     * background, and the token is put before cacheAdvisor runs.
     */
    public void saveToken(JSONObject obj) {
         try {
        String token = obj.getString("token");
        AdvisorPrefs.editor = getApplicationContext()
                .getSharedPreferences("MySP", MODE_PRIVATE).edit();
        AdvisorPrefs.editor.putString("token", token);
        AdvisorPrefs.editor.apply();
        AdvisorPrefs.cacheAdvisor(getApplicationContext());

      } catch (JSONException e) {
        e.printStackTrace();
      }
    }


    /**
     * The tag "AdvisorIdCreationFragment" is what onBackPressed looks for, so a change here must
     * be matched there.
     */
    public void showAdvisorIdCreationFragment() {
        FragmentTransaction fragmentTransaction = fragmentManager
                .beginTransaction();
        fragmentTransaction.setCustomAnimations(R.anim.left_enter, R.anim.right_out);
        fragmentTransaction.replace(R.id.frameContainer,
                new GymCreationFragment(), "AdvisorIdCreationFragment");
        fragmentTransaction.commit();
    }

    /**
     * Uses the same "Login_Fragment" tag as onCreate, so both paths leave the same fragment in the
     * container.
     */
    public void showLoginFragment() {
        FragmentTransaction fragmentTransaction = fragmentManager
                .beginTransaction();
        fragmentTransaction.setCustomAnimations(R.anim.left_enter, R.anim.right_out);
        fragmentTransaction.replace(R.id.frameContainer,
                new LoginFragment(), "Login_Fragment");
        fragmentTransaction.commit();
    }
}
