/*
 * Shows the product keys for one product in a vertical list. onCreate reads the product name from
 * the "product" extra, sets up the header and back arrow, and calls loadKeys with the product id
 * that ProductKeyDbHelper.productIdOf gives for that name. loadKeys queries the helper, then
 * either shows the no-data layout or binds a new ProductKeyListAdapter.
 */
package com.dalvelor.madsmaniaadvisor.dashboardmodule;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalvelor.madsmaniaadvisor.R;

import base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

import app.advisor.ui.ProductKeyListAdapter;

import app.welteto.ProductKeyDbHelper;

import model.GymUserRecord;

import app.nav.NavClickListener;

public class ProductKeyListing extends BaseActivity {
    public static final int STATE_DEFAULT = 0;
    public ImageView backButton;
    public TextView headerText;
    public List<GymUserRecord> keys;
    public ProductKeyListAdapter keyAdapter;
    public ProductKeyDbHelper keyService;
    public RecyclerView keyList;
    public LinearLayout noDataLayout;
    /**
     * Replaced by the "product" extra in onCreate; it becomes null if the intent lacks that extra.
     */
    public String productName = "";

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.product_key_listing);
        this.keyService = new ProductKeyDbHelper(getApplicationContext());
        this.keyList = findViewById(R.id.recyclerView);
        this.headerText = findViewById(R.id.txtheader);
        this.backButton = findViewById(R.id.imgbackbtn);
        // Must be found before loadKeys runs, because loadKeys may make it visible.
        this.noDataLayout = findViewById(R.id.lnrNoData);
        this.productName = getIntent().getStringExtra("product");
        this.headerText.setText("My Product Keys");
        // The back arrow gets the same NavClickListener class that the other list and detail
        // screens here use.
        this.backButton.setOnClickListener(new NavClickListener(this));
        // Map the product name to its product id; any other product falls back to 100004
        loadKeys(ProductKeyDbHelper.productIdOf(this.productName));
    }

    /**
     * An empty result shows the no-data layout and sets no adapter; nothing
     * here hides that layout again.
     */
    public final void loadKeys(String productId) {
        this.keys = new ArrayList();
        this.keys = this.keyService.queryByProductId(productId);
        if (this.keys.size() == 0) {
            this.noDataLayout.setVisibility(View.VISIBLE);
            return;
        }
        // This adapter gets the activity as its context, while the detail screen's adapter gets
        // the application context.
        this.keyAdapter = new ProductKeyListAdapter(this, this.keys);
        // false keeps items in normal, not reversed, order.
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        this.keyList.setLayoutManager(layoutManager);
        this.keyList.setAdapter(this.keyAdapter);
    }
}
