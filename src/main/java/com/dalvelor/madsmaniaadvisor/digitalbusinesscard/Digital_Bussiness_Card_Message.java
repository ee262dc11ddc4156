/*
 * Builds an edit form for the card message and the company and social details. The fields are
 * prefilled from the last card record the helper returns, or left empty when there are none. The
 * cancel button, back arrow and update button each get a MessageSaveClickListener with codes 0, 1
 * and 2. The address and area inputs are looked up but not prefilled, so they keep their layout
 * content.
 */
package com.dalvelor.madsmaniaadvisor.digitalbusinesscard;

import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import com.dalvelor.madsmaniaadvisor.R;

import app.welteto.MmWelteToHelper;

import app.priterix.MessageSaveClickListener;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.List;

import model.BizCardRecord;

public class Digital_Bussiness_Card_Message extends AppCompatActivity
{

    /**
     * Only the message, company name and four social-address inputs receive text in onCreate.
     */
    public EditText multilanguageMsgView,
            companyNameView,
            fbAddressView,
            instaAddressView,
            linkedInAddressView,
            twitterAddressView,
            companyAddressView,
            companyAreaView;

    public ImageView backArrow;


    public Button updateButton, cancelButton;

    public MmWelteToHelper dbHelper;

    /**
     * The "" defaults are what gets written into the inputs when no record exists.
     */
    public String advisorId = "",
            cardText = "",
            multilanguageMsg = "",
            companyName = "",
            fbAddress = "",
            instaAddress = "",
            linkedInAddress = "",
            twitterAddress = "",
            companyAddress  = "",
            companyArea = "";

    public List<BizCardRecord> cards;

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_digital_bussiness_card_message);

        dbHelper = new MmWelteToHelper(this);
        cards = new ArrayList<BizCardRecord>();

        multilanguageMsgView = findViewById(R.id.et_multilanguage_msg);
        companyNameView = findViewById(R.id.et_company_name);
        fbAddressView = findViewById(R.id.et_fb_address);
        instaAddressView = findViewById(R.id.et_insta_address);
        linkedInAddressView = findViewById(R.id.et_Linked_Address);
        twitterAddressView = findViewById(R.id.et_twitter_address);
        updateButton = findViewById(R.id.btn_update);
        cancelButton = findViewById(R.id.btn_cancel);
        backArrow = findViewById(R.id.backArrow);
        companyAddressView = findViewById(R.id.et_company_address);
        companyAreaView = findViewById(R.id.et_company_areaLocation);

        // The empty list created earlier is discarded here. The helper's list is what gets
        // checked.
        cards = dbHelper.getBizCards();

        if(cards.size() > 0)
        {
            // Each record overwrites the six values, so with several records the form shows the
            // last one's message, entity name and social addresses.
            for (BizCardRecord savedCard : cards)
            {
                multilanguageMsg = savedCard.message;
                companyName = savedCard.entityName;
                fbAddress = savedCard.facebook;
                instaAddress = savedCard.instagram;
                linkedInAddress = savedCard.linkedIn;
                twitterAddress = savedCard.twitter;
            }
        }


        // These writes run on both paths. With zero records every input is set to "".
        multilanguageMsgView.setText(multilanguageMsg);
        companyNameView.setText(companyName);
        fbAddressView.setText(fbAddress);
        instaAddressView.setText(instaAddress);
        linkedInAddressView.setText(linkedInAddress);
        twitterAddressView.setText(twitterAddress);

        // One listener class handles all three controls. The integer 0, 1 or 2 is the only thing
        // that tells the instances apart.
        cancelButton.setOnClickListener(new MessageSaveClickListener(this, 0));

        backArrow.setOnClickListener(new MessageSaveClickListener(this, 1));

        updateButton.setOnClickListener(new MessageSaveClickListener(this, 2));
    }

    /**
     * System back runs super.onBackPressed() and then finishes the screen.
     */
    @Override
    public void onBackPressed()
    {
        super.onBackPressed();
        finish();
    }
}
