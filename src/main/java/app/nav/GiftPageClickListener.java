/*
 * Handles three kinds of clicks on the gift-creation screen, chosen by the mode fixed at
 * construction. Mode 0 copies the form's texts into the activity and checks them in a fixed order.
 * It then either shows a toast for the first problem, or saves the texts to the "MySP" preferences
 * and moves on to the preview screen. Mode 1 opens an info dialog whose two buttons both just
 * dismiss it, and any other mode acts like the back button.
 */
package app.nav;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.Window;
import android.widget.TextView;
import android.widget.Toast;

import com.dalvelor.madsmaniaadvisor.R;
import com.dalvelor.madsmaniaadvisor.creategiftpage.CreateGiftPage;
import com.dalvelor.madsmaniaadvisor.creategiftpage.PreviewPage;

import prefs.AdvisorPrefs;

public final class GiftPageClickListener implements View.OnClickListener {
    public final int mode;
    public final CreateGiftPage activity;

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0: {
                CreateGiftPage page = this.activity;
                // The texts are copied into the activity before any check, so its fields hold the
                // latest input even when validation fails.
                page.message = page.messageField.getText().toString();
                page.closingSentence = page.closingField.getText().toString();
                page.salutation = page.salutationField.getText().toString();
                Context applicationContext;
                String text;
                // Checks run in the order product, salutation, message, closing sentence, image,
                // and only the first failure is reported; empty text fails, but whitespace such as
                // " " passes.
                if (page.selectedProduct.equalsIgnoreCase("Select Product")) {
                    applicationContext = page.getApplicationContext();
                    text = "Please select product.";
                } else if (page.salutation.equalsIgnoreCase("")) {
                    applicationContext = page.getApplicationContext();
                    text = "Please enter salutation";
                } else if (page.message.equalsIgnoreCase("")) {
                    applicationContext = page.getApplicationContext();
                    text = "Please enter message";
                } else if (page.closingSentence.equalsIgnoreCase("")) {
                    applicationContext = page.getApplicationContext();
                    text = "Please enter closing sentence";
                } else {
                    // All three texts are present here; the flow continues only when the stored
                    // gift image differs from "gImage" ignoring case, otherwise the image toast is
                    // shown.
                    if (!AdvisorPrefs.getGiftImage(page.getApplicationContext()).equalsIgnoreCase("gImage")) {
                        // Store the gift texts for the preview page.
                        AdvisorPrefs.editor = page.getApplicationContext().getSharedPreferences("MySP", Context.MODE_PRIVATE).edit();
                        AdvisorPrefs.editor.putString("salutation", page.salutation);
                        AdvisorPrefs.editor.apply();
                        AdvisorPrefs.editor.commit();
                        AdvisorPrefs.editor = page.getApplicationContext().getSharedPreferences("MySP", Context.MODE_PRIVATE).edit();
                        AdvisorPrefs.editor.putString("giftMsg", page.message);
                        AdvisorPrefs.editor.apply();
                        AdvisorPrefs.editor.commit();
                        AdvisorPrefs.editor = page.getApplicationContext().getSharedPreferences("MySP", Context.MODE_PRIVATE).edit();
                        AdvisorPrefs.editor.putString("closingSentence", page.closingSentence);
                        AdvisorPrefs.editor.apply();
                        AdvisorPrefs.editor.commit();
                        // Finishing right after starting the preview takes this form off the back
                        // stack, so going back from the preview does not return to it.
                        page.startActivity(new Intent(page.getApplicationContext(), PreviewPage.class));
                        page.finish();
                        return;
                    }
                    applicationContext = page.getApplicationContext();
                    text = "Please select Image";
                }
                // Every failed check ends here; the branch that opens the preview returns before
                // reaching it.
                Toast.makeText(applicationContext, text, Toast.LENGTH_SHORT).show();
                return;
            }
            case 1: {
                CreateGiftPage page = this.activity;
                Dialog dialog = new Dialog(page);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                // With cancelable off, the back key and outside taps leave the dialog open; only
                // the OK and Cancel views close it, through DialogDismissListener.
                dialog.setCancelable(false);
                dialog.setContentView(R.layout.masgdialog);
                TextView cancelView = dialog.findViewById(R.id.cancel);
                TextView okView = dialog.findViewById(R.id.ok);
                ((TextView) dialog.findViewById(R.id.txtMsg))
                        .setText("Create your own Gift and share with your friends and family");
                okView.setOnClickListener(new DialogDismissListener(dialog, 0));
                cancelView.setOnClickListener(new DialogDismissListener(dialog, 1));
                dialog.show();
                return;
            }
            default:
                // Any mode other than 0 and 1 lands here.
                this.activity.onBackPressed();
        }
    }

    public GiftPageClickListener(CreateGiftPage activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

}
