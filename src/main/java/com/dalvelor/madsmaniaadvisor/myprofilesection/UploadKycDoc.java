package com.dalvelor.madsmaniaadvisor.myprofilesection;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalvelor.madsmaniaadvisor.R;

import androidx.appcompat.app.AppCompatActivity;

import app.advisor.profile.TermsClickListener;

/**
 * Unlike the other screens in this package, onBackPressed is not overridden here, so the system
 * back key uses AppCompatActivity's handling.
 */
public class UploadKycDoc extends AppCompatActivity {

    public ImageView backImage;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.uploadkyc_doc);
        backImage = findViewById(R.id.imgbackbtn);
        TextView headerTextView = findViewById(R.id.txtheader);
        headerTextView.setText("Upload File");
        backImage.setOnClickListener(new TermsClickListener(this));
    }

}
