/*
 * Keeps the advisormessage_sharemsg table in step with the advisormsg.json asset and wires three
 * buttons to ShareButtonListener with the codes 0, 1 and 2. On creation, if the setIsSharedMsg
 * flag in the "MySP" preferences is not yet true, every message in the asset goes to
 * updateShareMessage and the flag is set. Then, if the table is empty, every message is inserted
 * with replace-on-conflict. readMessagesJson supplies the asset text and saveMessages parses the
 * json field, so that field must be assigned before saveMessages runs.
 */
package com.dalvelor.madsmaniaadvisor.drawablemenuitem;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.util.Log;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import prefs.AdvisorPrefs;

import com.dalvelor.madsmaniaadvisor.R;

import base.BaseActivity;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.welteto.MmWelteToHelper;

import listener.ShareButtonListener;

public class Share_MADSadvisor extends BaseActivity {

    public ImageView backArrow;
    public String json;
    public Button englishButton,hindiButton;
    public MmWelteToHelper dbHelper;
    public EditText nameInput,mobileInput;
    public static final int DEFAULT_VALUE = 0;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_share_madsadvisor);
        dbHelper = new MmWelteToHelper(this);
        backArrow = findViewById(R.id.backArrow);
        nameInput = findViewById(R.id.et_name);
        mobileInput = findViewById(R.id.et_mobile);
        englishButton = findViewById(R.id.btn_previewShareEnglish);
        hindiButton = findViewById(R.id.btn_previewShareHindi);


        // Mode 0 is MODE_PRIVATE, and a missing key reads as false, so a first launch takes the
        // update branch.
        boolean isUpadated = getApplicationContext().getSharedPreferences("MySP", 0).getBoolean("setIsSharedMsg",false);
        if( isUpadated){
            Log.v("Updated","data is updated");
        }
        else {
            json = readMessagesJson();
            saveMessages("update");
        }

        // This check runs after the update branch, so on a fresh install both steps can run:
        // updates first, then inserts while the table is still empty.
        if (dbHelper.isShareMessageTableEmpty()) {
            json = readMessagesJson();
            saveMessages("insert");
        }

        // The integer tells the shared listener which control was tapped: 0 for English, 1 for
        // Hindi, 2 for back.
        englishButton.setOnClickListener(new ShareButtonListener(this,0));
        hindiButton.setOnClickListener(new ShareButtonListener(this,1));
        backArrow.setOnClickListener(new ShareButtonListener(this,2));
    }

    /**
     * Returns the whole asset as UTF-8 text, or null when opening or reading throws IOException.
     */
    public final String readMessagesJson() {
        String json = null;
        try {
            InputStream is = getApplicationContext().getAssets().open("advisormsg.json");
            int size = is.available();
            byte[] buffer = new byte[size];
            is.read(buffer);
            is.close();
            json = new String(buffer, StandardCharsets.UTF_8);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return json;
    }

    /**
     * A flag equal to "update" in any letter case sends each message to updateShareMessage; any
     * other value inserts rows. FIELD1 to FIELD5 map to id, use, language, text and active status.
     */
    public final void saveMessages(String flag) {
        try {
            JSONObject jsonObject = new JSONObject(json);

            // Read advisormsg array
            JSONArray regularAppArray = jsonObject.getJSONArray("advisormsg");
            for (int i = 0; i < regularAppArray.length(); i++) {
                JSONObject objmsg = regularAppArray.getJSONObject(i);
                int pkId = objmsg.getInt("FIELD1");
                String usedfor = objmsg.getString("FIELD2");
                String lang = objmsg.getString("FIELD3");
                String shareMsg = objmsg.getString("FIELD4");
                int activeStatus = objmsg.getInt("FIELD5");


                if (flag.equalsIgnoreCase("update")) {
                    dbHelper.updateShareMessage(String.valueOf(pkId), usedfor, lang, shareMsg, activeStatus);
                    // The flag is written inside the loop, once per message, so it is already true
                    // after the first update even if a later element throws JSONException.
                    AdvisorPrefs.editor = getApplicationContext().getSharedPreferences("MySP", 0).edit();
                    AdvisorPrefs.editor.putBoolean("setIsSharedMsg", true);
                    AdvisorPrefs.editor.apply();
                }
                else {
                    // Insert data into  database
                    try {
                        ContentValues values = new ContentValues();
                        values.put("pkadvsharemsgid", pkId);
                        values.put("msgusedfor", usedfor);
                        values.put("msglang", lang);
                        values.put("msgtoshare", shareMsg);
                        values.put("activestatus", activeStatus);
                        // Each insert opens and closes its own writable database, and a failing
                        // row is printed without stopping the loop.
                        SQLiteDatabase db = dbHelper.getWritableDatabase();
                        db.insertWithOnConflict("advisormessage_sharemsg", null, values, SQLiteDatabase.CONFLICT_REPLACE);
                        db.close();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }

    }
}
