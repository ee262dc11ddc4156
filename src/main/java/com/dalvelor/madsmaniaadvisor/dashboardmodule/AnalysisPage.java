/*
 * Shows the My Analysis screen: it sets the header, always makes the no-data panel visible and
 * routes the back icon to NavClickListener.
 */
package com.dalvelor.madsmaniaadvisor.dashboardmodule;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalvelor.madsmaniaadvisor.R;

import androidx.appcompat.app.AppCompatActivity;

import app.nav.NavClickListener;

public class AnalysisPage extends AppCompatActivity {

    public TextView header;
    public ImageView backButton;
    public LinearLayout noDataLayout;

    @Override
    public void onBackPressed() {
        // System back runs the default handling and then finish, closing this screen.
        super.onBackPressed();
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.analysis_page);

        header = findViewById(R.id.txtheader);
        backButton = findViewById(R.id.imgbackbtn);
        noDataLayout = findViewById(R.id.lnrNoData);

        header.setText("My Analysis");
        // Shown without any check on data, so this screen always displays its empty state.
        noDataLayout.setVisibility(View.VISIBLE);
        backButton.setOnClickListener(new NavClickListener(this));

    }
}
