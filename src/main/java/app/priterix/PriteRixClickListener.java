/*
 * Drives the business-card screen's controls, with kind choosing the action: 0 closes the screen,
 * 1 opens Share_Profile with the card's fields as extras, 2 opens the message form with the
 * advisor id, and any other value seeds a default card. The default branch fills the card from
 * preferences and fixed text, and writes the card as a row in mmgymbizcard. It then reveals the
 * action texts and wires them to ShareProfileClickListener and OpenMessageClickListener. All state
 * is read from and written to the Digital_Business_Card instance.
 */
package app.priterix;

import android.content.ContentValues;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.view.View;

import prefs.AdvisorPrefs;

import com.dalvelor.madsmaniaadvisor.digitalbusinesscard.Digital_Business_Card;
import com.dalvelor.madsmaniaadvisor.digitalbusinesscard.Digital_Bussiness_Card_Message;
import com.dalvelor.madsmaniaadvisor.digitalbusinesscard.Share_Profile;

public final class PriteRixClickListener implements View.OnClickListener {
    public final int kind;
    public final Digital_Business_Card card;

    public final void onClick(View view) {
        switch (kind) {
            case 0:

                card.finish();
                break;
            case 1:

                final Intent Go_share_profile = new Intent(card.getApplicationContext(), Share_Profile.class);

                // Extras carry the card's fields as they stand at click time; the profile image is
                // not passed.
                Go_share_profile.putExtra("advisor_id", card.advisorId);

                Go_share_profile.putExtra("name", card.name);
                Go_share_profile.putExtra("designation", card.designation);
                Go_share_profile.putExtra("area", card.area);
                Go_share_profile.putExtra("entity_name", card.entityName);
                Go_share_profile.putExtra("address", card.address);
                Go_share_profile.putExtra("email", card.email);
                Go_share_profile.putExtra("phone", card.phone);
                Go_share_profile.putExtra("commsg", card.message);

                card.startActivity(Go_share_profile);
                break;
            case 2:
                // Matches OpenMessageClickListener, which the default branch attaches to
                // dbcUseText.
                final Intent Dig_B_Card_Message = new Intent(card.getApplicationContext(), Digital_Bussiness_Card_Message.class);
                Dig_B_Card_Message.putExtra("advisor_id", card.advisorId);
                card.startActivity(Dig_B_Card_Message);
                break;

            default:
                // Profile fields come from preferences, but the company fields are literals
                // repeated in the ContentValues below, so a change to one must be made in both or
                // the screen and the stored row will differ.
                card.advisorId = AdvisorPrefs.getAdvisorId(card.getApplicationContext());
                card.profileImage = AdvisorPrefs.getProfileImage(card.getApplicationContext());
                card.name = AdvisorPrefs.getName(card.getApplicationContext());
                card.phone = AdvisorPrefs.getPhone(card.getApplicationContext());
                card.email = AdvisorPrefs.getEmail(card.getApplicationContext());

                card.entityName = "Example Learning Co.";
                card.address = "Head Office, Example Learning Co., 1 Sample Road, Sample City – 000000 ";
                card.designation = "Example Advisor";
                card.area = "    India";
                card.message = "We Are Associated with this wonderful company and thinking.";

                try {
                    final SQLiteDatabase writableDatabase = card.dbHelper.getWritableDatabase();
                    final ContentValues contentValues = new ContentValues();
                    // With CONFLICT_REPLACE, a row clashing on a unique or primary key is deleted
                    // and this one inserted. Any message saved through MessageSaveClickListener is
                    // then reset to these defaults.
                    contentValues.put("pkmmgymbizcardid", 0);
                    contentValues.put("advisorid", card.advisorId);
                    contentValues.put("profileimagefile", card.profileImage);
                    contentValues.put("name", card.name);
                    contentValues.put("designation", "Example Advisor");
                    contentValues.put("area", "    India");
                    contentValues.put("showentity", "1");
                    contentValues.put("entityname", "Example Learning Co.");
                    contentValues.put("entityaddress", "Head Office, Example Learning Co., 1 Sample Road, Sample City – 000000 ");
                    contentValues.put("phone", card.phone);
                    contentValues.put("email", card.email);
                    contentValues.put("custommsg", "We Are Associated with this wonderful company and thinking.");
                    // Social fields start empty, which the message form accepts because it never
                    // validates them.
                    contentValues.put("socialinsta", "");
                    contentValues.put("socialfb", "");
                    contentValues.put("socialli", "");
                    contentValues.put("socialtwitter", "");
                    contentValues.put("isactive", 1);
                    writableDatabase.insertWithOnConflict("mmgymbizcard", null, contentValues, SQLiteDatabase.CONFLICT_REPLACE);
                    writableDatabase.close();
                } catch (final Exception ex) {
                    ex.printStackTrace();
                }

                // Listeners are attached to previewShareText and dbcUseText only here, so this
                // code gives them no click handling until the default branch has run.
                card.prepareText.setVisibility(View.VISIBLE);
                card.customiseMessageText.setVisibility(View.VISIBLE);
                card.previewShareText.setVisibility(View.VISIBLE);
                card.dbcUseText.setVisibility(View.VISIBLE);
                card.customiseHintText.setVisibility(View.GONE);

                card.previewShareText.setOnClickListener(new ShareProfileClickListener(card));

                card.dbcUseText.setOnClickListener(new OpenMessageClickListener(card));

                break;
        }

    }

    /**
     * kind selects the branch in onClick.
     */
    public PriteRixClickListener(final Digital_Business_Card digital_Business_Card, final int kind) {
        this.kind = kind;
        this.card = digital_Business_Card;
    }


}
