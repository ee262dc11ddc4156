/*
 * Screen for changing the advisor's password. onCreate reads the stored passCode for the advisor
 * id taken from AdvisorPrefs once, limits the three password fields with blockedCharFilter, and
 * wires the change button. A click validates the input in a fixed order and shows only the first
 * failing message; when all checks pass, the new value is written to advisorTable and the activity
 * is recreated so the stored passcode is read again.
 */
package com.dalvelor.madsmaniaadvisor.myprofilesection;

import android.content.ContentValues;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.provider.Settings;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.format.Formatter;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import prefs.AdvisorPrefs;

import com.dalvelor.madsmaniaadvisor.R;

import androidx.appcompat.app.AppCompatActivity;

import app.nav.NavClickListener;

import app.welteto.AdvisorDbHelper;

public class MyPassword extends AppCompatActivity {
    public Button changeButton;
    public ImageView backButton;

    public EditText currentPasswordEdit,newPasswordEdit,confirmPasswordEdit;
    public TextView headerText;

    public Context appContext;
    public String currentPassword,newPassword,confirmPassword;

    /* reject surrogate (emoji) and other symbol characters */
    public static InputFilter blockedCharFilter = new InputFilter() {
        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            // Looks at each inserted character; a whole paste is judged at once, so pasting "ab"
            // followed by an emoji (a surrogate pair) rejects all three characters, not just the
            // emoji.
            for (int i = start; i < end; i++) {
                int type = Character.getType(source.charAt(i));
                if (type == Character.SURROGATE || type == Character.OTHER_SYMBOL) {
                    // Returning "" drops the inserted text, while null keeps it exactly as typed.
                    return "";
                }
            }
            return null;
        }
    };

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_password);

        appContext = getApplicationContext();

        changeButton = findViewById(R.id.btn_changepsw);

        currentPasswordEdit = findViewById(R.id.currentpsw);
        newPasswordEdit = findViewById(R.id.Newpsw);
        confirmPasswordEdit = findViewById(R.id.newConfirmPsw);
        headerText = findViewById(R.id.txtheader);
        backButton = findViewById(R.id.imgbackbtn);

        // Kept as a local so the click handler can reuse it for the write after the read below.
        SQLiteOpenHelper advisorDbHelper = new AdvisorDbHelper(getApplicationContext());

        SQLiteDatabase advisorDb = advisorDbHelper.getReadableDatabase();
        String advisorId = AdvisorPrefs.getAdvisorId(getApplicationContext());

        Cursor cursor = null;

       String passCode = "";

        try
        {
            String query = "SELECT *  FROM advisorTable WHERE advisorId = ?";

            // The advisor id is bound as a query argument rather than joined into the SQL text.
            cursor = advisorDb.rawQuery(query, new String[] {String.valueOf(advisorId)});

            // With no matching row passCode stays "", and since an empty current password is
            // refused first, the change can then never succeed.
            if (cursor.getCount() > 0)
            {
                cursor.moveToFirst();

                passCode = cursor.getString(cursor.getColumnIndex("passCode"));

            }

        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }

        // The stored passcode is not shown: the typed current password is checked against it.
        final String savedPassCode = passCode;

        WifiManager wifiMgr = (WifiManager) getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        WifiInfo wifiInfo = wifiMgr.getConnectionInfo();
        int ip = wifiInfo.getIpAddress();
        String ipAddress = Formatter.formatIpAddress(ip);
        String androidId = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
        SharedPreferences regPrefs = getSharedPreferences("regPrefs", Context.MODE_PRIVATE);
        String parentId = regPrefs.getString("ParentId", "");
        String loginId = regPrefs.getString("LoginId", "");
        String email = regPrefs.getString("Email", "");

        headerText.setText("My Password");

        backButton.setOnClickListener(new NavClickListener(MyPassword.this));

        // setFilters replaces any filters the fields already had, so blockedCharFilter is the only
        // one active on each of them.
        currentPasswordEdit.setFilters(new InputFilter[] {blockedCharFilter});
        newPasswordEdit.setFilters(new InputFilter[] {blockedCharFilter});
        confirmPasswordEdit.setFilters(new InputFilter[] {blockedCharFilter});

        changeButton.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                currentPassword = currentPasswordEdit.getText().toString();
                newPassword = newPasswordEdit.getText().toString();
                confirmPassword = confirmPasswordEdit.getText().toString();

                // Checks run in this order: each field non-empty, new equals confirm, then current
                // equals the stored value; only the first failure is reported.
                if (currentPassword.equalsIgnoreCase(""))
                {
                    Toast.makeText(appContext,"Please Enter Your Current Password",Toast.LENGTH_SHORT).show();
                }
                else if (newPassword.equalsIgnoreCase(""))
                {
                    Toast.makeText(appContext,"Please Enter Your New Password",Toast.LENGTH_SHORT).show();
                }
                else if (confirmPassword.equalsIgnoreCase(""))
                {
                    Toast.makeText(appContext,"Please Enter Your Password",Toast.LENGTH_SHORT).show();
                }
                else if (!newPassword.equals(confirmPassword))
                {
                    // Passwords are compared with equals, so case matters: "Abc" and "abc" do not
                    // match.
                    Toast.makeText(appContext,"New and confirm password do not match",Toast.LENGTH_SHORT).show();
                }
                else if (!currentPassword.equals(savedPassCode))
                {
                    Toast.makeText(appContext,"Your Current Password is incorrect",Toast.LENGTH_SHORT).show();
                }
                else
                {
                    // Login compares against advisorTable.passCode, so the new one is stored there.
                    ContentValues values = new ContentValues();
                    values.put("passCode", newPassword);
                    // Only the row whose advisorId matches is updated; no other column changes.
                    advisorDbHelper.getWritableDatabase().update("advisorTable", values, "advisorId = ?", new String[] {advisorId});
                    Toast.makeText(appContext,"Password changed successfully",Toast.LENGTH_SHORT).show();
                    // recreate reruns onCreate, which reads the new passCode so a second change in
                    // the same session is checked against it.
                    recreate();
                }
            }
        });
    }
}
