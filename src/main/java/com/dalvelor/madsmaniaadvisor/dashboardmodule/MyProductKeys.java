/*
 * Shows two counts for a product: how many product keys ProductKeyDbHelper finds for its id, and
 * how many of those are active. onCreate binds views, shows the counts for id "100002" right away,
 * then fills the spinner from the productArrays resource; each spinner selection converts the item
 * text to an id with ProductKeyDbHelper.productIdOf and recomputes both counts. Three buttons
 * share MyProductKeysClickListener, told apart by the codes 0, 1 and 2.
 */
package com.dalvelor.madsmaniaadvisor.dashboardmodule;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import com.dalvelor.madsmaniaadvisor.R;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.List;

import app.dashboard.listeners.MyProductKeysClickListener;

import app.welteto.ProductKeyDbHelper;

import model.GymUserRecord;

/**
 * Shows how many keys exist and how many are active for the product picked from productArrays
 * ("100002" until one is picked).
 */
public class MyProductKeys extends AppCompatActivity {

    public static final int DEFAULT_VALUE = 0;
    public Spinner productSpinner;
    public ArrayAdapter<String> spinnerAdapter;
    public String[] productArray;
    public TextView headerText;
    public ImageView backButton;
    public Button downloadButton;
    public Button viewKeysButton;
    public ProductKeyDbHelper productKeyRepository;
    /**
     * Holds the most recent query result; showCounts replaces it twice per call, so after a call
     * it holds the active-key list.
     */
    public List<GymUserRecord> productKeys;
    public String selectedProduct = "";
    /**
     * Template whose "1,655" is swapped for the real count; with 12 keys the text becomes "Number
     * of Product key Downloaded - 12". The replacement only works while the template contains that
     * exact substring.
     */
    public String downloadedText_default = "Number of Product key Downloaded - 1,655";
    public TextView downloadedCountText;
    /**
     * Same scheme with "1,650"; with 3 active keys it reads "Number of Product key assigned - 3".
     */
    public String assignedText_default = "Number of Product key assigned - 1,650";
    public TextView assignedCountText;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.product_key);
        
        productKeyRepository = new ProductKeyDbHelper(getApplicationContext());
        productKeys = new ArrayList<>();
        productSpinner = findViewById(R.id.productSpinner);
        headerText = findViewById(R.id.txtheader);
        backButton = findViewById(R.id.imgbackbtn);
        downloadButton = findViewById(R.id.btnDownload);
        viewKeysButton = findViewById(R.id.btnViewProductKey);
        TextView productNameText = findViewById(R.id.txProductName);
        downloadedCountText = findViewById(R.id.productKeyDownloaded);
        assignedCountText = findViewById(R.id.txtProductKeyAssigned);
        
        // Runs before the spinner has an adapter, so the counts show this id until a selection
        // reaches the listener.
        showCounts("100002");
        
        productArray = getResources().getStringArray(R.array.productArrays);
        headerText.setText("My Product Keys");
        spinnerAdapter = new ArrayAdapter<>(getApplicationContext(), android.R.layout.simple_spinner_item, productArray);
        spinnerAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        productSpinner.setAdapter(spinnerAdapter);
        
        productSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The selected item's text is used; only a non-empty entry triggers the id lookup
                // and a recount.
                selectedProduct = productSpinner.getSelectedItem().toString();
                if (!selectedProduct.equalsIgnoreCase(""))
                    showCounts(ProductKeyDbHelper.productIdOf(selectedProduct));
            }
            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        
        // One listener class serves all three buttons; 0 is the download button, 1 the view-keys
        // button and 2 the back image.
        downloadButton.setOnClickListener(new MyProductKeysClickListener(this, 0));
        viewKeysButton.setOnClickListener(new MyProductKeysClickListener(this, 1));
        backButton.setOnClickListener(new MyProductKeysClickListener(this, 2));
    }

    /**
     * Shows the counts of the keys downloaded and assigned for one product id.
     */
    public final void showCounts(String productId) {
        // The first query returns every key for the id, and its size becomes the downloaded count.
        productKeys = productKeyRepository.queryByProductId(productId);
        String downloadedText = downloadedText_default.replace("1,655", String.valueOf(productKeys.size()));
        downloadedCountText.setText(downloadedText);
        
        productKeys.clear();
        // The second query returns only the active keys, and its size becomes the assigned count.
        productKeys = productKeyRepository.queryActiveByProductId(productId);
        String assignedText = assignedText_default.replace("1,650", String.valueOf(productKeys.size()));
        assignedCountText.setText(assignedText);
    }

    @Override
    public void onBackPressed() {
        // Default back handling runs, then finish closes the screen.
        super.onBackPressed();
        finish();
    }

}
