/*
 * Lets the advisor pick a product from a spinner and list the active learners for it. The spinner
 * is filled from the productArrays string array, and each selection is stored in selectedProduct.
 * Nothing is loaded at that point; loading happens only when loadLearners is called with a
 * product. loadLearners queries ProductKeyDbHelper.queryActiveByProductId and then either binds a
 * LearnerDetailsAdapter or shows the no-data panel. The back and view-list buttons share
 * LearnerListClickListener, told apart by 0 and 1.
 */
package com.dalvelor.madsmaniaadvisor.dashboardmodule;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalvelor.madsmaniaadvisor.R;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.List;

import app.advisor.ui.LearnerDetailsAdapter;
import app.dashboard.listeners.LearnerListClickListener;
import app.welteto.ProductKeyDbHelper;
import model.GymUserRecord;

public class LearnerList extends AppCompatActivity {

    public TextView header;
    public String searchFilter = "";
    /**
     * Holds the spinner's current label, updated on each selection, including the first selection
     * the spinner reports once it is laid out.
     */
    public String selectedProduct = "";
    public ImageView backButton;
    public Button viewListButton;
    public Spinner productSpinner;
    public LinearLayout noDataLayout;
    
    public ProductKeyDbHelper dbHelper;
    public List<GymUserRecord> learners;
    public LearnerDetailsAdapter adapter;
    
    public String[] products;
    public ArrayAdapter<String> productAdapter;
    
    public RecyclerView learnersList;

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.learner_details_list);
        learners = new ArrayList<>();
        // Created once here and reused by every loadLearners call.
        dbHelper = new ProductKeyDbHelper(getApplicationContext());

        learnersList = findViewById(R.id.rcvPaymentList);

        header = findViewById(R.id.txtheader);
        backButton = findViewById(R.id.imgbackbtn);
        viewListButton = findViewById(R.id.btnViewList);
        productSpinner = findViewById(R.id.spinnerProduct);
        noDataLayout = findViewById(R.id.lnrNoData);
        
        header.setText("Learner Details");
        backButton.setOnClickListener(new LearnerListClickListener(this, 0));
        viewListButton.setOnClickListener(new LearnerListClickListener(this, 1));

        products = getResources().getStringArray(R.array.productArrays);
        // simple_spinner_item for the closed view and simple_spinner_dropdown_item for the open
        // list are platform layouts that each show one string.
        productAdapter = new ArrayAdapter<>(getApplicationContext(), android.R.layout.simple_spinner_item, products);
        productAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        productSpinner.setAdapter(productAdapter);

        productSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // The adapter holds the String array, so toString on the selected item gives the
                // product label itself.
                selectedProduct = productSpinner.getSelectedItem().toString();

            }

            // A cleared selection changes nothing; selectedProduct keeps its last value.
            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });


    }

    /**
     * The parameter shadows the field of the same name, so the query uses whatever the caller
     * passes, not necessarily the spinner's current value.
     */
    public final void loadLearners(String selectedProduct) {
        // Each call replaces the list and, when it has rows, builds a fresh adapter and layout
        // manager; with none, the old rows go and the no-data panel shows.
        learners = dbHelper.queryActiveByProductId(selectedProduct);
        
        // size() is called on the query result directly, so queryActiveByProductId has to return a
        // list, possibly empty, and never null.
        if(learners.size()>0){
            noDataLayout.setVisibility(View.GONE);
            // The adapter is given the application context rather than this activity.
            adapter = new LearnerDetailsAdapter(getApplicationContext(), learners);
            RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
            learnersList.setLayoutManager(layoutManager);
            learnersList.setAdapter(adapter);
        }else{
            learnersList.setAdapter(null);
            noDataLayout.setVisibility(View.VISIBLE);
        }
        
    }
}
