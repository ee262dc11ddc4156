/*
 * Shows a share text picked by the "lang" intent extra, with placeholders filled in, and passes
 * the result to ActionClickListener2 for the OK button. onCreate queries advisormessage_sharemsg
 * for rows whose msglang matches and keeps the msgtoshare of the last matching row. It then
 * replaces the $$name, $$advisorname, $$advisorgymid and $$mobile tokens.
 */
package com.dalvelor.madsmaniaadvisor.drawablemenuitem;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.os.StrictMode;
import android.widget.Button;
import android.widget.TextView;

import prefs.AdvisorPrefs;

import com.dalvelor.madsmaniaadvisor.R;

import base.BaseActivity;

import app.advisor.ui.ActionClickListener2;

import app.welteto.MmWelteToHelper;

public class Share_Message extends BaseActivity {

    public Button okButton;
    public TextView listTitle;
    public MmWelteToHelper dbHelper;
    public static final int DEFAULT_VALUE = 0;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_share_message);
        // Installs a VM policy built with no detections enabled, replacing the one active before.
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());
        okButton = findViewById(R.id.btn_ok_share);
        listTitle = findViewById(R.id.listTitle);
        dbHelper = new MmWelteToHelper(this);

        String lang = getIntent().getStringExtra("lang");
        SQLiteDatabase db = dbHelper.getReadableDatabase();
        Cursor cursor = null;
        String selectedItem = "";
        try {
            // The language is bound as an argument rather than concatenated into the SQL
            cursor = db.rawQuery("SELECT *  FROM " + "advisormessage_sharemsg" + " WHERE " + "msglang"
                    + " = ?", new String[]{String.valueOf(lang)});
            if (cursor.moveToFirst()) {
                // Every matching row overwrites selectedItem, so with several rows for one
                // language the last in cursor order wins; with none it stays an empty string.
                do {
                     selectedItem = cursor.getString(cursor.getColumnIndex("msgtoshare"));
                } while (cursor.moveToNext());
            }

        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }

        // Receiver name and mobile come from "MySP" with their own key names as defaults, so an
        // unset value leaves the literal text receiverName or receiverMobile in the message.
        String replacedString = selectedItem.replace("$$name",
                        getApplicationContext().getSharedPreferences("MySP", 0).
                                getString("receiverName","receiverName"))
                .replace("$$advisorname",AdvisorPrefs.getAdvisorName(getApplicationContext()))
                .replace("$$advisorgymid",AdvisorPrefs.getAdvisorGymId(getApplicationContext()))
                .replace("$$mobile",
                        getApplicationContext().getSharedPreferences("MySP", 0).
                                getString("receiverMobile","receiverMobile"));
        listTitle.setText(replacedString);
        okButton.setOnClickListener(new ActionClickListener2(this,replacedString));
    }
}
