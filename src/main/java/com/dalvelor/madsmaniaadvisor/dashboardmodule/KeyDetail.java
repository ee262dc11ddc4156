/*
 * Shows the details of one product key passed in by the launching intent. onCreate copies eight
 * string extras into fields and straight into matching TextViews: key, status, request, accept and
 * renewal dates, amount, learner and "lgym". The close text routes to NavClickListener. invoice
 * opens the Invoice screen without passing any of these values on.
 */
package com.dalvelor.madsmaniaadvisor.dashboardmodule;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.dalvelor.madsmaniaadvisor.R;

import androidx.appcompat.app.AppCompatActivity;

import app.nav.NavClickListener;

public class KeyDetail extends AppCompatActivity {

    public TextView keyText, statusText, acceptDateText, amountText, renewalDateText, requestDateText,
            paymentPersonNameText, userIdText;
    public TextView closeButton;
    /**
     * Only learner starts with a value here; onCreate overwrites every one of these fields from
     * the intent, and an absent extra leaves its field null.
     */
    public String key, status, amount,  requestDate, acceptDate, renewalDate, learner = "";
    public String gym = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_key_detail);

        keyText = findViewById(R.id.tvKey);
        statusText = findViewById(R.id.tvStatus);
        requestDateText = findViewById(R.id.tvRequestDate);
        acceptDateText = findViewById(R.id.tvAcceptDate);
        amountText = findViewById(R.id.tvAmount);
        renewalDateText = findViewById(R.id.tvRenewalDate);
        closeButton = findViewById(R.id.tvClose);
        paymentPersonNameText = findViewById(R.id.tvPaymentPersonName);
        userIdText = findViewById(R.id.tvUserId);

        // The extra keys contain spaces and mixed case, for example "Date Requested" and "Accept
        // Date". The launching code must use exactly these strings, or the values come back null.
        key = getIntent().getStringExtra("Key");
        status = getIntent().getStringExtra("Status");
        requestDate = getIntent().getStringExtra("Date Requested");
        acceptDate = getIntent().getStringExtra("Accept Date");
        amount = getIntent().getStringExtra("Amount");
        renewalDate = getIntent().getStringExtra("Renewal Date");
        learner = getIntent().getStringExtra("learner");
        // The "lgym" extra is shown in the user id view.
        gym = getIntent().getStringExtra("lgym");

        keyText.setText(key);
        statusText.setText(status);
        requestDateText.setText(requestDate);
        acceptDateText.setText(acceptDate);
        amountText.setText(amount);
        renewalDateText.setText(renewalDate);
        paymentPersonNameText.setText(learner);
        userIdText.setText(gym);

        closeButton.setOnClickListener(new NavClickListener(this));

    }

    /**
     * Takes a View parameter, which suits an android:onClick attribute; it starts Invoice from the
     * application context and adds no extras.
     */
    public void invoice(View view) {
        Intent i = new Intent(getApplicationContext(), Invoice.class);
        startActivity(i);
    }


}
