/*
 * Static "About Us" screen that sets its header text in code and wires the back image to a
 * NavClickListener. The system back button runs the default handling and then finishes.
 */
package com.dalvelor.madsmaniaadvisor.drawablemenuitem;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalvelor.madsmaniaadvisor.R;

import androidx.appcompat.app.AppCompatActivity;

import app.nav.NavClickListener;

public class AboutUs extends AppCompatActivity
{

    public TextView headerText;

    public ImageView backButton;

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about_us);
        headerText = findViewById(R.id.txtheader);
        backButton = findViewById(R.id.imgbackbtn);
        // The title is set here, so it replaces any text the layout gives the header.
        headerText.setText("About Us");

        backButton.setOnClickListener(new NavClickListener(this));
    }

    @Override
    public void onBackPressed()
    {
        // System back runs super.onBackPressed() before finishing. The back button uses its own listener.
        super.onBackPressed();
        finish();
    }
}
