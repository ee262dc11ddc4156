/*
 * Shows a read-only payment summary for one product key. onCreate reads five string extras from
 * the launching intent (productName, productKey, advisorId, advisorName, amount), copies them into
 * fields, then into the matching text views. It also wires the PDF button and the back arrow to
 * PaymentsStatusClickListener, each of which receives this activity. Views can only be found after
 * setContentView has inflated the layout.
 */
package com.dalvelor.madsmaniaadvisor.dashboardmodule;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

import com.dalvelor.madsmaniaadvisor.R;

import base.BaseActivity;

import app.dashboard.listeners.PaymentsStatusClickListener;

public class PaymentsStatus extends BaseActivity {
    public static final int STATE_DEFAULT = 0;
    public ImageView backButton;
    public AppCompatButton viewPdfButton;
    public TextView headerText;
    public TextView productText;
    public TextView productKeyText;
    public TextView advisorIdText;
    public TextView advisorNameText;
    public TextView amountText;
    /**
     * The "" defaults hold only until onCreate. getStringExtra returns null for a key the intent
     * lacks, and setText shows null as empty text.
     */
    public String productName = "";
    public String productKey = "";
    public String advisorId = "";
    public String advisorName = "";
    public String amount = "";

    @Override
    public void onBackPressed() {
        // Runs the default back handling, then finish() so this screen closes and leaves the back
        // stack.
        super.onBackPressed();
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before any findViewById call, which searches the layout inflated here and
        // returns null until then.
        setContentView(R.layout.payment_status);
        this.productName = getIntent().getStringExtra("productName");
        this.productKey = getIntent().getStringExtra("productKey");
        this.advisorId = getIntent().getStringExtra("advisorId");
        this.advisorName = getIntent().getStringExtra("advisorName");
        this.amount = getIntent().getStringExtra("amount");
        this.headerText = findViewById(R.id.txtheader);
        this.backButton = findViewById(R.id.imgbackbtn);
        this.viewPdfButton = findViewById(R.id.btnViewPdf);
        this.productText = findViewById(R.id.tvProduct);
        this.productKeyText = findViewById(R.id.tvProductKey);
        this.advisorIdText = findViewById(R.id.tvAdvisorId);
        this.advisorNameText = findViewById(R.id.tvAdvisorName);
        this.amountText = findViewById(R.id.tvAmount);
        TextView learnerText = findViewById(R.id.tvLearner);
        TextView addressText = findViewById(R.id.tvAddress);
        TextView mobileText = findViewById(R.id.tvMobile);
        this.productText.setText(this.productName);
        this.productKeyText.setText(this.productKey);
        this.advisorIdText.setText(this.advisorId);
        this.advisorNameText.setText(this.advisorName);
        this.amountText.setText(this.amount);
        this.headerText.setText("Payment Status");
        // Both buttons use the same listener class and differ only by the int code: 0 for the PDF
        // button, 1 for the back arrow.
        this.viewPdfButton.setOnClickListener(new PaymentsStatusClickListener(this, 0));
        this.backButton.setOnClickListener(new PaymentsStatusClickListener(this, 1));
    }
}
