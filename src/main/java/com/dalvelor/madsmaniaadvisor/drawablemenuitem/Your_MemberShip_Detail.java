/*
 * Shows membership detail headings in a vertical list, and fills the local membership table from a
 * bundled JSON asset whenever that table is empty. onCreate first asks MmWelteToHelper whether the
 * table is empty; if it is, it reads the asset, parses each array element and inserts it as a row.
 * It then reads every row of mmgym_advisormembershipinfo back into MembershipInfo objects. From
 * these it collects the distinct headings in first-seen order and gives only those strings to
 * MembershipDetailAdapter. The membership date comes from AdvisorPrefs, while the expiry date is a
 * fixed string.
 */
package com.dalvelor.madsmaniaadvisor.drawablemenuitem;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.advisor.ui.MembershipDetailAdapter;
import app.welteto.MmWelteToHelper;

import prefs.AdvisorPrefs;

import com.dalvelor.madsmaniaadvisor.R;

import base.BaseActivity;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import model.MembershipInfo;

public class Your_MemberShip_Detail extends BaseActivity {

    public ImageView backArrow;
    public RecyclerView membershipList;
    public TextView membershipDate,expiryDate;
    public MembershipDetailAdapter membershipAdapter;
    /**
     * Distinct infoheading values in the order they first appear in the query result; this is the
     * only data the adapter receives.
     */
    public List<String> headings;
    /**
     * Raw text of the asset from the most recent seeding; it stays null when the table already had
     * rows.
     */
    public String membershipJson;
    public MmWelteToHelper dbHelper;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_your_member_ship_detail);

        dbHelper = new MmWelteToHelper(this);
        // Seeding runs only for an empty table, so the asset is imported once and later launches
        // read straight from the database.
        if(dbHelper.isMembershipTableEmpty()){
            //fetch membership details from local json file
            String json = null;
            try {
                InputStream is = getApplicationContext().getAssets().open("advisormembershipinfo.json");

                // The buffer is sized from available() and filled by one read call, so the whole
                // asset text is expected to arrive in that single read.
                int size = is.available();

                byte[] buffer = new byte[size];
                is.read(buffer);

                is.close();
                json = new String(buffer, StandardCharsets.UTF_8);

            } catch (IOException ex) {
                ex.printStackTrace();

            }

            membershipJson = json;
            try {
                JSONObject object = new JSONObject(membershipJson);
                // The asset must be a top-level object whose "advisormembershipinfo" key holds an
                // array. If an element lacks any of its eleven keys, getInt or getString throws
                // JSONException, and the loop stops for the remaining elements, while rows
                // inserted before it stay in the table.
                JSONArray detailsArray = object.getJSONArray("advisormembershipinfo");
                for(int i=0;i<detailsArray.length();i++){
                    JSONObject jsonObject =  detailsArray.getJSONObject(i);
                    int pkmembershipdetailsid = jsonObject.getInt("pkmembershipdetailsid");
                    String infoheading = jsonObject.getString("infoheading");
                    String infosubheading = jsonObject.getString("infosubheading");
                    String infocol1 = jsonObject.getString("infocol1");
                    String infocol2 = jsonObject.getString("infocol2");
                    String infocol3 = jsonObject.getString("infocol3");
                    String infocol4 = jsonObject.getString("infocol4");
                    int infosn = jsonObject.getInt("infosn");
                    int infosubsn = jsonObject.getInt("infosubsn");
                    String infobgcolor = jsonObject.getString("infobgcolor");
                    int isactive = jsonObject.getInt("isactive");

                    // Each insert has its own try, so a database failure for one element is logged
                    // and the loop goes on with the next element.
                    try {
                        ContentValues contentValues = new ContentValues();
                        contentValues.put("pkmembershipdetailsid", pkmembershipdetailsid);
                        contentValues.put("infoheading", infoheading);
                        contentValues.put("infosubheading", infosubheading);
                        contentValues.put("infocol1", infocol1);
                        contentValues.put("infocol2", infocol2);
                        contentValues.put("infocol3", infocol3);
                        contentValues.put("infocol4", infocol4);

                        contentValues.put("infobgcolor", infobgcolor);
                        contentValues.put("infosn", infosn);
                        contentValues.put("infosubsn", infosubsn);
                        contentValues.put("isactive", isactive);
                        SQLiteDatabase sqLiteDatabase = dbHelper.getWritableDatabase();
                        // With CONFLICT_REPLACE, a row that clashes with an existing one under the
                        // table's constraints replaces it instead of failing.
                        sqLiteDatabase.insertWithOnConflict("mmgym_advisormembershipinfo", null, contentValues, SQLiteDatabase.CONFLICT_REPLACE);
                        // The database is closed after every insert; the next iteration reopens it
                        // through getWritableDatabase.
                        sqLiteDatabase.close();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
            } catch (JSONException e) {
                e.printStackTrace();
            }

        }

        headings = new ArrayList<>();
        membershipList = findViewById(R.id.recyclerView);
        backArrow = findViewById(R.id.backArrow);
        membershipDate = findViewById(R.id.tv_membership_Date);
        expiryDate = findViewById(R.id.tv_Expiry_Date);
        membershipDate.setText(AdvisorPrefs.getMembershipDate(getApplicationContext()));
        expiryDate.setText("31-12-2023");
        // The read happens after seeding in the same call, so rows inserted above already show up
        // in this first display.
        SQLiteDatabase db = dbHelper.getReadableDatabase();

        ArrayList<MembershipInfo> arrayList = new ArrayList<>();
        // No WHERE or ORDER BY clause is used: rows whose isactive is 0 are included, and their
        // order is whatever SQLite returns.
        Cursor cursorr = db.rawQuery("SELECT * " + " FROM " + "mmgym_advisormembershipinfo", null);
        int column_pkmembershipdetailsid = cursorr.getColumnIndex("pkmembershipdetailsid");
        int column_infoheading = cursorr.getColumnIndex("infoheading");
        int column_infosubheading = cursorr.getColumnIndex("infosubheading");
        int column_infocol1 = cursorr.getColumnIndex("infocol1");
        int column_infocol2 = cursorr.getColumnIndex("infocol2");
        int column_infocol3 = cursorr.getColumnIndex("infocol3");
        int column_infocol4 = cursorr.getColumnIndex("infocol4");
        int column_infobgcolor = cursorr.getColumnIndex("infobgcolor");
        int column_infosn = cursorr.getColumnIndex("infosn");
        int column_infosubsn = cursorr.getColumnIndex("infosubsn");
        int column_isactive = cursorr.getColumnIndex("isactive");

        // On an empty result, moveToFirst leaves the cursor after the last row, so the loop is
        // skipped and the list shows nothing.
        cursorr.moveToFirst();
        while (!cursorr.isAfterLast()) {
            int pkmembershipdetailsid = cursorr.getInt(column_pkmembershipdetailsid);
            String infoheading  = cursorr.getString(column_infoheading);
            String infosubheading = cursorr.getString(column_infosubheading);
            String infocol1 = cursorr.getString(column_infocol1);
            String infocol2 = cursorr.getString(column_infocol2);
            String infocol3 = cursorr.getString(column_infocol3);
            String infocol4 = cursorr.getString(column_infocol4);
            String infobgcolor = cursorr.getString(column_infobgcolor);
            int infosn = cursorr.getInt(column_infosn);
            int infosubsn = cursorr.getInt(column_infosubsn);
            int isactive = cursorr.getInt(column_isactive);

            MembershipInfo membershipInfo = new MembershipInfo(pkmembershipdetailsid, infoheading, infosubheading, infocol1,
                    infocol2, infocol3,  infocol4,
            infobgcolor,  infosn,  infosubsn,  isactive);
            arrayList.add(membershipInfo);

            cursorr.moveToNext();
        }
        cursorr.close();
        // Deduplication keeps the first occurrence of each heading. For example, rows headed A, B,
        // A, C give [A, B, C], because the second A fails the contains check.
        if(arrayList.size() > 0){
            for (MembershipInfo info:arrayList
                 ) {
                String h = info.infoHeading;
                if(!headings.contains(h)){
                    headings.add(h);
                }
            }
        }

        // Only the heading strings reach the adapter; arrayList is local and is used here only to
        // derive them.
        membershipAdapter = new MembershipDetailAdapter(Your_MemberShip_Detail.this,headings);
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(Your_MemberShip_Detail.this,RecyclerView.VERTICAL,false);
        membershipList.setLayoutManager(layoutManager);
        membershipList.setAdapter(membershipAdapter);

        backArrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }
}
