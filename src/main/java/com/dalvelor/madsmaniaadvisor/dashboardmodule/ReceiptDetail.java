/*
 * Shows one payment receipt. onCreate binds the header, the back arrow and the receipt's text
 * views, reads the receipt values from intent extras into fields, and writes them to the views. It
 * turns three coded extras into labels: rcpt picks "Rcpt" or "Payment", the payment mode code
 * picks a method name, and the transaction status picks "Fail" or "Success". The OK button closes
 * the screen.
 */
package com.dalvelor.madsmaniaadvisor.dashboardmodule;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalvelor.madsmaniaadvisor.R;

import base.BaseActivity;

import app.nav.NavClickListener;

public class ReceiptDetail extends BaseActivity {
    public static final int STATE_DEFAULT = 0;
    public ImageView backButton;
    public String product = "";
    public String authorisationId;
    public TextView authorisationIdText;
    public String bank;
    public TextView bankText;
    public TextView branchText;
    public String branch;
    public TextView headerText;
    public String ifscCode;
    public TextView ifscText;
    public String inWords = "";
    public TextView inWordsText;
    public String remarks;
    public TextView remarksText;
    public String paymentMode;
    public TextView paymentModeText;
    /**
     * The amount is shown twice, in tvPaymentAmountInReceipt and in tvPaymentAmount1.
     */
    public String amount;
    public TextView paymentAmountText;
    public TextView paymentAmountOneText;
    public String date;
    public TextView paymentDateText;
    public String receipt;
    public TextView receiptIdText;
    public String rcpt;
    public TextView rcpt1Text;
    public String tds;
    public TextView tdsText;
    public String transactionStatus;
    public TextView transactionStatusText;
    public TextView particularText;
    public TextView netPaymentText;
    public TextView okButton;
    /**
     * The "" default holds only until onCreate reads the netAmt extra.
     */
    public String netAmount = "";

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before the findViewById calls below, which search this layout.
        setContentView(R.layout.activity_receipt_detail);
        this.headerText = findViewById(R.id.txtheader);
        this.backButton = findViewById(R.id.imgbackbtn);
        this.headerText.setText("Receipt Details");
        this.backButton.setOnClickListener(new NavClickListener(this));
        this.receiptIdText = findViewById(R.id.tvReceiptId);
        this.paymentAmountText = findViewById(R.id.tvPaymentAmountInReceipt);
        this.inWordsText = findViewById(R.id.tvInWords);
        this.remarksText = findViewById(R.id.tvRemarks);
        this.paymentModeText = findViewById(R.id.tvPaymentMode);
        this.bankText = findViewById(R.id.tvBank);
        this.branchText = findViewById(R.id.tvBranch);
        this.ifscText = findViewById(R.id.tvIFSCCode);
        this.authorisationIdText = findViewById(R.id.tvAuthorisationId);
        this.transactionStatusText = findViewById(R.id.tvTransactionStatus);
        this.okButton = findViewById(R.id.btnOk);
        this.rcpt1Text = findViewById(R.id.tvRcpt1);
        this.paymentDateText = findViewById(R.id.tvPaymentDate1);
        this.paymentAmountOneText = findViewById(R.id.tvPaymentAmount1);
        this.particularText = findViewById(R.id.tvParticular);
        this.tdsText = findViewById(R.id.tds);
        this.netPaymentText = findViewById(R.id.tvNetPayment);
        getIntent().getStringExtra("Name");
        getIntent().getStringExtra("User ID");
        this.amount = getIntent().getStringExtra("Amount");
        getIntent().getStringExtra("App");
        this.date = getIntent().getStringExtra("Date");
        this.remarks = getIntent().getStringExtra("Remarks1");
        // Remarks2 is read after Remarks1 into the same field, so only Remarks2 reaches the view.
        // A missing Remarks2 extra leaves the field null.
        this.remarks = getIntent().getStringExtra("Remarks2");
        this.paymentMode = getIntent().getStringExtra("Payment Mode");
        this.bank = getIntent().getStringExtra("Bank");
        this.branch = getIntent().getStringExtra("Branch");
        this.ifscCode = getIntent().getStringExtra("IFSC Code");
        this.authorisationId = getIntent().getStringExtra("Authorisation ID");
        this.transactionStatus = getIntent().getStringExtra("Transaction Status");
        getIntent().getStringExtra("Date");
        this.rcpt = getIntent().getStringExtra("rcpt");
        getIntent().getStringExtra("gamount");
        this.receipt = getIntent().getStringExtra("Receipt");
        this.tds = getIntent().getStringExtra("tds");
        this.product = getIntent().getStringExtra("product");
        this.netAmount = getIntent().getStringExtra("netAmt");
        // setText shows null as empty, so a missing extra blanks its view instead of failing. Only
        // the three coded fields below need their extras present.
        this.receiptIdText.setText(this.receipt);
        this.paymentAmountText.setText(this.amount);
        this.inWordsText.setText(this.inWords);
        this.remarksText.setText(this.remarks);
        this.bankText.setText(this.bank);
        this.branchText.setText(this.branch);
        this.ifscText.setText(this.ifscCode);
        this.authorisationIdText.setText(this.authorisationId);
        this.paymentDateText.setText(this.date);
        this.paymentAmountOneText.setText(this.amount);
        this.particularText.setText(this.product);
        this.tdsText.setText(this.tds);
        this.netPaymentText.setText(this.netAmount);
        // Needs the rcpt extra: getStringExtra gives null when it is absent, and equalsIgnoreCase
        // called on null throws NullPointerException. Only "1" gives "Rcpt"; values such as "0",
        // "2" or "" give "Payment".
        this.rcpt1Text.setText(this.rcpt.equalsIgnoreCase("1") ? "Rcpt" : "Payment");
        // Codes 1 to 6 map to fixed names; for example, "4" gives "UPI". Any other value, such as
        // "7", "0" or "", falls through to "Vouchers". The Payment Mode extra must be present, for
        // the same null reason as rcpt.
        this.paymentModeText.setText(this.paymentMode.equalsIgnoreCase("1") ? "Cash" : this.paymentMode.equalsIgnoreCase("2") ? "Debit/Credit Card" : this.paymentMode.equalsIgnoreCase("3") ? "Netbanking" : this.paymentMode.equalsIgnoreCase("4") ? "UPI" : this.paymentMode.equalsIgnoreCase("5") ? "Wallet" : this.paymentMode.equalsIgnoreCase("6") ? "Cash Card" : "Vouchers");
        // Only "0" gives "Fail"; every other value, including "" and "2", gives "Success". The
        // Transaction Status extra must be present.
        this.transactionStatusText.setText(this.transactionStatus.equalsIgnoreCase("0") ? "Fail" : "Success");
        // OK closes the screen directly, without the default back handling the back key runs
        // first.
        this.okButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ReceiptDetail.this.finish();
            }
        });
    }
}
