/*
 * Provides a plain screen showing the terms layout, plus a static helper that opens a full-width
 * dialog with the app's terms text. The dialog ignores back presses and outside taps, and only its
 * cancel view closes it.
 */
package com.dalvelor.madsmaniaadvisor.registration;

import android.app.Dialog;
import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.dalvelor.madsmaniaadvisor.R;

public class TermsAndConditionsActivity extends AppCompatActivity {

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        this.finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_terms_and_conditions);

    }

    /**
     * requestWindowFeature must come before setContentView, or the dialog throws.
     */
    public static void showTermsDialog(Context ctx) {
        Dialog termsDialog = new Dialog(ctx);
        termsDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        termsDialog.setCancelable(false);
        termsDialog.setContentView(R.layout.term_and_condition);
        // Copies the window's own attributes, then widens the dialog to the screen width while the
        // height follows its content.
        WindowManager.LayoutParams layoutParams = termsDialog.getWindow().getAttributes();
        Window window = termsDialog.getWindow();
        layoutParams.copyFrom(window.getAttributes());
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(layoutParams);
        layoutParams.gravity = Gravity.CENTER;




        // The views exist only after setContentView above. The terms text comes from the tncforapp
        // string resource.
        TextView messageTextView = termsDialog.findViewById(R.id.txtnbr);
        Resources res = ctx.getResources();
        String text = res.getString(R.string.tncforapp);
        messageTextView.setText(text);



        TextView cancelButton = termsDialog.findViewById(R.id.cancel);

        cancelButton.setOnClickListener(new View.OnClickListener() {


            @Override
            public void onClick(View v) {
                // Because setCancelable(false) blocks back and outside taps, this is the only way
                // shown to close the dialog.
                termsDialog.dismiss();

            }
        });

        termsDialog.show();



    }

}
