/*
 * Opens the share-profile screen for the card's stored records. Each BizCardRecord in card.cards
 * is copied into the activity's fields, and those fields are then sent as intent extras.
 */
package app.priterix;

import android.content.Intent;
import android.view.View;

import com.dalvelor.madsmaniaadvisor.digitalbusinesscard.Digital_Business_Card;
import com.dalvelor.madsmaniaadvisor.digitalbusinesscard.Share_Profile;

import model.BizCardRecord;

public class ShareProfileClickListener implements View.OnClickListener {
    public final Digital_Business_Card card;

    public void onClick(View view) {
        // Every pass overwrites the same fields, so only the last record's values survive. If
        // cards is empty, the fields keep their earlier values, such as the defaults set by
        // PriteRixClickListener.
        for (final BizCardRecord record : this.card.cards) {
            this.card.advisorId = record.advisorId;
            this.card.profileImage = record.profileImageFile;
            this.card.name = record.name;
            this.card.phone = record.phone;
            this.card.email = record.email;
            this.card.entityName = record.entityName;
            this.card.address = record.entityAddress;
            this.card.designation = record.designation;
            this.card.area = record.area;
            this.card.message = record.customMessage;
        }
        // These extra keys match those PriteRixClickListener kind 1 sends, so Share_Profile gets
        // the same keys from either path.
        final Intent Go_share_profile = new Intent(this.card.getApplicationContext(), Share_Profile.class);
        Go_share_profile.putExtra("advisor_id", this.card.advisorId);
        Go_share_profile.putExtra("name", this.card.name);
        Go_share_profile.putExtra("designation", this.card.designation);
        Go_share_profile.putExtra("area", this.card.area);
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
