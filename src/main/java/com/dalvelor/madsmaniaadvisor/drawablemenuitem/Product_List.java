/*
 * Seeds the producttlists SQLite table from the spl_data.json asset when the table has no rows,
 * then shows two vertical product lists read back through MmWelteToHelper.getProductLists. The
 * empty check, the asset read and the per-row insert with replace-on-conflict run in that order
 * inside onCreate, before the RecyclerViews are looked up. The first RecyclerView gets the rows
 * returned for the key "2" and the second those for "1", each with its own ProductAdapter. The
 * back arrow only finishes the activity.
 */
package com.dalvelor.madsmaniaadvisor.drawablemenuitem;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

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

import app.advisor.ui.ProductAdapter;

import model.Product;

import app.welteto.MmWelteToHelper;

public class Product_List extends BaseActivity {

    public RecyclerView recyclerView, recyclerView1;
    public List<Product> products;
    public ProductAdapter adapter;
    public MmWelteToHelper dbHelper;
    public ImageView backArrow;
    /**
     * Starts as an empty string; holds the asset text after a successful read and null after a
     * failed one.
     */
    public String json="";


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_product_list);


        products = new ArrayList<>();



        dbHelper = new MmWelteToHelper(this);

        // Check if the product table is empty
        SQLiteDatabase db = dbHelper.getReadableDatabase();
        Cursor cursor = null;
        boolean tableEmpty = false;

        try {
            // A query with all-null arguments selects every column of every row, and only whether
            // a first row exists is used.
            cursor = db.query("producttlists", null, null, null, null, null, null);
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
                InputStream is = getApplicationContext().getAssets().open("spl_data.json");
                int size = is.available();
                byte[] buffer = new byte[size];
                is.read(buffer);
                is.close();
                json = new String(buffer, StandardCharsets.UTF_8);
            } catch (IOException e) {
                e.printStackTrace();
                json = null;
            }

            try {
                JSONObject jsonObject = new JSONObject(json);

                // Read spl_data array
                JSONArray regularAppArray = jsonObject.getJSONArray("spl_data");
                // Each element needs pkpsid, pstype, psislaunched, psisupcoming and psisactive as
                // integers and pstitle, psdescription and psgeography as strings. For example, an
                // element lacking psgeography throws JSONException, which leaves the loop and
                // keeps the rows inserted before it.
                for (int i = 0; i < regularAppArray.length(); i++) {
                    JSONObject objReg = regularAppArray.getJSONObject(i);
                    int pkpsId = objReg.getInt("pkpsid");
                    int pstype = objReg.getInt("pstype");
                    int psislaunched = objReg.getInt("psislaunched");
                    int psisupcoming = objReg.getInt("psisupcoming");
                    int psisactive = objReg.getInt("psisactive");
                    String pstitle = objReg.getString("pstitle");
                    String psdescription = objReg.getString("psdescription");
                    String psgeography = objReg.getString("psgeography");

                    // Insert data into  database
                    try {
                        ContentValues values = new ContentValues();
                        values.put("pkpsid", pkpsId);
                        values.put("pstype", pstype);
                        values.put("psislaunched", psislaunched);
                        values.put("psisupcoming", psisupcoming);
                        values.put("psisactive", psisactive);
                        values.put("pstitle", pstitle);
                        values.put("psdescription", psdescription);
                        values.put("psgeography", psgeography);

                        // Opening and closing a writable database per row makes each insert
                        // independent; a failing row is printed and skipped.
                        SQLiteDatabase db1 = dbHelper.getWritableDatabase();
                        db1.insertWithOnConflict("producttlists", null, values, SQLiteDatabase.CONFLICT_REPLACE);
                        db1.close();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }


        recyclerView = findViewById(R.id.recyclerView);
        recyclerView1 = findViewById(R.id.recyclerView1);
        backArrow = findViewById(R.id.backArrow);
        // The products and adapter fields are reassigned for the second list below, and the first
        // RecyclerView keeps the adapter set on it here.
        products = dbHelper.getProductLists("2");


        adapter = new ProductAdapter(this, products);
        // Vertical orientation with reverseLayout false lists rows top to bottom in the order the
        // helper returns them.
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(adapter);

        products = dbHelper.getProductLists("1");


        adapter = new ProductAdapter(this, products);
        recyclerView1.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recyclerView1.setAdapter(adapter);


        backArrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
