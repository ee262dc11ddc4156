package app.priterix;

import android.content.Intent;
import android.view.View;

import com.dalvelor.madsmaniaadvisor.digitalbusinesscard.Digital_Business_Card;
import com.dalvelor.madsmaniaadvisor.digitalbusinesscard.Share_Profile;

import model.BizCardRecord;

/**
 * Copies a stored card record onto the activity's fields, then opens Share_Profile with them.
 */
public class ShareProfileClickListener implements View.OnClickListener {
    public final Digital_Business_Card card;

    public void onClick(View view) {
        // Each record overwrites the same fields, so the last one wins. When cards is empty, the
        // fields keep their current values.
        for (final BizCardRecord record : this.card.cards) {
            Digital_Business_Card card_ = this.card;
            card_.personName = record.advisorId;
            card_.designation = record.profileImageFile;
            card_.name = record.name;
            card_.phone = record.phone;
            card_.email = record.email;
            card_.entityName = record.entityName;
            card_.address = record.entityAddress;
            card_.area = record.designation;
            card_.profileImagePath = record.area;
            card_.message = record.customMessage;
        }
        final Intent Go_share_profile = new Intent(this.card.getApplicationContext(), Share_Profile.class);
        // The key-to-field pairing matches PriteRixClickListener: designation comes from area
        // and area from profileImagePath.
        Go_share_profile.putExtra("advisor_id", this.card.personName);
        Go_share_profile.putExtra("name", this.card.name);
        Go_share_profile.putExtra("designation", this.card.area);
        Go_share_profile.putExtra("area", this.card.profileImagePath);
        Go_share_profile.putExtra("entity_name", this.card.entityName);
        Go_share_profile.putExtra("address", this.card.address);
        Go_share_profile.putExtra("phone", this.card.phone);
        Go_share_profile.putExtra("email", this.card.email);
        Go_share_profile.putExtra("commsg", this.card.message);
        this.card.startActivity(Go_share_profile);
    }

    public ShareProfileClickListener(Digital_Business_Card card) {
        this.card = card;
    }


}
