/*
 * Shows a supervisor details screen that sets its header, always makes the no-data layout visible
 * and passes back-image clicks to a NavClickListener built with this activity.
 */
package com.dalvelor.madsmaniaadvisor.myprofilesection;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalvelor.madsmaniaadvisor.R;

import androidx.appcompat.app.AppCompatActivity;

import app.nav.NavClickListener;

public class SupervisorDetails extends AppCompatActivity {



    public TextView headerView;
    public ImageView backImage;

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // finish() ends the activity after the default back handling.
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.supervisor_details_page);
        headerView = findViewById(R.id.txtheader);
        backImage = findViewById(R.id.imgbackbtn);
        EditText supervisorTypeInput = findViewById(R.id.etxSupervisorType);
        EditText supervisorNameInput = findViewById(R.id.etxSuperVisorName);
        EditText gymIdInput = findViewById(R.id.extSupervisorGymId);
        LinearLayout noDataLayout = findViewById(R.id.lnrNoData);
        // Shown unconditionally, since this screen loads no supervisor data.
        noDataLayout.setVisibility(View.VISIBLE);
        Button okButton = findViewById(R.id.btn_ok);
        headerView.setText("Supervisor Details");
        // Uses the same back listener type as the team screen.
        backImage.setOnClickListener(new NavClickListener(this));



    }
}
