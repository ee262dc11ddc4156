/*
 * Shows a read-only profile card built from intent extras and lets the user share it. Name,
 * designation, area, entity, address, phone, email and message come from string extras. The
 * picture comes from the image path stored in AdvisorPrefs, not from an extra. The share image
 * gets a NavClickListener. A helper resolves a content Uri to the value of its "_data" column.
 */
package com.dalvelor.madsmaniaadvisor.digitalbusinesscard;

import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.StrictMode;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalvelor.madsmaniaadvisor.R;

import androidx.appcompat.app.AppCompatActivity;

import app.nav.NavClickListener;

import prefs.AdvisorPrefs;

public class Share_Profile extends AppCompatActivity
{

    public ImageView profileImage, shareButton;

    public TextView personNameView,
            designationView,
            areaView,
            entityView,
            addressView,
            phoneView,
            emailView,
            messageView;

    public String personName = "",
            phone = "",
            email = "",
            entityName = "",
            address = "",
            designation = "",
            area = "",
            message = "";


    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_share_profile);
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());

        profileImage = findViewById(R.id.imageView_Profile);
        personNameView = findViewById(R.id.tv_advisor_name);
        designationView = findViewById(R.id.tv_designation);
        areaView = findViewById(R.id.tv_area);
        entityView = findViewById(R.id.tv_company_name);
        addressView = findViewById(R.id.tv_address);
        phoneView = findViewById(R.id.tv_contact_no);
        emailView = findViewById(R.id.tv_email);
        messageView = findViewById(R.id.tv_Customise_Message);
        shareButton = findViewById(R.id.okShare);

        // getStringExtra gives null for an absent key, so each of these fields becomes null, not
        // "", when the caller omits it.
        personName = getIntent().getStringExtra("name");

        // The returned value is not stored. The displayed image is loaded from the stored
        // preference path below.
        getIntent().getStringExtra("profile_image_file");
        designation = getIntent().getStringExtra("designation");
        area = getIntent().getStringExtra("area");
        entityName = getIntent().getStringExtra("entity_name");
        address = getIntent().getStringExtra("address");
        phone = getIntent().getStringExtra("phone");
        email = getIntent().getStringExtra("email");
        // The customised message travels under the key "commsg".
        message = getIntent().getStringExtra("commsg");

        personNameView.setText(personName);
        areaView.setText(area);
        designationView.setText(designation);
        entityView.setText(entityName);
        addressView.setText(address);
        phoneView.setText(phone);
        emailView.setText(email);
        messageView.setText(message);

        String imagePath = AdvisorPrefs.getProfileImagePath(getApplicationContext());

        // The path is compared to "imgProfiles" ignoring case, and any other value is decoded as a
        // file. The call needs a non-null path.
        if(!imagePath.equalsIgnoreCase("imgProfiles"))
        {
            // decodeFile returns null when the file is missing or not an image, which leaves the
            // view with no bitmap.
            Bitmap bitmap = BitmapFactory.decodeFile(imagePath);
            profileImage.setImageBitmap(bitmap);
        }


        shareButton.setOnClickListener(new NavClickListener(this));

    }

    /**
     * Queries the resolver with no projection and reads the "_data" string from the first row. The
     * cursor is closed in finally even when the read throws.
     */
    public String getPathFromUri(Uri contentUri)
    {
        Cursor cursor = getContentResolver().query(contentUri, null, null, null, null);
        try {
            cursor.moveToFirst();
            int index = cursor.getColumnIndex("_data");
            return cursor.getString(index);
        } finally {
            cursor.close();
        }

    }
}
