/*
 * onCreate opens the social initiatives list, seeding its table first when needed. It checks
 * whether the socialinit table has any row and, if not, fills it from the "socialinit" array in a
 * bundled JSON asset. It then reloads every row into ProductItem objects and shows them through
 * ProductListAdapter in a vertical RecyclerView. The JSON keys socialinitheading and
 * socialinitpointers are stored in the columns socialheading and socialpointers. The back arrow
 * and system back both leave the screen.
 */
package com.dalvelor.madsmaniaadvisor.drawablemenuitem;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.advisor.ui.ProductListAdapter;

import app.welteto.MmWelteToHelper;

import app.nav.NavClickListener;

import com.dalvelor.madsmaniaadvisor.R;

import androidx.appcompat.app.AppCompatActivity;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import model.ProductItem;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class About_Social_Initiatives extends AppCompatActivity
{

    public RecyclerView recyclerView;

    public MmWelteToHelper dbHelper;

    public List<ProductItem> initiatives;

    public ProductListAdapter adapter;

    public ImageView backArrow;


    public String jsonText;

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about_social_initiatives);

        dbHelper = new MmWelteToHelper(this);

        // c starts as null so the finally block can reach it. It is assigned only by the query.
        Cursor c = null;
        SQLiteDatabase db = dbHelper.getReadableDatabase();

        boolean check;
        try
        {
            c = db.query(
                    "socialinit",  // The table to query
                    null,            // The array of columns to return (pass null to get all)
                    null,             // The columns for the WHERE clause
                    null,         // The values for the WHERE clause
                    null,                   // don't group the rows
                    null,                   // don't filter by row groups
                    null               // The sort order
            );
            // The && chain short-circuits: moveToFirst is called only on a non-null cursor, and
            // the count check only after a first row was reached.
            check = c != null && c.moveToFirst() && c.getCount() != 0;
        }
        finally
        {
            // The probe cursor and database are closed here. The list query later reopens a
            // readable database.
            c.close();
            db.close();
        }

        // Seeding runs only when the probe found no row. A table that already has rows never
        // re-reads the asset.
        if (!check)
        {
            try
            {
                InputStream is = getApplicationContext().getAssets().open("socialinit.json");
                int size = is.available();
                byte[] buffer = new byte[size];
                is.read(buffer);
                is.close();
                jsonText = new String(buffer, StandardCharsets.UTF_8);
            }
            catch (IOException ex)
            {
                ex.printStackTrace();
                jsonText = null;
            }

            try
            {
                // A missing key in any element throws out of the whole loop, so the rest of the
                // array is skipped and earlier inserts stay.
                JSONObject obj = new JSONObject(jsonText);
                JSONArray arr = obj.getJSONArray("socialinit");
                for (int i = 0; i < arr.length(); i++)
                {
                    JSONObject objFromJsonFile = arr.getJSONObject(i);
                    int exId = objFromJsonFile.getInt("pksocialinitid");
                    String socialHeading = objFromJsonFile.getString("socialinitheading");
                    String socialHeadingPointers = objFromJsonFile.getString("socialinitpointers");
                    int infoSn = objFromJsonFile.getInt("infosn");
                    int isActive = objFromJsonFile.getInt("isactive");

                    try
                    {
                        ContentValues cvValues = new ContentValues();
                        cvValues.put("pksocialinitid", exId);
                        // The JSON key socialinitheading is stored under the column name
                        // socialheading. The list and detail screens read that column name back.
                        cvValues.put("socialheading", socialHeading);
                        cvValues.put("socialpointers", socialHeadingPointers);
                        cvValues.put("infosn", infoSn);
                        cvValues.put("isactive", isActive);

                        SQLiteDatabase dbSocialInit = dbHelper.getWritableDatabase();
                        // CONFLICT_REPLACE overwrites a row that clashes with a uniqueness
                        // constraint instead of failing the insert. Each element opens and closes
                        // its own writable database.
                        dbSocialInit.insertWithOnConflict("socialinit", null, cvValues, SQLiteDatabase.CONFLICT_REPLACE);
                        dbSocialInit.close();

                    }
                    catch (Exception e)
                    {
                        e.printStackTrace();
                    }
                }

            }
            catch (JSONException e)
            {
                e.printStackTrace();
            }
        }
        initiatives = new ArrayList<ProductItem>();
        recyclerView = findViewById(R.id.recyclerView);
        backArrow = findViewById(R.id.backArrow);
        db = dbHelper.getReadableDatabase();
        ArrayList<ProductItem> items = new ArrayList<ProductItem>();
        // Every row is loaded, including those with isactive 0, in the order SQLite returns them.
        Cursor cur = db.rawQuery("SELECT * FROM socialinit", null);

        int exId = cur.getColumnIndex("pksocialinitid");
        int socialHeading = cur.getColumnIndex("socialheading");
        int socialHeadingPointers = cur.getColumnIndex("socialpointers");
        int infoSn = cur.getColumnIndex("infosn");
        int isActive = cur.getColumnIndex("isactive");

        // An empty cursor leaves isAfterLast true after moveToFirst, so items stays empty and the
        // list shows nothing.
        cur.moveToFirst();
        while (cur.isAfterLast() == false)
        {
            int recId = cur.getInt(exId);
            String heading = cur.getString(socialHeading);
            String pointers = cur.getString(socialHeadingPointers);
            int info = cur.getInt(infoSn);
            int active = cur.getInt(isActive);

            ProductItem recObj = new ProductItem(recId, heading, pointers, info, active);
            items.add(recObj);
            cur.moveToNext();
        }
        cur.close();

        // initiatives and the adapter share this same list object, so changes through one are seen
        // by the other.
        initiatives = items;

        adapter = new ProductListAdapter(this, items);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(adapter);

        backArrow.setOnClickListener(new NavClickListener(this));
    }

    @Override
    public void onBackPressed()
    {
        super.onBackPressed();
        finish();
    }
}
