/*
 * Shows the contact screen: six social-link labels are looked up from the layout and each is drawn
 * underlined. The back arrow finishes the activity. No click handling is attached to the link
 * labels in this class.
 */
package com.dalvelor.madsmaniaadvisor.drawablemenuitem;

import android.graphics.Paint;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalvelor.madsmaniaadvisor.R;

import base.BaseActivity;

public class Contact_Us extends BaseActivity {

    /**
     * Six link labels; this class only styles them and attaches no click handler.
     */
    public TextView fbLink, websiteLink, youtubeLink, twitterLink, linkedinLink, instagramLink;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before the findViewById calls, which would otherwise return null.
        setContentView(R.layout.activity_contact_us);

        ///Social Link
        fbLink=findViewById(R.id.tv_fb_link);
        linkedinLink=findViewById(R.id.tv_link_link);
        instagramLink=findViewById(R.id.tv_instagram_link);
        twitterLink=findViewById(R.id.tv_twitter_link);
        youtubeLink=findViewById(R.id.tv_youtube_link);
        websiteLink=findViewById(R.id.tv_website_link);

        ImageView back_btn = findViewById(R.id.backArrow);
        back_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Finishing returns the user to the activity below this one in the task.
                finish();
            }
        });

        // Underline is added to each link's paint flags, keeping the others (anti-aliasing).
        fbLink.setPaintFlags(fbLink.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        linkedinLink.setPaintFlags(linkedinLink.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        instagramLink.setPaintFlags(instagramLink.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        twitterLink.setPaintFlags(twitterLink.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        youtubeLink.setPaintFlags(youtubeLink.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        websiteLink.setPaintFlags(websiteLink.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);

    }
}
