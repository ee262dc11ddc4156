/*
 * Displays one learner's details in form fields. onCreate reads ten string extras from the
 * launching intent into fields and then fills the matching EditTexts. Address and subscription
 * date show a hint when they are empty. Subscription code "2" puts a Premium label in the hint,
 * and any other code writes a Free label as text. The amount is prefixed with "Rs.". Close and
 * back clicks go to LearnerInfoClickListener instances that are told apart by 0 and 1.
 */
package com.dalvelor.madsmaniaadvisor.dashboardmodule;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;

import com.dalvelor.madsmaniaadvisor.R;

import androidx.appcompat.app.AppCompatActivity;

import app.dashboard.listeners.LearnerInfoClickListener;

public class LearnerInfo extends AppCompatActivity {

    public AppCompatEditText learnerNameInput;
    public EditText learnerGymIdInput,subscriptionTypeInput,subsDateInput, addressInput, mobileInput, emailInput,subscriptionExpiryDateInput,amountPaidInput,productKeyInput;
    public AppCompatButton closeButton;
    /**
     * These "" defaults are replaced in onCreate by the getStringExtra results, which are null for
     * any extra the launcher did not set.
     */
    public String learnerName = "";
    public String expiryDate = "";
    public String amountPaid = "";
    public String productKey = "";

    public String gymId = "", subsType = "", subsDate = "",address="",mobile="",email="";
    public TextView header;
    public ImageView backButton;
    
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.learner_info);

        learnerName = getIntent().getStringExtra("lName");
        gymId = getIntent().getStringExtra("lGymId");
        email = getIntent().getStringExtra("lEmail");
        mobile = getIntent().getStringExtra("lMobile");
        address = getIntent().getStringExtra("lAddress");
        subsType = getIntent().getStringExtra("subsType");
        subsDate = getIntent().getStringExtra("subsDate");
        expiryDate = getIntent().getStringExtra("subsExpiryDate");
        amountPaid = getIntent().getStringExtra("amountPaid");
        productKey = getIntent().getStringExtra("productKey");

        learnerNameInput = findViewById(R.id.etLearnerName);
        learnerGymIdInput = findViewById(R.id.learnerGymID);
        subscriptionTypeInput = findViewById(R.id.etxSubscriptionType);
        subsDateInput = findViewById(R.id.etxSubsDate);
        addressInput = findViewById(R.id.etxAddress);
        mobileInput = findViewById(R.id.etxMobile);
        emailInput = findViewById(R.id.etxEmail);
        subscriptionExpiryDateInput = findViewById(R.id.etxSubscriptionExpiryDate);
        amountPaidInput = findViewById(R.id.etxAmountPaid);
        productKeyInput = findViewById(R.id.etxProductKey);

        header = findViewById(R.id.txtheader);
        backButton = findViewById(R.id.imgbackbtn);
        closeButton = findViewById(R.id.btnClose);
        header.setText("Learner Details");

        // equalsIgnoreCase is called on the extra itself, so address, subsDate and subsType must
        // be present in the intent; an absent one is null and throws NullPointerException here. An
        // empty address leaves the field blank, with a hint to show what belongs there.
        if(address.equalsIgnoreCase(""))
            addressInput.setHint("Your address");
        else
            addressInput.setText(address);

        if(subsDate.equalsIgnoreCase(""))
            subsDateInput.setHint("Subscription Date");
        else
            subsDateInput.setText(subsDate);

        // Only the exact code "2" counts as premium, and its label goes into the hint. Any other
        // value, for example "1" or "", writes the Free label as real text.
        if(subsType.equalsIgnoreCase("2"))
            subscriptionTypeInput.setHint("Subscription Type\nPremium");
        else
            subscriptionTypeInput.setText("Subscription Type\nFree");

        learnerNameInput.setText(learnerName);
        learnerGymIdInput.setText(gymId);
        emailInput.setText(email);
        mobileInput.setText(mobile);
        subscriptionExpiryDateInput.setText(expiryDate);
        // The amount gets a "Rs." prefix, so "500" shows as "Rs.500". A null amount shows
        // "Rs.null", because StringBuilder appends null as text.
        amountPaidInput.setText(new StringBuilder().append("Rs.").append(amountPaid).toString());
        productKeyInput.setText(productKey);

        // The integers 0 and 1 are the only thing telling the two LearnerInfoClickListener
        // instances apart.
        closeButton.setOnClickListener(new LearnerInfoClickListener(this, 0));
        backButton.setOnClickListener(new LearnerInfoClickListener(this,1));

    }
    
}
