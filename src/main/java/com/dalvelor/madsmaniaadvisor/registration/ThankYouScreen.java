/*
 * Shows a thank-you layout whose OK button is handled by a TermsClickListener bound to this
 * activity.
 */
package com.dalvelor.madsmaniaadvisor.registration;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;

import com.dalvelor.madsmaniaadvisor.R;

import app.advisor.profile.TermsClickListener;

public class ThankYouScreen extends AppCompatActivity {
    public static final int DEFAULT_CODE = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_thank_you_screen);
        AppCompatButton okButton = findViewById(R.id.btn_ok);
        // The listener receives this activity, so whatever it does runs against this screen.
        okButton.setOnClickListener(new TermsClickListener(this));
    }
}
