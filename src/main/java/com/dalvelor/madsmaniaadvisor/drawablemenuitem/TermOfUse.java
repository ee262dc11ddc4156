/*
 * Shows the terms of use screen: onCreate inflates the termof_use layout, sets the header text and
 * gives the header back button to NavClickListener.
 */
package com.dalvelor.madsmaniaadvisor.drawablemenuitem;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalvelor.madsmaniaadvisor.R;

import base.BaseActivity;

import app.nav.NavClickListener;

public class TermOfUse extends BaseActivity {
    public TextView titleView;
    public ImageView backButton;
    public static final int DEFAULT_VALUE = 0;
    @Override
    public void onBackPressed() {
        // super.onBackPressed() runs before finish on the back key; the header button uses
        // NavClickListener.
        super.onBackPressed();
        finish();

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is set first so that the header views below can be found.
        setContentView(R.layout.termof_use);

        titleView = findViewById(R.id.txtheader);
        backButton = findViewById(R.id.imgbackbtn);

        titleView.setText("Terms of Use");
        backButton.setOnClickListener(new NavClickListener(this));

    }
}
