/*
 * Seeds the mmgym_offers SQLite table from the offers.json asset when the table has no rows, then
 * shows two vertical offer lists read back through MmWelteToHelper.getOffers. onCreate first opens
 * a readable database and checks for any row. Only when none exists is the asset read, and each
 * element of its offers array is written with insertWithOnConflict in replace mode, so a repeated
 * pkofferid overwrites the earlier row. After seeding, each RecyclerView gets its own OfferAdapter
 * built from getOffers called with one of two product labels.
 */
package com.dalvelor.madsmaniaadvisor.drawablemenuitem;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalvelor.madsmaniaadvisor.R;

import base.BaseActivity;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.advisor.ui.OfferAdapter;

import model.OfferRecord;

import app.nav.NavClickListener;

import app.welteto.MmWelteToHelper;

public class Offers_And_Products extends BaseActivity {
    public RecyclerView recyclerViewFga,recyclerViewPnpsga;

    public List<OfferRecord> offers;
    public OfferAdapter adapter;
    public ImageView backArrow;
    /**
     * Raw asset text, assigned only on the seeding path.
     */
    public String json;
    public MmWelteToHelper dbHelper;
    public static final int DEFAULT_VALUE = 0;


    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_offers_and_products);

        // Initialize the DbHelper
        dbHelper = new MmWelteToHelper(this);

        // Check if the offers table is empty
        SQLiteDatabase db = dbHelper.getReadableDatabase();
        Cursor cursor = null;
        // Set to true only when the query yields no first row; otherwise the asset is not read and
        // existing rows are shown as they are.
        boolean tableEmpty = false;

        try {
            cursor = db.query("mmgym_offers", null, null, null, null, null, null);
            if (cursor == null || !cursor.moveToFirst() || cursor.getCount() == 0) {
                tableEmpty = true;
            }
        } finally {
            cursor.close();
            db.close();
        }
        if (tableEmpty) {
            // Read data from JSON file
            try {
                InputStream is = getApplicationContext().getAssets().open("offers.json");
                // The value from available() sizes the buffer, one read fills it, and the bytes
                // are decoded as UTF-8.
                int size = is.available();
                byte[] buffer = new byte[size];
                is.read(buffer);
                is.close();
                json = new String(buffer, StandardCharsets.UTF_8);
            } catch (IOException e) {
                e.printStackTrace();
            }

            try {
                JSONObject jsonObject = new JSONObject(json);

                // Read offers array
                JSONArray regularAppArray = jsonObject.getJSONArray("offers");
                // Each element must have pkofferid, pointsn and isactive as integers and
                // productname and offerpoint as strings. For example, an element without
                // offerpoint throws JSONException, which ends the loop while rows already inserted
                // stay in the table.
                for (int i = 0; i < regularAppArray.length(); i++) {
                    JSONObject objReg = regularAppArray.getJSONObject(i);
                    int pkofferid = objReg.getInt("pkofferid");
                    String productName = objReg.getString("productname");
                    String offerpoint = objReg.getString("offerpoint");
                    int pointsn = objReg.getInt("pointsn");
                    int isactive = objReg.getInt("isactive");

                    // Insert data into  database
                    try {
                        ContentValues values = new ContentValues();
                        values.put("pkofferid", pkofferid);
                        values.put("productname", productName);
                        values.put("offerpoint", offerpoint);
                        values.put("pointsn", pointsn);
                        values.put("isactive", isactive);

                        // A writable database is opened and closed for every row, so each insert
                        // stands alone; an exception here is printed and the loop goes on to the
                        // next element.
                        SQLiteDatabase db1 = dbHelper.getWritableDatabase();
                        db1.insertWithOnConflict("mmgym_offers", null, values, SQLiteDatabase.CONFLICT_REPLACE);
                        db1.close();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }


        recyclerViewFga = findViewById(R.id.recyclerView_FGA);
        recyclerViewPnpsga = findViewById(R.id.recyclerView_PNPSGA);
        backArrow = findViewById(R.id.backArrow);




        // The offers and adapter fields are reused for the second list, and the first RecyclerView
        // keeps the adapter set on it here.
        offers = dbHelper.getOffers("Formula Gym App");
        adapter = new OfferAdapter(this, offers);
        recyclerViewFga.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recyclerViewFga.setAdapter(adapter);

        offers = dbHelper.getOffers("Primary Number Practice Solo Gym App");
        adapter = new OfferAdapter(this, offers);
        recyclerViewPnpsga.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recyclerViewPnpsga.setAdapter(adapter);



        backArrow.setOnClickListener(new NavClickListener(this));
    }
}
