/*
 * onCreate runs in two phases, and the seeding phase must come first. First it seeds the table if
 * it is empty, parsing the "advisor_team" array and inserting one row per element. Then it reads
 * every row into AdvisorTeamItem objects and reduces them to unique headings in first-seen order.
 * Those headings go to AdvisorTeamHeadingAdapter in a vertical RecyclerView. The back arrow uses
 * CloseButtonListener.
 */
package com.dalvelor.madsmaniaadvisor.drawablemenuitem;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.advisor.ui.AdvisorTeamHeadingAdapter;

import app.welteto.MmWelteToHelper;

import com.dalvelor.madsmaniaadvisor.R;

import androidx.appcompat.app.AppCompatActivity;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import menu.CloseButtonListener;

import model.AdvisorTeamItem;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Lists the distinct advisor-team headings. The advisorteam table is seeded from a bundled JSON
 * asset when it holds no rows.
 */
public class About_Advisor_Franchisee_Team extends AppCompatActivity
{
    public RecyclerView recyclerView;
    public MmWelteToHelper dbHelper;
    public List<String> headings;
    public AdvisorTeamHeadingAdapter adapter;
    /**
     * Holds the raw asset text, or null when reading the asset failed.
     */
    public String jsonText;
    public ImageView backArrow;


    @Override
    public void onBackPressed()
    {
        super.onBackPressed();
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about_adviosr_franchisee_team);
        dbHelper = new MmWelteToHelper(this);

        // Seeding happens only while the table holds no rows, so an edited asset never reaches a
        // table that already has data.
        if(dbHelper.isTableEmpty("advisorteam"))
        {
            try
            {
                InputStream is = getApplicationContext().getAssets().open("advisor_team.json");
                // The buffer is sized from available() and filled by one read call, then decoded
                // as UTF-8.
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
                // The whole loop sits inside one JSONException handler. A missing key in any
                // element stops the loop, and rows inserted before it stay in the table.
                JSONObject obj = new JSONObject(jsonText);
                JSONArray arr = obj.getJSONArray("advisor_team");
                for (int i = 0; i < arr.length(); i++)
                {
                    JSONObject objFromJsonFile = arr.getJSONObject(i);
                    int recId = objFromJsonFile.getInt("pkadvisorteamrecid");
                    String heading = objFromJsonFile.getString("advisorheading");
                    String headingPointers = objFromJsonFile.getString("advisorpointer");
                    int infoSn = objFromJsonFile.getInt("infosn");
                    int isActive = objFromJsonFile.getInt("isactive");

                    // An insert failure is printed and the loop moves on to the next element.
                    try
                    {
                        ContentValues cvValues = new ContentValues();
                        cvValues.put("pkadvisorteamrecid", recId);
                        cvValues.put("advisorheading", heading);
                        cvValues.put("advisorpointer", headingPointers);
                        cvValues.put("infosn", infoSn);
                        cvValues.put("isactive", isActive);

                        // A writable database is opened and closed for every element.
                        SQLiteDatabase dbAdvisorTeam = dbHelper.getWritableDatabase();
                        // With CONFLICT_REPLACE, a row that clashes with a uniqueness constraint
                        // replaces the stored row instead of failing.
                        dbAdvisorTeam.insertWithOnConflict("advisorteam", null, cvValues, SQLiteDatabase.CONFLICT_REPLACE);
                        dbAdvisorTeam.close();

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

        headings = new ArrayList<String>();
        recyclerView = findViewById(R.id.recyclerView);
        backArrow = findViewById(R.id.backArrow);

        // All rows are read whatever their isactive value. With no ORDER BY, the row order is the
        // order SQLite returns.
        SQLiteDatabase db = dbHelper.getReadableDatabase();
        ArrayList<AdvisorTeamItem> items = new ArrayList<>();
        Cursor cur = db.rawQuery("SELECT * "
                + " FROM " + "advisorteam", null);

        // getColumnIndex returns -1 for a column the table lacks.
        int recId = cur.getColumnIndex("pkadvisorteamrecid");
        int heading = cur.getColumnIndex("advisorheading");
        int headingPointers = cur.getColumnIndex("advisorpointer");
        int infoSn = cur.getColumnIndex("infosn");
        int isActive = cur.getColumnIndex("isactive");

        // On an empty cursor moveToFirst fails and isAfterLast is already true, so the loop body
        // never runs and items stays empty.
        cur.moveToFirst();
        while (cur.isAfterLast() == false)
        {
            int recordId = cur.getInt(recId);
            String advisorteamheading = cur.getString(heading);
            String pointers = cur.getString(headingPointers);
            int info = cur.getInt(infoSn);
            int active = cur.getInt(isActive);

            AdvisorTeamItem recObj = new AdvisorTeamItem(recordId,
                    advisorteamheading,
                    pointers,
                    info,
                    active);

            items.add(recObj);
            cur.moveToNext();
        }
        cur.close();

        // Keeps the first occurrence of each heading. Rows headed A, B, A give the list [A, B].
        // contains is a linear scan, so the cost grows with the square of the row count.
        if(items.size() > 0)
        {
            for (AdvisorTeamItem item : items)
            {
                String adHead = item.heading;
                if(headings.contains(adHead))
                {

                }
                else
                {
                    headings.add(adHead);
                }

            }
        }

        // The adapter gets only heading strings. Pointers, infosn and isactive are not passed on.
        adapter = new AdvisorTeamHeadingAdapter(this, headings);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(adapter);

        backArrow.setOnClickListener(new CloseButtonListener(this));

    }
}
