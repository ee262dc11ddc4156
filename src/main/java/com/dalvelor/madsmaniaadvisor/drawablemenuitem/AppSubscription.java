/*
 * Seeds the local subscription table from a bundled JSON asset on first use, then reads it back
 * and shows the app names it holds. On create, if the mmgym_appsubscription table is empty, each
 * record of the asset's "appsubscription" array is inserted as one row. Every row is then read
 * into AppSubscriptionItem objects. The distinct app names from those items feed an
 * AppSubscriptionAdapter in a vertical RecyclerView. An empty table shows the no-data layout
 * instead. The back arrow is wired to a NavClickListener.
 */
package com.dalvelor.madsmaniaadvisor.drawablemenuitem;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalvelor.madsmaniaadvisor.R;

import app.advisor.ui.AppSubscriptionAdapter;
import app.welteto.MmWelteToHelper;
import app.nav.NavClickListener;

import base.BaseActivity;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import model.AppSubscriptionItem;

public class AppSubscription extends BaseActivity {

    public RecyclerView recyclerView;
    public ImageView backArrow;
    public static final int DEFAULT_POSITION = 0;

    public String jsonText = "";
    /**
     * Distinct app names in the order they were first met while scanning the rows; this list, not
     * subscriptions, is what the adapter displays.
     */
    public List<String> appNames;
    public MmWelteToHelper databaseHelper;
    /**
     * Holds every row read from mmgym_appsubscription, active or not; replaced with a fresh list
     * each time onCreate runs.
     */
    public List<AppSubscriptionItem> subscriptions;
    public LinearLayout noDataLayout;
    public AppSubscriptionAdapter subscriptionAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before the findViewById calls below, which would otherwise return
        // null.
        setContentView(R.layout.activity_app_subcription);

        databaseHelper=new MmWelteToHelper(this);
        subscriptions = new ArrayList<>();

        recyclerView = findViewById(R.id.recyclerView);
        backArrow = findViewById(R.id.backArrow);
        noDataLayout=findViewById(R.id.lnrNoData);

        // Copy the bundled subscription list into the local database
        if(databaseHelper.isTableEmpty("mmgym_appsubscription") == true){
            // Seeding runs only while the table has no rows, so on later launches rows already
            // stored are read as they are and the asset is not read again.
            try {
                InputStream is = getApplicationContext().getAssets().open("appsubscription.json");
                // The buffer is sized from available() and filled by a single read call; the bytes
                // are then decoded as UTF-8.
                int size = is.available();
                byte[] buffer = new byte[size];
                is.read(buffer);
                is.close();
                jsonText = new String(buffer, StandardCharsets.UTF_8);
            } catch (IOException ex) {
                ex.printStackTrace();
                jsonText = null;
            }

            try {
                JSONObject jsonObject = new JSONObject(jsonText);
                // The top-level object must hold an "appsubscription" array; if the key is
                // missing, a JSONException is thrown and caught below, and nothing is inserted.
                JSONArray jsonArray = jsonObject.getJSONArray("appsubscription");

                // A record with a missing or mistyped field throws JSONException out of this loop,
                // so records before it stay inserted and every record after it is skipped.
                for (int k = 0; k < jsonArray.length(); k++) {
                    JSONObject pushMessageObject = jsonArray.getJSONObject(k);

                    int appid = pushMessageObject.getInt("pkappsubsid");
                    String appname = pushMessageObject.getString("appname");
                    String os = pushMessageObject.getString("osname");
                    String substype = pushMessageObject.getString("substype");
                    String price_india = pushMessageObject.getString("price_india");

                    String price_r1 = pushMessageObject.getString("price_region1");
                    String price_r2 = pushMessageObject.getString("price_region2");
                    // The JSON key is "isactive" but the value is stored in column is_active,
                    // which is also the name the read-back query uses.
                    int is_active = pushMessageObject.getInt("isactive");

                    try{
                        ContentValues values = new ContentValues();
                        values.put("pkappsubsid", appid);
                        values.put("appname", appname);
                        values.put("osname", os);
                        values.put("substype", substype);
                        values.put("price_india", price_india);
                        values.put("price_region1", price_r1);
                        values.put("price_region2", price_r2);
                        values.put("is_active", is_active);
                        SQLiteDatabase writableDb = databaseHelper.getWritableDatabase();
                        // With CONFLICT_REPLACE, a row that breaks a uniqueness constraint of the
                        // table is replaced rather than rejected, so a later duplicate record
                        // overwrites the earlier one.
                        writableDb.insertWithOnConflict("mmgym_appsubscription", null, values, SQLiteDatabase.CONFLICT_REPLACE);
                        writableDb.close();
                    }catch (Exception e){
                        // A failed insert of one record is only logged; the loop continues with
                        // the next record.
                        e.printStackTrace();
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        subscriptions =new ArrayList<>();
        appNames = new ArrayList<>();
        SQLiteDatabase db = databaseHelper.getReadableDatabase();
        List<AppSubscriptionItem> subscriptionList = new ArrayList<>();
        // Every row is read with no filter on is_active, so inactive subscriptions are listed too.
        Cursor cursor = db.rawQuery("SELECT * " + " FROM " + "mmgym_appsubscription", null);
        int columnIndexAppSubscriptionId = cursor.getColumnIndex("pkappsubsid");
        int columnIndexAppName = cursor.getColumnIndex("appname");
        int columnIndexOS = cursor.getColumnIndex("osname");
        int columnIndexType = cursor.getColumnIndex("substype");
        int columnIndexIndiaPrice = cursor.getColumnIndex("price_india");
        int columnIndexRegion1Price = cursor.getColumnIndex("price_region1");
        int columnIndexRegion2Price = cursor.getColumnIndex("price_region2");
        int columnIndexActive = cursor.getColumnIndex("is_active");
        // On an empty result moveToFirst finds no row and isAfterLast is already true, so the body
        // never runs and subscriptionList stays empty.
        for (cursor.moveToFirst(); !cursor.isAfterLast(); cursor.moveToNext()) {
            int appId = cursor.getInt(columnIndexAppSubscriptionId);
            String appName = cursor.getString(columnIndexAppName);
            String os = cursor.getString(columnIndexOS);
            String substype = cursor.getString(columnIndexType);
            String price_india = cursor.getString(columnIndexIndiaPrice);
            String price_r1 = cursor.getString(columnIndexRegion1Price);
            String price_r2 = cursor.getString(columnIndexRegion2Price);
            int active = cursor.getInt(columnIndexActive);

            subscriptionList.add(new AppSubscriptionItem(appId, appName, os, substype, price_india, price_r1, price_r2, active));
        }
        cursor.close();

        subscriptions = subscriptionList;

        if(subscriptions.size()>0){
            // Example: rows (A, android), (A, ios), (B, android) give appNames [A, B]; each name
            // is kept once, at the place it first appears.
            for(AppSubscriptionItem subscription : subscriptions){
                String appname = subscription.appName;
                if(!appNames.contains(appname)){
                    appNames.add(appname);
                }

            }
        }

        // appNames is empty exactly when no rows were read, because the first row always adds its
        // name.
        if(appNames.size() == 0){
            noDataLayout.setVisibility(View.VISIBLE);
        }else{
            // The adapter gets only the names; OS, type, prices and the active flag stay in
            // subscriptions.
            subscriptionAdapter =new AppSubscriptionAdapter(getApplicationContext(),appNames);
            RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
            recyclerView.setLayoutManager(layoutManager);
            recyclerView.setAdapter(subscriptionAdapter);
        }
        backArrow.setOnClickListener(new NavClickListener(this));
    }
}
