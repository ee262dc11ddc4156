package com.dalvelor.madsmaniaadvisor.drawablemenuitem;

import android.graphics.Paint;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalvelor.madsmaniaadvisor.R;

import base.BaseActivity;

/**
 * Static contact screen. Its six link views are only looked up and underlined here.
 */
public class Contact_Us extends BaseActivity {

    public TextView fbLink, websiteLink, youtubeLink, twitterLink, linkedinLink, instagramLink;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contact_us);

        ///Social Link
        fbLink=findViewById(R.id.tv_fb_link);
        linkedinLink=findViewById(R.id.tv_link_link);
        instagramLink=findViewById(R.id.tv_instagram_link);
        twitterLink=findViewById(R.id.tv_twitter_link);
        youtubeLink=findViewById(R.id.tv_youtube_link);
        websiteLink=findViewById(R.id.tv_website_link);

        ImageView back_btn = findViewById(R.id.backArrow);
        // The back arrow closes just this screen.
        back_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        // setPaintFlags replaces the whole flag set rather than adding to it, so each link ends up
        // with only the underline flag.
        fbLink.setPaintFlags(Paint.UNDERLINE_TEXT_FLAG);
        linkedinLink.setPaintFlags(Paint.UNDERLINE_TEXT_FLAG);
        instagramLink.setPaintFlags(Paint.UNDERLINE_TEXT_FLAG);
        twitterLink.setPaintFlags(Paint.UNDERLINE_TEXT_FLAG);
        youtubeLink.setPaintFlags(Paint.UNDERLINE_TEXT_FLAG);
        websiteLink.setPaintFlags(Paint.UNDERLINE_TEXT_FLAG);

    }
}
