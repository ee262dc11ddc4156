package app.priterix;

import android.content.ContentValues;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.view.View;

import prefs.AdvisorPrefs;

import com.dalvelor.madsmaniaadvisor.digitalbusinesscard.Digital_Business_Card;
import com.dalvelor.madsmaniaadvisor.digitalbusinesscard.Digital_Bussiness_Card_Message;
import com.dalvelor.madsmaniaadvisor.digitalbusinesscard.Share_Profile;

/**
 * kind picks the action. 0 closes the card screen, 1 opens Share_Profile, 2 opens the message
 * editor, and any other value loads the defaults, stores them and reveals the card actions.
 */
public final class PriteRixClickListener implements View.OnClickListener {
    public final int kind;
    public final Digital_Business_Card card;

    public final void onClick(View view) {
        switch (kind) {
            case 0:

                final Digital_Business_Card card = this.card;

                card.finish();
                break;
            case 1:

                final Digital_Business_Card card_ = this.card;


                final Intent Go_share_profile = new Intent(card_.getApplicationContext(), Share_Profile.class);

                // Extra keys do not match field names. personName holds the advisor id, area holds
                // the designation text and profileImagePath holds the area, as the default branch
                // sets them.
                Go_share_profile.putExtra("advisor_id", card_.personName);

                Go_share_profile.putExtra("name", card_.name);
                Go_share_profile.putExtra("designation", card_.area);
                Go_share_profile.putExtra("area", card_.profileImagePath);
                Go_share_profile.putExtra("entity_name", card_.entityName);
                Go_share_profile.putExtra("address", card_.address);
                Go_share_profile.putExtra("email", card_.email);
                Go_share_profile.putExtra("phone", card_.phone);
                Go_share_profile.putExtra("commsg", card_.message);

                card_.startActivity(Go_share_profile);
                break;
            case 2:

                final Digital_Business_Card card__ = this.card;
                final Intent Dig_B_Card_Message = new Intent(card__.getApplicationContext(), Digital_Bussiness_Card_Message.class);
                Dig_B_Card_Message.putExtra("advisor_id", card__.personName);
                card__.startActivity(Dig_B_Card_Message);
                break;

            default:
                final Digital_Business_Card card___ = this.card;
                // designation holds the profile image value from prefs, which is stored as
                // profileimagefile.
                card___.personName = AdvisorPrefs.getAdvisorId(card___.getApplicationContext());
                card___.designation = AdvisorPrefs.getProfileImage(card___.getApplicationContext());
                card___.name = AdvisorPrefs.getName(card___.getApplicationContext());
                card___.phone = AdvisorPrefs.getPhone(card___.getApplicationContext());
                card___.email = AdvisorPrefs.getEmail(card___.getApplicationContext());

                // These literals repeat the designation, area, entity and message values written
                // to the table below. Change both places together, or the screen and the stored
                // row will differ.
                card___.entityName = "Example Learning Co.";
                card___.address = "Head Office, Example Learning Co., 1 Sample Road, Sample City – 000000 ";
                card___.area = "Example Advisor";
                card___.profileImagePath = "    India";
                card___.message = "We Are Associated with this wonderful company and thinking.";

                final SQLiteOpenHelper mmgymBizCardDbHelper = card___.dbHelper;
                final String string = card___.personName;
                final String designation = card___.designation;
                final String name = card___.name;
                final String phone = card___.phone;
                final String email = card___.email;

                // Any failure here is printed and swallowed, and the card actions below are still
                // shown.
                try {
                    final SQLiteDatabase writableDatabase = mmgymBizCardDbHelper.getWritableDatabase();
                    final ContentValues contentValues = new ContentValues();
                    // Every save uses key 0. With the replace conflict mode, a constraint clash on
                    // it overwrites the earlier row.
                    contentValues.put("pkmmgymbizcardid", 0);
                    contentValues.put("advisorid", string);
                    contentValues.put("profileimagefile", designation);
                    contentValues.put("name", name);
                    contentValues.put("designation", "Example Advisor");
                    contentValues.put("area", "    India");
                    contentValues.put("showentity", "1");
                    contentValues.put("entityname", "Example Learning Co.");
                    contentValues.put("entityaddress", "Head Office, Example Learning Co., 1 Sample Road, Sample City – 000000 ");
                    contentValues.put("phone", phone);
                    contentValues.put("email", email);
                    contentValues.put("custommsg", "We Are Associated with this wonderful company and thinking.");
                    contentValues.put("socialinsta", "");
                    contentValues.put("socialfb", "");
                    contentValues.put("socialli", "");
                    contentValues.put("socialtwitter", "");
                    contentValues.put("isactive", 1);
                    // 5 = replace the existing row on conflict
                    writableDatabase.insertWithOnConflict("mmgymbizcard", (String) null, contentValues, 5);
                    writableDatabase.close();
                } catch (final Exception ex) {
                    ex.printStackTrace();
                }

                card___.prepareText.setVisibility(View.VISIBLE);
                card___.customiseMessageText.setVisibility(View.VISIBLE);
                card___.previewShareText.setVisibility(View.VISIBLE);
                card___.dbcUseText.setVisibility(View.VISIBLE);
                card___.customiseHintText.setVisibility(View.GONE);

                // These listeners are attached only after the save attempt. The share listener
                // reloads its values from card.cards, not from the fields set above.
                card___.previewShareText.setOnClickListener(new ShareProfileClickListener(card___));

                card___.dbcUseText.setOnClickListener(new OpenMessageClickListener(card___));

                break;
        }

    }

    /**
     * n is stored as kind and selects the branch in onClick.
     */
    public PriteRixClickListener(final Digital_Business_Card digital_Business_Card, final int n) {
        this.kind = n;
        this.card = digital_Business_Card;
    }


}
