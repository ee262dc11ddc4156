/*
 * Shows the privacy policy screen: onCreate inflates the privacy_policy layout, sets the header
 * text and hands the header back button to NavClickListener, loading no other data.
 */
package com.dalvelor.madsmaniaadvisor.drawablemenuitem;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalvelor.madsmaniaadvisor.R;

import base.BaseActivity;

import app.nav.NavClickListener;

public class PrivacyPolicy extends BaseActivity {
    public TextView titleView;
    public ImageView backButton;
    public static final int DEFAULT_VALUE = 0;
    @Override
    public void onBackPressed() {
        // The back key calls super.onBackPressed() before finishing; the header button uses
        // NavClickListener.
        super.onBackPressed();
        finish();

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is set first so that the header views below can be found.
        setContentView(R.layout.privacy_policy);

        titleView = findViewById(R.id.txtheader);
        backButton = findViewById(R.id.imgbackbtn);

        titleView.setText("Privacy & Policy");
        backButton.setOnClickListener(new NavClickListener(this));
    }
}
