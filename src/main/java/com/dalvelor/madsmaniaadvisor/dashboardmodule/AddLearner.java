/*
 * Shows the screen for linking a learner to a product key: it inflates the add_learner layout,
 * sets the header text and wires the buttons. The back, get-details and OK buttons each get their
 * own AddLearnerClickListener, and each listener receives this activity. The not-OK button gets
 * the shared NoOpClickListener instance.
 */
package com.dalvelor.madsmaniaadvisor.dashboardmodule;

import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalvelor.madsmaniaadvisor.R;

import androidx.appcompat.app.AppCompatActivity;

import app.dashboard.listeners.AddLearnerClickListener;
import app.dashboard.listeners.NoOpClickListener;

public class AddLearner extends AppCompatActivity {

    public TextView header;
    public EditText learnerInput;
    public ImageView backButton;
    public Button okButton, notOkButton, getDetailsButton;
    public String inputText = "";
    
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.add_learner);
        header = findViewById(R.id.txtheader);
        backButton = findViewById(R.id.imgbackbtn);
        header.setText("My Product Keys-Linking Learner");
        getDetailsButton = findViewById(R.id.btnGetDetails);
        learnerInput = findViewById(R.id.etxInputLearner);
        
        TextView txtLearnerName = findViewById(R.id.txtLearnerName);
        notOkButton = findViewById(R.id.btnNotOk);
        okButton = findViewById(R.id.btnOk);
        
        // The integer is all that tells the three AddLearnerClickListener instances apart: 0 for
        // back, 1 for get-details and 2 for OK. Giving another button one of these codes would
        // give it that action.
        backButton.setOnClickListener(new AddLearnerClickListener(this, 0));
        getDetailsButton.setOnClickListener(new AddLearnerClickListener(this,1));
        okButton.setOnClickListener(new AddLearnerClickListener(this, 2));
        notOkButton.setOnClickListener(NoOpClickListener.INSTANCE);
    }
    
}
