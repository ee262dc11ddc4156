/*
 * Shows the digital business card screen in one of two states, chosen by whether the helper
 * returns any saved card records. When records exist, the preview/share and customise texts are
 * made visible and get click listeners, and the fields of the last record are copied into this
 * activity's public string fields. When none exist, only the prepare text is shown and wired. The
 * back arrow is wired in both states, and each PriteRixClickListener is built with this activity
 * and an integer code from 0 to 3.
 */
package com.dalvelor.madsmaniaadvisor.digitalbusinesscard;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalvelor.madsmaniaadvisor.R;

import app.welteto.MmWelteToHelper;

import app.priterix.PriteRixClickListener;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.List;

import model.BizCardRecord;

public class Digital_Business_Card extends AppCompatActivity
{

    public ImageView backArrow;

    public TextView prepareText,
            previewShareText,
            customiseMessageText,
            dbcUseText,
            customiseHintText;

    public MmWelteToHelper dbHelper;

    /**
     * Every field starts as "" so it holds an empty string, not null, when no card record exists.
     */
    public String advisorId = "",
            name = "",
            profileImage = "",
            title = "",
            phone = "",
            email = "",
            entityName = "",
            address = "",
            designation = "",
            area = "",
            message = "";

    public List<BizCardRecord> cards;

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_digital_business_card);
        dbHelper = new MmWelteToHelper(this);
        // The empty list is replaced by the helper's result a few lines down.
        cards = new ArrayList<BizCardRecord>();

        prepareText = findViewById(R.id.tv_prepare_DBC);
        backArrow = findViewById(R.id.backArrow);
        previewShareText = findViewById(R.id.tv_Preview_and_Share);
        customiseMessageText = findViewById(R.id.tv_Customise_Message);
        dbcUseText = findViewById(R.id.tv_your_dbc_is_use);
        customiseHintText = findViewById(R.id.tv_you_can_customise_msg);

        // Code 0 is attached before the record check, so the back arrow works in both states.
        backArrow.setOnClickListener(new PriteRixClickListener(this, 0));

        // Its size is read straight away, so the helper must return a list, not null.
        cards = dbHelper.getBizCards();


        // With one or more records, the three customise/share views are made visible. With zero
        // records, the else branch shows only the prepare prompt.
        if(cards.size() > 0)
        {

            previewShareText.setVisibility(View.VISIBLE);
            customiseMessageText.setVisibility(View.VISIBLE);
            customiseHintText.setVisibility(View.VISIBLE);


            // Each pass overwrites every field, so only the last record's values remain. With two
            // cards named A and B in that order, name ends as B.
            for (BizCardRecord card : cards)
            {
                advisorId = card.advisorId;
                name = card.name;
                profileImage = card.profileImage;
                title = card.title;
                phone = card.phone;
                email = card.email;
                entityName = card.entityName;
                address = card.address;
                designation = card.designation;
                area = card.area;
                message = card.message;
            }

            // Codes 1 and 2 are attached only when records exist, so these texts get no listener
            // on the empty path.
            previewShareText.setOnClickListener(new PriteRixClickListener(this, 1));

            customiseMessageText.setOnClickListener(new PriteRixClickListener(this, 2));

        }
        else
        {
            // With no records, code 3 is the only listener besides the back arrow's code 0.
            prepareText.setVisibility(View.VISIBLE);

            prepareText.setOnClickListener(new PriteRixClickListener(this, 3));
        }
    }
}
