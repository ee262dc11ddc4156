/*
 * Shows the terms and conditions page: it sets the layout, closes the activity when the back arrow
 * is tapped, and underlines the link text.
 */
package com.dalvelor.madsmaniaadvisor.drawablemenuitem;

import android.graphics.Paint;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalvelor.madsmaniaadvisor.R;

import base.BaseActivity;

public class Terms_and_condition extends BaseActivity {

    /**
     * Kept as a field, but this class only uses it to set the underline and attaches no click
     * handling to it.
     */
    public TextView linkTextView;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tearms_and_condition);

        linkTextView = findViewById(R.id.link);
        ImageView backImageView = findViewById(R.id.backArrow);
        backImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // Underline is added to the view's paint flags, keeping the others (anti-aliasing).
        linkTextView.setPaintFlags(linkTextView.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
    }
}
