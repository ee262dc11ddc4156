/*
 * Handles clicks on the card-message form, with kind choosing the action: 0 finishes the activity,
 * 1 acts as a back press, and any other value validates the form and saves it. The save path takes
 * the advisor id from preferences, copies the text views into the activity's fields, stops at the
 * first invalid required field, and otherwise updates that advisor's row in mmgymbizcard. All
 * state lives on the activity, which this listener reads and writes directly.
 */
package app.priterix;

import android.content.ContentValues;
import android.content.Intent;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.view.View;
import android.widget.Toast;

import prefs.AdvisorPrefs;

import com.dalvelor.madsmaniaadvisor.digitalbusinesscard.Digital_Business_Card;
import com.dalvelor.madsmaniaadvisor.digitalbusinesscard.Digital_Bussiness_Card_Message;

public final class MessageSaveClickListener implements View.OnClickListener {
    public final int kind;
    public final Digital_Bussiness_Card_Message messageActivity;

    public final void onClick(View view) {
        final Digital_Bussiness_Card_Message message_;
        switch (this.kind) {
            case 0:

                message_ = this.messageActivity;

                message_.finish();
                return;

            case 1:
                message_ = this.messageActivity;

                message_.onBackPressed();
                return;

            default:

                message_ = this.messageActivity;

                // The advisor id is read from preferences on each save and is the key the update
                // below matches on.
                message_.advisorId = AdvisorPrefs.getAdvisorId(message_.getApplicationContext());

                message_.multilanguageMsg = message_.multilanguageMsgView.getText().toString();
                message_.companyName = message_.companyNameView.getText().toString();
                message_.fbAddress = message_.fbAddressView.getText().toString();
                message_.instaAddress = message_.instaAddressView.getText().toString();
                message_.linkedInAddress = message_.linkedInAddressView.getText().toString();
                message_.twitterAddress = message_.twitterAddressView.getText().toString();
                message_.companyAddress = message_.companyAddressView.getText().toString();
                message_.companyArea = message_.companyAreaView.getText().toString();

                // Checks run in order and stop at the first failure, so at most one field shows an
                // error per click. length() counts characters: 150 passes and 151 fails. The four
                // social address fields are never checked, so they may be empty.
                if (message_.multilanguageMsg.equals("") || message_.multilanguageMsg.length() >= 151) {
                    message_.multilanguageMsgView.setError("Please Enter Common Message in 150 words");
                } else if (message_.companyName.equals("")) {
                    message_.companyNameView.setError("Please Enter Company Name");
                } else if (message_.companyAddress.equalsIgnoreCase("")) {
                    message_.companyAddressView.setError("Please Enter Company Address");
                } else if (message_.companyArea.equalsIgnoreCase("")) {
                    message_.companyAreaView.setError("Please Enter Area/Location");
                } else {

                    // These locals snapshot the activity's fields, so the values written are those
                    // read from the views at the start of this click.
                    final SQLiteOpenHelper helper = message_.dbHelper;
                    final String advisorId = message_.advisorId;
                    final String multilanguageMsg = message_.multilanguageMsg;
                    final String companyName = message_.companyName;
                    final String fbAddress = message_.fbAddress;
                    final String instaAddress = message_.instaAddress;
                    final String linkedInAddress = message_.linkedInAddress;
                    final String twitterAddress = message_.twitterAddress;
                    final String companyAddress = message_.companyAddress;
                    final String companyArea = message_.companyArea;

                    boolean status = false;
                    final SQLiteDatabase readableDatabase = helper.getWritableDatabase();
                    final ContentValues contentValues = new ContentValues();
                    contentValues.put("custommsg", multilanguageMsg);
                    contentValues.put("entityname", companyName);
                    contentValues.put("socialfb", fbAddress);
                    contentValues.put("socialinsta", instaAddress);
                    contentValues.put("socialli", linkedInAddress);
                    contentValues.put("socialtwitter", twitterAddress);
                    contentValues.put("entityaddress", companyAddress);
                    contentValues.put("area", companyArea);

                    // The update runs only when the table already has a row. update returns the
                    // number of affected rows, so it counts as success only when a row matches
                    // advisorId.
                    if (DatabaseUtils.queryNumEntries(readableDatabase, "mmgymbizcard") > 0 && (long) readableDatabase.update("mmgymbizcard", contentValues, "advisorid = ?", new String[]{advisorId}) > 0L) {
                        status = true;
                    }

                    // Nothing is inserted on failure, so saving only edits an existing row, such
                    // as one written by PriteRixClickListener's default branch.
                    if (status) {
                        Toast.makeText(message_.getApplicationContext(), "Data Updated Successfully", Toast.LENGTH_SHORT).show();
                        final Intent Go_digital_business_card = new Intent(message_.getApplicationContext(), Digital_Business_Card.class);
                        // NEW_TASK with CLEAR_TASK discards the current task, so the card screen
                        // starts alone and back cannot return to this form.
                        Go_digital_business_card.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        message_.startActivity(Go_digital_business_card);
                    } else {
                        Toast.makeText(message_.getApplicationContext(), "Data Not Updated", Toast.LENGTH_SHORT).show();
                    }
                }
        }
    }

    /**
     * kind must be fixed at construction; it selects the onClick branch for the listener's
     * lifetime.
     */
    public MessageSaveClickListener(final Digital_Bussiness_Card_Message digitalBussinessCardMessage, int kind) {
        this.kind = kind;
        this.messageActivity = digitalBussinessCardMessage;
    }
}
