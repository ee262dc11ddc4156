/*
 * Builds an Offers & Promotions screen with a header title, a back button handled by
 * NavClickListener, and two spinners filled from fixed in-memory lists of three product names and
 * four offer labels. onCreate inflates the layout, looks up the views, then builds one
 * ArrayAdapter per spinner. The second adapter is assigned to the same local variable as the
 * first. No database or asset is read, and the lists are filled once per onCreate call on the
 * instance fields.
 */
package com.dalvelor.madsmaniaadvisor.drawablemenuitem;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import com.dalvelor.madsmaniaadvisor.R;

import base.BaseActivity;

import java.util.ArrayList;

import app.nav.NavClickListener;

public class OfferAndPromotions extends BaseActivity {
    public TextView titleView;
    public ImageView backButton;
    public Spinner productSpinner, offerSpinner;
    public static final int DEFAULT_VALUE = 0;


    /**
     * Backing list for the product spinner; the ArrayAdapter in onCreate wraps this list, so later
     * changes show only after the adapter is notified.
     */
    public ArrayList<String> products = new ArrayList<>();
    public ArrayList<String> offers = new ArrayList<>();

    /**
     * The back key runs super.onBackPressed() before closing; the header button goes through
     * NavClickListener instead.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before the findViewById calls below, or they find no views and
        // the setText call would fail.
        setContentView(R.layout.offer_promotion);
        titleView = findViewById(R.id.txtheader);
        backButton = findViewById(R.id.imgbackbtn);

        offerSpinner = findViewById(R.id.spinnerOffer);
        productSpinner = findViewById(R.id.spinnerProduct);

        titleView.setText("Offers & Promotions");
        backButton.setOnClickListener(new NavClickListener(this));

        products.add("Formula Gym");
        products.add("V1 Primary");
        products.add("VOGAb");

        // simple_spinner_item draws the closed spinner as one text line showing each element's
        // toString().
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(this,
                android.R.layout.simple_spinner_item, products);

        // Drop down layout style - list view with radio button
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        // attaching data adapter to spinner
        productSpinner.setAdapter(adapter);
        productSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parentView, View selectedItemView, int position, long id) {
                productSpinner.getSelectedItem().toString();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parentView) {

            }
        });


        offers.add("Offer1");
        offers.add("Offer2");
        offers.add("Offer3");
        offers.add("Offer4");
         // A fresh adapter for the offers list goes into the same local; the product spinner keeps
         // the adapter it was given above.
         adapter = new ArrayAdapter<String>(this,
                android.R.layout.simple_spinner_item, offers);

        // Drop down layout style - list view with radio button
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        // attaching data adapter to spinner
        offerSpinner.setAdapter(adapter);
        offerSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parentView, View selectedItemView, int position, long id) {
                offerSpinner.getSelectedItem().toString();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parentView) {

            }
        });
    }
}
