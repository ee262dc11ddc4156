/*
 * Shows a subscription's product and advisor details beside learner fields and three buttons: pay,
 * back and verify learner. onCreate reads five string extras, fills the matching text views, sets
 * the header, and gives each button its own SubscriptionClickListener. Each listener receives this
 * activity. The learner text views and the gym id input are bound to public fields but are not
 * filled here.
 */
package com.dalvelor.madsmaniaadvisor.dashboardmodule;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

import com.dalvelor.madsmaniaadvisor.R;

import base.BaseActivity;

import app.dashboard.listeners.SubscriptionClickListener;

public class SubscriptionLearnerAndPayment extends BaseActivity {
    public static final int STATE_DEFAULT = 0;
    public ImageView backButton;
    public TextView headerText;
    /**
     * Holds the learner gym id the user types; onCreate only binds it.
     */
    public EditText learnerGymIdInput;
    public AppCompatButton payButton;
    public TextView productText;
    public TextView productKeyText;
    public TextView advisorIdText;
    public TextView advisorNameText;
    public TextView amountText;
    /**
     * These learner views are bound in onCreate but keep their layout text there, unlike the five
     * product and advisor views.
     */
    public TextView learnerText;
    public TextView addressText;
    public TextView mobileText;
    public AppCompatButton verifyButton;
    public String productName = "";
    public String productKey = "";
    public String advisorId = "";
    public String advisorName = "";
    /**
     * getStringExtra replaces these "" defaults in onCreate and gives null for any missing key;
     * setText shows null as empty.
     */
    public String amount = "";

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before any findViewById call, which searches the layout inflated here.
        setContentView(R.layout.subscription_learner_and_payment);
        this.productName = getIntent().getStringExtra("productName");
        this.productKey = getIntent().getStringExtra("productKey");
        this.advisorId = getIntent().getStringExtra("advisorId");
        this.advisorName = getIntent().getStringExtra("advisorName");
        this.amount = getIntent().getStringExtra("amount");
        this.headerText = findViewById(R.id.txtheader);
        this.backButton = findViewById(R.id.imgbackbtn);
        this.payButton = findViewById(R.id.btnPay);
        this.productText = findViewById(R.id.tvProduct);
        this.productKeyText = findViewById(R.id.tvProductKey);
        this.advisorIdText = findViewById(R.id.tvAdvisorId);
        this.advisorNameText = findViewById(R.id.tvAdvisorName);
        this.amountText = findViewById(R.id.tvAmount);
        this.learnerText = findViewById(R.id.tvLearner);
        this.addressText = findViewById(R.id.tvAddress);
        this.mobileText = findViewById(R.id.tvMobile);
        this.verifyButton = findViewById(R.id.btnVerifyLearnDetails);
        this.learnerGymIdInput = findViewById(R.id.etxLearnerGymId);
        this.productText.setText(this.productName);
        this.productKeyText.setText(this.productKey);
        this.advisorIdText.setText(this.advisorId);
        this.advisorNameText.setText(this.advisorName);
        this.amountText.setText(this.amount);
        this.headerText.setText("Subscription,Learner & Payment");
        // Each button gets a separate listener instance that differs only by its int code: 0 for
        // pay, 1 for back, 2 for verify.
        this.payButton.setOnClickListener(new SubscriptionClickListener(this, 0));
        this.backButton.setOnClickListener(new SubscriptionClickListener(this, 1));
        this.verifyButton.setOnClickListener(new SubscriptionClickListener(this, 2));
    }
}
