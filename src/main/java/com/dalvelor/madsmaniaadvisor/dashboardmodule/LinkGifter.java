/*
 * Lets the user type a gifter ID and store it in the "MySP" shared preferences under the key
 * "linkGiftr". onCreate inflates the my_status layout, binds the header, back image, input field
 * and link button, then attaches the click handler. The handler reads the field fresh on every
 * tap, so the stored value is whatever the field holds at that moment. Saving goes through the
 * static AdvisorPrefs.editor field, which is replaced by a new editor on each successful save.
 */
package com.dalvelor.madsmaniaadvisor.dashboardmodule;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import prefs.AdvisorPrefs;

import com.dalvelor.madsmaniaadvisor.R;

import androidx.appcompat.app.AppCompatActivity;

import app.nav.NavClickListener;

public class LinkGifter extends AppCompatActivity {

    public static final int DEFAULT_VALUE = 0;
    public TextView headerText;
    public ImageView backButton;
    public EditText gifterIdInput;
    public Button linkButton;
    /**
     * Holds the text read on the latest tap; it starts empty and is overwritten even when that
     * text is then refused.
     */
    public String gifterId = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.my_status);
        
        headerText = findViewById(R.id.txtheader);
        backButton = findViewById(R.id.imgbackbtn);
        gifterIdInput = findViewById(R.id.edtxGifter);
        linkButton = findViewById(R.id.btnLinkGifter);
        
        headerText.setText("Link Gifter");
        backButton.setOnClickListener(new NavClickListener(this));
        
        linkButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Read at tap time rather than in onCreate, so edits made after the screen opened
                // are picked up.
                gifterId = gifterIdInput.getText().toString();
                // Empty input and input equal to this prompt text, in any letter case, are refused;
                // anything else is saved exactly as typed.
                if (gifterId.trim().isEmpty() || gifterId.equalsIgnoreCase("Enter Gifter ID")) {
                    // Refusal writes nothing, so a gifter ID saved earlier stays in the
                    // preferences untouched.
                    Toast.makeText(getApplicationContext(), "Please enter Gifter Id", Toast.LENGTH_SHORT).show();
                } else {
                    (AdvisorPrefs.editor = getApplicationContext().getSharedPreferences("MySP", 0).edit())
                            .putString("linkGiftr", gifterId);
                    // The editor assigned just above lives in the shared static
                    // AdvisorPrefs.editor, so any other code using that field afterwards gets this
                    // same editor; apply queues the write and commit then writes it synchronously.
                    AdvisorPrefs.editor.apply();
                    AdvisorPrefs.editor.commit();
                    Toast.makeText(getApplicationContext(), "Gifter Id linked successfully", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    @Override
    public void onBackPressed() {
        // Back runs the default back handling before finishing.
        super.onBackPressed();
        finish();
    }

}
