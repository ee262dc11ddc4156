/*
 * Displays one product's title, description and geography, taken from the "title", "desc" and
 * "geography" string extras of the launching intent, in three text views. A missing extra gives
 * null from getStringExtra, which the text view shows as empty.
 */
package com.dalvelor.madsmaniaadvisor.drawablemenuitem;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalvelor.madsmaniaadvisor.R;

import base.BaseActivity;

public class Product_Detail extends BaseActivity {

    public TextView tvTitle, tvDesc, tvGeography;
    public ImageView backArrow;
    /**
     * The empty-string starting values are overwritten in onCreate by whatever the intent carries,
     * null included.
     */
    public String title = "",desc = "",geography = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_product_detail);

        tvTitle = findViewById(R.id.tv_title);
        tvDesc = findViewById(R.id.tv_desc);
        tvGeography = findViewById(R.id.tv_geography);
        backArrow = findViewById(R.id.backArrow);


        title = getIntent().getStringExtra("title");
        desc = getIntent().getStringExtra("desc");
        geography = getIntent().getStringExtra("geography");

        tvTitle.setText(title);
        tvDesc.setText(desc);
        tvGeography.setText(geography);

        // The back arrow only finishes and does not go through onBackPressed.
        backArrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
