/*
 * Loads every row of myAccountTab through AccountDbHelper into AccountItem objects and shows them
 * in a RecyclerView, or a no-data panel when the table is empty. onCreate does everything in one
 * pass: it binds views, puts the advisor name from AdvisorPrefs into the header, resolves 25
 * column indices by name, copies each row's columns as strings, closes cursor and database, and
 * then picks between the panel and the adapter. The list is built once per creation and not
 * refreshed while the screen stays open.
 */
package com.dalvelor.madsmaniaadvisor.dashboardmodule;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import prefs.AdvisorPrefs;

import com.dalvelor.madsmaniaadvisor.R;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.List;

import app.advisor.ui.PaymentListAdapter;

import app.nav.NavClickListener;

import app.welteto.AccountDbHelper;

import model.AccountItem;

public class MyAccount extends AppCompatActivity {

    public static final int DEFAULT_VALUE = 0;
    public AccountDbHelper accountDbHelper;
    public RecyclerView accountList;
    public PaymentListAdapter accountAdapter;
    /**
     * Starts empty and is replaced by the loaded list, which is the instance handed to
     * PaymentListAdapter.
     */
    public List<AccountItem> accounts;
    public TextView headerText;
    public ImageView backButton;
    public LinearLayout noDataLayout;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.myaccount);
        
        accountDbHelper = new AccountDbHelper(getApplicationContext());
        accountList = findViewById(R.id.rcvPaymentList);
        headerText = findViewById(R.id.txtheader);
        backButton = findViewById(R.id.imgbackbtn);
        noDataLayout = findViewById(R.id.lnrNoData);
        TextView totalAmountText = findViewById(R.id.tvTotalAmount);
        
        // The name is read from AdvisorPrefs with the application context; for a stored name N the
        // header reads "My Account(N)", with no space before the parenthesis.
        headerText.setText("My Account(" + AdvisorPrefs.getAdvisorName(getApplicationContext()) + ")");
        backButton.setOnClickListener(new NavClickListener(this));
        
        accounts = new ArrayList<>();
        SQLiteDatabase readableDatabase = accountDbHelper.getReadableDatabase();
        ArrayList<AccountItem> list = new ArrayList<>();
        // Every column of every row is fetched, with no ORDER BY, so display order is whatever
        // SQLite returns.
        Cursor cursor = readableDatabase.rawQuery("SELECT *  FROM myAccountTab", null);
        // Each name must match a myAccountTab column exactly; an unknown name gives -1 from
        // getColumnIndex.
        int advisorIdIndex = cursor.getColumnIndex("advisorId");
        int fullNameIndex = cursor.getColumnIndex("adFullName");
        int rcptPayIndex = cursor.getColumnIndex("rcpt_pay");
        int refProductIdIndex = cursor.getColumnIndex("refproductid");
        int grossAmountIndex = cursor.getColumnIndex("grossAmount");
        int productNameIndex = cursor.getColumnIndex("madsAdvisorProductName");
        int payDateIndex = cursor.getColumnIndex("madsAdvisorPayDate");
        int amountIndex = cursor.getColumnIndex("amount");
        int remark1Index = cursor.getColumnIndex("accountRemark1");
        int remark2Index = cursor.getColumnIndex("remark2");
        int remark3Index = cursor.getColumnIndex("remark3");
        int tdsIndex = cursor.getColumnIndex("tds");
        int paymentModeIndex = cursor.getColumnIndex("paymentMode");
        int bankNameIndex = cursor.getColumnIndex("bankName");
        int branchNameIndex = cursor.getColumnIndex("branchName");
        int ifscCodeIndex = cursor.getColumnIndex("ifscCode");
        int authorisationIdIndex = cursor.getColumnIndex("authorisationID");
        int transStatusIndex = cursor.getColumnIndex("transStatus");
        int accountNumberIndex = cursor.getColumnIndex("accountNumber");
        int transactionDateIndex = cursor.getColumnIndex("transationDate");
        int flag1Index = cursor.getColumnIndex("flag1");
        int flag2Index = cursor.getColumnIndex("flag2");
        int bankCityIndex = cursor.getColumnIndex("bankCity");
        int bankStateIndex = cursor.getColumnIndex("bankState");
        int bankCountryIndex = cursor.getColumnIndex("bankCountry");
        // On an empty table moveToFirst fails and isAfterLast is already true, so no row is read
        // and list stays empty.
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            // All values, amounts and tds included, are read as text with getString, so no number
            // parsing or rounding takes place here.
            String advisorId = cursor.getString(advisorIdIndex);
            String fullName = cursor.getString(fullNameIndex);
            String rcptPay = cursor.getString(rcptPayIndex);
            String refProductId = cursor.getString(refProductIdIndex);
            String grossAmount = cursor.getString(grossAmountIndex);
            String productName = cursor.getString(productNameIndex);
            String payDate = cursor.getString(payDateIndex);
            String amount = cursor.getString(amountIndex);
            String remark1 = cursor.getString(remark1Index);
            String remark2 = cursor.getString(remark2Index);
            String remark3 = cursor.getString(remark3Index);
            String tds = cursor.getString(tdsIndex);
            String paymentMode = cursor.getString(paymentModeIndex);
            String bankName = cursor.getString(bankNameIndex);
            String branchName = cursor.getString(branchNameIndex);
            String ifscCode = cursor.getString(ifscCodeIndex);
            String authorisationId = cursor.getString(authorisationIdIndex);
            String transStatus = cursor.getString(transStatusIndex);
            String accountNumber = cursor.getString(accountNumberIndex);
            String transactionDate = cursor.getString(transactionDateIndex);
            String flag1 = cursor.getString(flag1Index);
            String flag2 = cursor.getString(flag2Index);
            String bankCity = cursor.getString(bankCityIndex);
            String bankState = cursor.getString(bankStateIndex);
            String bankCountry = cursor.getString(bankCountryIndex);
            // The argument order does not follow the read order: fullName precedes advisorId, and
            // the remarks go in as remark1, remark3, remark2, so any edit here must keep each
            // value in its constructor position.
            list.add(new AccountItem(fullName, advisorId, tds, paymentMode, bankName, branchName, ifscCode,
                    authorisationId, transStatus, amount, productName, remark1, remark3, remark2, grossAmount,
                    rcptPay, refProductId, payDate, accountNumber, transactionDate, flag1, flag2, bankCity,
                    bankState, bankCountry));
            cursor.moveToNext();
        }
        // The rows are already copied into AccountItem objects, so the cursor and database are
        // released before the UI step.
        cursor.close();
        readableDatabase.close();
        accounts = list;
        
        // For an empty table only the no-data panel is shown and the RecyclerView is left without
        // an adapter.
        if (list.size() == 0) {
            noDataLayout.setVisibility(View.VISIBLE);
        } else {
            accountAdapter = new PaymentListAdapter(getApplicationContext(), accounts);
            // The single-argument LinearLayoutManager lays rows out vertically.
            LinearLayoutManager layoutManager = new LinearLayoutManager(getApplicationContext());
            accountList.setLayoutManager(layoutManager);
            accountList.setAdapter(accountAdapter);
            // notify the adapter's observers that the data changed
            accountAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onBackPressed() {
        // Default back handling runs, then finish closes the screen.
        super.onBackPressed();
        finish();
    }
}
