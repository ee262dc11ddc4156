/*
 * Builds a vertical list of LearnerItem rows taken from the appKey table through
 * AppKeyValDbHelper, using the same read-copy-close cursor pattern as the other list screens.
 * Unlike those screens, the adapter is set even when no rows match, and there is no no-data panel.
 * The back image and the download button share ReceiptsClickListener, told apart by the numbers 0
 * and 1. The payment callbacks only report the outcome in a toast.
 */
package com.dalvelor.madsmaniaadvisor.dashboardmodule;

import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalvelor.madsmaniaadvisor.R;
import com.razorpay.PaymentResultListener;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.List;

import app.advisor.ui.LearnerNameAdapter;

import app.dashboard.listeners.ReceiptsClickListener;

import model.LearnerItem;

import app.welteto.AppKeyValDbHelper;

/**
 * Lists product-key rows of type 'userName' from appKey and receives payment results through
 * onPaymentError and onPaymentSuccess.
 */
public class MyProductKeyReceipts extends AppCompatActivity implements PaymentResultListener {

    public static final int DEFAULT_VALUE = 0;
    public RecyclerView receiptList;
    public LearnerNameAdapter receiptAdapter;
    public List<LearnerItem> receipts;
    public TextView headerText;
    public ImageView backButton;
    public Button downloadButton;
    public String selectedProduct = "";
    public String productId = "YOUR_RAZORPAY_KEY_ID";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.myprokey_receipt);
        
        receipts = new ArrayList<>();
        getIntent().getStringExtra("product");
        
        headerText = findViewById(R.id.txtheader);
        backButton = findViewById(R.id.imgbackbtn);
        downloadButton = findViewById(R.id.btnByProductKey);
        TextView amountDeposited = findViewById(R.id.txtAmtDeposite);
        TextView remarkText = findViewById(R.id.txtRemark);
        receiptList = findViewById(R.id.recyclerView);
        
        headerText.setText("My Product Keys-Receipt");
        // DEFAULT_VALUE (0) is the number passed for the back image; the download button below
        // passes 1 to the same listener class.
        backButton.setOnClickListener(new ReceiptsClickListener(this, DEFAULT_VALUE));
        
        AppKeyValDbHelper dbHelper = new AppKeyValDbHelper(getApplicationContext());
        ArrayList<LearnerItem> list = new ArrayList<>();
        SQLiteDatabase readableDatabase = dbHelper.getReadableDatabase();
        // The filter is a literal string; SQLite's default text comparison is case-sensitive, so
        // only rows whose type is exactly 'userName' are returned.
        Cursor cursor = readableDatabase.rawQuery("SELECT *  FROM appKey WHERE type = 'userName'", null);
        int gymIdIndex = cursor.getColumnIndex("userGymId");
        int productIdIndex = cursor.getColumnIndex("productId");
        int certificateCountIndex = cursor.getColumnIndex("certificateCount");
        int quizCountIndex = cursor.getColumnIndex("quizCorrectCount");
        int dateCreatedIndex = cursor.getColumnIndex("dateCreated");
        int typeIndex = cursor.getColumnIndex("type");
        // An empty result makes isAfterLast true at once, so the loop is skipped and an empty list
        // reaches the adapter.
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            String gymId = cursor.getString(gymIdIndex);
            String keyProductId = cursor.getString(productIdIndex);
            String certificateCount = cursor.getString(certificateCountIndex);
            String quizCount = cursor.getString(quizCountIndex);
            String dateCreated = cursor.getString(dateCreatedIndex);
            String type = cursor.getString(typeIndex);
            // quizCount is passed before certificateCount, the reverse of the order they are read
            // in, so the constructor positions must be kept when editing.
            list.add(new LearnerItem(keyProductId, gymId, quizCount, certificateCount, dateCreated, type));
            cursor.moveToNext();
        }
        cursor.close();
        readableDatabase.close();
        receipts = list;
        // Set with no emptiness check, so a table with no matching rows shows an empty list.
        receiptAdapter = new LearnerNameAdapter(getApplicationContext(), receipts);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        receiptList.setLayoutManager(layoutManager);
        receiptList.setAdapter(receiptAdapter);
        
        downloadButton.setOnClickListener(new ReceiptsClickListener(this, 1));
    }

    public void getDetails(View view) {
    }

    /**
     * Has the public void (View) shape used by layout onClick attributes; this screen is not
     * finished, so back from AddLearner returns here.
     */
    public void addLearner(View view) {
        startActivity(new Intent(getApplicationContext(), AddLearner.class));
    }

    public void close(View view) {
        // Closes this screen directly, skipping onBackPressed.
        finish();
    }

    public void downLoadProKey(View view) {
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    public void onPaymentError(int paymentID, String details) {
        try {
            // The toast is wrapped so that any exception while showing it is only printed and does
            // not escape the payment callback.
            Toast.makeText(this, "Payment Failed due to error : " + details, Toast.LENGTH_SHORT).show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onPaymentSuccess(String paymentId) {
        try {
            // Shows the payment id the callback received; errors while showing the toast are
            // printed and swallowed as in onPaymentError.
            Toast.makeText(this, "Payment is successful : " + paymentId, Toast.LENGTH_SHORT).show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
