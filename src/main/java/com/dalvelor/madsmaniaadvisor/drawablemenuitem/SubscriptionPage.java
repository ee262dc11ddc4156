/*
 * Shows the Subscription Plan screen: a header whose back button goes to NavClickListener and one
 * spinner listing three fixed app names. The names are appended to the apps field in onCreate and
 * wrapped in an ArrayAdapter using the platform spinner layouts. Nothing is loaded from storage.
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

public class SubscriptionPage extends BaseActivity {
    public TextView titleView;
    public ImageView backButton;
    public Spinner appSpinner;
    public static final int DEFAULT_VALUE = 0;

    /**
     * Backing list for the app spinner; the adapter wraps this list, so later changes appear only
     * after the adapter is notified.
     */
    public ArrayList<String> apps = new ArrayList<>();

    @Override
    public void onBackPressed() {
        // The back key calls super.onBackPressed() before finishing; the header button uses
        // NavClickListener.
        super.onBackPressed();
        finish();

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.subscription_details);
        titleView = findViewById(R.id.txtheader);
        backButton = findViewById(R.id.imgbackbtn);

        appSpinner = findViewById(R.id.spinnerSelectApp);

        titleView.setText("Subscription Plan");
        backButton.setOnClickListener(new NavClickListener(this));


        apps.add("Formula Gym");
        apps.add("V1 Primary");
        apps.add("VOGAb");

        // A Spinner selects position 0 once its adapter has items, so "Formula Gym" shows first
        // and the selection listener fires for it.
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(this,
                android.R.layout.simple_spinner_item, apps);

        // Drop down layout style - list view with radio button
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        // attaching data adapter to spinner
        appSpinner.setAdapter(adapter);
        appSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parentView, View selectedItemView, int position, long id) {

                appSpinner.getSelectedItem().toString();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parentView) {

            }
        });
    }
}
