/*
 * Handles a click in one of two ways, chosen by the kind set in its constructor: opening the key
 * detail screen for a gym user record, or sharing the app logo with a text message. Each
 * constructor fixes kind, target and argument together, and onClick casts target and argument back
 * to the types that constructor took. The share path writes the logo as a PNG into the app's files
 * directory and hands it to the share chooser through a FileProvider content URI.
 */
package app.advisor.ui;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;
import android.view.View;

import androidx.core.content.FileProvider;

import com.dalvelor.madsmaniaadvisor.R;
import com.dalvelor.madsmaniaadvisor.dashboardmodule.KeyDetail;
import com.dalvelor.madsmaniaadvisor.drawablemenuitem.Share_Message;

import java.io.File;
import java.io.FileOutputStream;

import model.GymUserRecord;

public final class ActionClickListener2 implements View.OnClickListener {
    // 0 opens the key details, 1 shares the logo together with a message
    public final int kind;
    /**
     * Holds either the key adapter or the share screen; its runtime type has to agree with kind,
     * or the casts in onClick throw ClassCastException.
     */
    public final Object target;
    public final Object argument;

    public ActionClickListener2(Share_Message target, String argument) {
        this.kind = 1;
        this.target = target;
        this.argument = argument;
    }

    public ActionClickListener2(KeyDetailAdapter target, GymUserRecord argument) {
        this.kind = 0;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                KeyDetailAdapter keyDetailAdapter = (KeyDetailAdapter) target;
                GymUserRecord gymUserRecord = (GymUserRecord) argument;
                Intent intent = new Intent(keyDetailAdapter.context, KeyDetail.class);
                intent.putExtra("Key", gymUserRecord.key);
                // A zero from getAssignedTo is shown as not assigned; any other value, for example
                // 3, is shown as assigned.
                intent.putExtra("Status", gymUserRecord.getAssignedTo() == 0 ? "Not assigned" : "Assigned");
                intent.putExtra("Date Requested", gymUserRecord.downloadDate);
                intent.putExtra("Accept Date", gymUserRecord.subscriptionDate);
                intent.putExtra("Amount", gymUserRecord.subscriptionAmt);
                intent.putExtra("Renewal Date", gymUserRecord.subscriptionExpiryDate);
                intent.putExtra("learner", gymUserRecord.learnerName);
                intent.putExtra("lgym", gymUserRecord.learnerGymId);
                // The new-task flag lets the start succeed even when the adapter's context is not
                // an activity.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                keyDetailAdapter.context.startActivity(intent);
                return;
            // Reached for kind 1, which only the share constructor sets.
            default:
                Share_Message shareMessage = (Share_Message) target;
                String message = (String) argument;
                Bitmap logo = BitmapFactory.decodeResource(shareMessage.getResources(), R.drawable.madsadvisor_logo);
                FileOutputStream fileOutputStream = null;
                // The file name is fixed, so each share overwrites the same file in the files
                // directory.
                File file = new File(shareMessage.getApplicationContext().getFilesDir(), "ABeautifulFilename.png");
                try {
                    fileOutputStream = new FileOutputStream(file);
                    // PNG is lossless, so the quality value of 80 has no effect on the output.
                    logo.compress(Bitmap.CompressFormat.PNG, 80, fileOutputStream);
                    fileOutputStream.flush();
                    fileOutputStream.close();
                } catch (Exception e) {
                    // A write failure is only logged; the share below still runs with whatever the
                    // file holds.
                    Log.e(shareMessage.getClass().getSimpleName(), "Error writing bitmap", e);
                }
                Intent shareIntent = new Intent("android.intent.action.SEND");
                // The receiving app needs this read grant to open the content URI.
                shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                // getUriForFile needs a provider declared with this authority whose paths cover
                // the files directory; otherwise it throws IllegalArgumentException.
                shareIntent.putExtra("android.intent.extra.STREAM", FileProvider.getUriForFile(shareMessage, "com.dalvelor.madsmaniaadvisor", file));
                shareIntent.putExtra("android.intent.extra.SUBJECT", "My App");
                shareIntent.putExtra("android.intent.extra.TEXT", message);
                shareIntent.setType("text/plain");
                shareIntent.setType("image/*");
                shareMessage.startActivity(Intent.createChooser(shareIntent, "share with"));
                return;
        }
    }
}
