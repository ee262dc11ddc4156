/*
 * Shows the Sync Data screen: it sets the header and passes back-image clicks to a
 * TermsClickListener built with this activity.
 */
package com.dalvelor.madsmaniaadvisor.myprofilesection;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalvelor.madsmaniaadvisor.R;

import androidx.appcompat.app.AppCompatActivity;

import app.advisor.profile.TermsClickListener;

public class SyncData extends AppCompatActivity {



    public TextView headerView;
    public ImageView backImage;

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // finish() closes the screen after the default back handling.
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.sync_data);
        headerView = findViewById(R.id.txtheader);
        backImage = findViewById(R.id.imgbackbtn);

        headerView.setText("Sync Data");
        backImage.setOnClickListener(new TermsClickListener(this));


    }
}
