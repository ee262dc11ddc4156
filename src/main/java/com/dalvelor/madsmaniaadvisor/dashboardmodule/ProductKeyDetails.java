/*
 * Lists product keys for a product chosen from a spinner. onCreate shows the stored user id and
 * name, collects records for three fixed product ids into mList, and feeds the distinct record
 * names to the spinner. Each selection maps the chosen name back to a product id through
 * ProductKeyDbHelper.productIdOf, queries the helper again, and shows the result in the
 * RecyclerView. mList is shared between the startup load and the selection handler, which replaces
 * it.
 */
package com.dalvelor.madsmaniaadvisor.dashboardmodule;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import prefs.AdvisorPrefs;

import com.dalvelor.madsmaniaadvisor.R;

import base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

import app.advisor.ui.KeyDetailAdapter;

import app.welteto.ProductKeyDbHelper;

import model.GymUserRecord;

import app.nav.NavClickListener;

public class ProductKeyDetails extends BaseActivity {
    public static final int STATE_DEFAULT = 0;
    public ImageView backButton;
    public TextView headerText;
    /**
     * Starts as the union of the three startup queries. After each selection it holds only the
     * records for the chosen product.
     */
    public List<GymUserRecord> mList;
    public Spinner productSpinner;
    public String selectedProduct = "";
    public ProductKeyDbHelper service;
    /**
     * Holds the distinct record names in first-seen order; the spinner adapter reads this list.
     */
    public List<String> spinnerItems = new ArrayList();
    public RecyclerView paymentList;
    public TextView personNameText;

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.product_key_details);
        this.service = new ProductKeyDbHelper(getApplicationContext());
        this.mList = new ArrayList();
        this.productSpinner = findViewById(R.id.SpinnerApp);
        this.paymentList = findViewById(R.id.rcvPaymentList);
        this.personNameText = findViewById(R.id.tvPaymentPersonName);
        ((TextView) findViewById(R.id.tvUserId)).setText(AdvisorPrefs.getUserId(getApplicationContext()));
        this.personNameText.setText(AdvisorPrefs.getUserName(getApplicationContext()));
        this.headerText = findViewById(R.id.txtheader);
        this.backButton = findViewById(R.id.imgbackbtn);
        this.headerText.setText("Product key Details");
        this.backButton.setOnClickListener(new NavClickListener(this));
        // Results are appended in this id order, so spinner entries follow it; for example, names
        // from 100002 come before names from 100004.
        for (String productId : new String[]{"100002", "100003", "100004"})
            this.mList.addAll(this.service.queryByProductId(productId));
        if (this.mList.size() > 0) {
            for (GymUserRecord record : this.mList) {
                String item = record.name;
                // Skips repeats: names A, B, A give the spinner entries [A, B].
                if (!this.spinnerItems.contains(item)) {
                    this.spinnerItems.add(item);
                }
            }
        }
        ArrayAdapter<String> arrayAdapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, this.spinnerItems);
        arrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        this.productSpinner.setAdapter(arrayAdapter);
        // A spinner that has items reports its first item once laid out, so the list for that
        // product fills without a tap.
        this.productSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }

            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long j) {
                ProductKeyDetails.this.selectedProduct = ProductKeyDetails.this.productSpinner.getSelectedItem().toString();
                // A record with an empty name gives an empty spinner entry. Selecting it shows a
                // toast and leaves the list as it was.
                if (ProductKeyDetails.this.selectedProduct.equalsIgnoreCase("")) {
                    Toast.makeText(ProductKeyDetails.this.getApplicationContext(), "Please select product name", Toast.LENGTH_SHORT).show();
                    return;
                }
                ProductKeyDetails.this.mList.clear();
                String product = ProductKeyDetails.this.selectedProduct;
                // Replaces the list object rather than refilling the cleared one, so the new
                // adapter gets this fresh result.
                ProductKeyDetails.this.mList = ProductKeyDetails.this.service.queryByProductId(ProductKeyDbHelper.productIdOf(product));
                KeyDetailAdapter adapter = new KeyDetailAdapter(ProductKeyDetails.this.getApplicationContext(), ProductKeyDetails.this.mList);
                // A new layout manager and adapter are created on each selection, replacing those
                // from the previous choice.
                LinearLayoutManager mLayoutManager = new LinearLayoutManager(ProductKeyDetails.this.getApplicationContext());
                ProductKeyDetails.this.paymentList.setLayoutManager(mLayoutManager);
                ProductKeyDetails.this.paymentList.setAdapter(adapter);
                adapter.notifyDataSetChanged();
            }
        });
    }
}
