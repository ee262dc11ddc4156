/*
 * Shows the advisor's account status and creation date: the active flag comes from the "MySP"
 * preferences and the creation date from AdvisorPrefs, and the back button is handed to
 * NavClickListener.
 */
package com.dalvelor.madsmaniaadvisor.myprofilesection;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import prefs.AdvisorPrefs;

import com.dalvelor.madsmaniaadvisor.R;

import androidx.appcompat.app.AppCompatActivity;

import app.nav.NavClickListener;

public class MyStatus extends AppCompatActivity
{
    public ImageView backButton;

    public TextView createdOnText;
    public TextView activeStatusText;
    public TextView headerText;

    @Override
    public void onBackPressed()
    {
        super.onBackPressed();
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.my_status);

        headerText =findViewById(R.id.txtheader);
        backButton = findViewById(R.id.imgbackbtn);

        /* find reference by Id to layout elements and set text on TextViews*/

        createdOnText = findViewById(R.id.txtCreatedOn);
        TextView expireOnText = findViewById(R.id.txtExpireON);

        activeStatusText = findViewById(R.id.txtAcIs);

        TextView kycStatusText = findViewById(R.id.txtKycStatus);
        TextView accountTypeText = findViewById(R.id.txtAcType);

        SharedPreferences ms = getApplicationContext().getSharedPreferences("MySP", 0);
        // When the key is missing the default is the literal "setAcStatus", which is not "1", so
        // the screen shows "Inactive".
        String accountStatus = ms.getString("setAcStatus", "setAcStatus");

        // Only the stored value "1" shows "Active"; "0", "" or any other text shows "Inactive".
        if (accountStatus.equalsIgnoreCase("1"))
        {
           activeStatusText.setText("Active");
        }
        else {
            activeStatusText.setText("Inactive");
        }
        // The stored value is shown as returned, with no date formatting.
        String createdOn = AdvisorPrefs.getCreatedOn(getApplicationContext());

        createdOnText.setText(createdOn);
        headerText.setText("My Status");

        /* call method on button click*/

        backButton.setOnClickListener(new NavClickListener(MyStatus.this));
    }
}
