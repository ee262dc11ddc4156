/*
 * Shows the social initiative rows whose socialheading exactly matches the "heading" intent extra,
 * and uses that heading as the screen title. Matching rows become ProductItem objects that go to
 * SocialInitiativeDetailAdapter in a vertical RecyclerView. The back arrow and system back both
 * leave the screen.
 */
package com.dalvelor.madsmaniaadvisor.drawablemenuitem;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.advisor.ui.SocialInitiativeDetailAdapter;

import app.welteto.MmWelteToHelper;

import app.nav.NavClickListener;

import com.dalvelor.madsmaniaadvisor.R;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.List;

import model.ProductItem;

public class About_Social_Initiatives_Detail extends AppCompatActivity
{

    public RecyclerView recyclerView;

    public TextView headerTitle;

    public MmWelteToHelper dbHelper;

    public List<ProductItem> initiatives;

    public SocialInitiativeDetailAdapter adapter;

    public ImageView backArrow;

    public String heading = "";


    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about_social_initiatives_detail);
        recyclerView = findViewById(R.id.recyclerView);
        headerTitle = findViewById(R.id.header_title);
        backArrow = findViewById(R.id.backArrow);

        // An absent extra gives null. String.valueOf then turns it into the text "null", and the
        // query looks for that literal heading.
        heading = getIntent().getStringExtra("heading");
        initiatives = new ArrayList<ProductItem>();
        dbHelper = new MmWelteToHelper(this);

        headerTitle.setText(heading);
        SQLiteDatabase db = dbHelper.getReadableDatabase();

        ArrayList<ProductItem> items = new ArrayList<ProductItem>();
        // the heading is passed as a bound argument rather than spliced into the SQL
        Cursor cur = db.rawQuery("SELECT * " +
                " FROM socialinit" +
                " WHERE socialheading" +
                " = ?", new String[]{String.valueOf(heading)});

        // Column indices are looked up once and reused for every row. A missing column gives -1.
        int exId = cur.getColumnIndex("pksocialinitid");
        int socialHeading = cur.getColumnIndex("socialheading");
        int socialHeadingPointers = cur.getColumnIndex("socialpointers");
        int infoSn = cur.getColumnIndex("infosn");
        int isActive = cur.getColumnIndex("isactive");

        // A heading that matches no row gives an empty cursor, so the loop is skipped and the list
        // is empty.
        cur.moveToFirst();
        while (cur.isAfterLast() == false)
        {
            int recId = cur.getInt(exId);
            // This local shadows the heading field. Under SQLite's default case-sensitive text
            // comparison it equals the requested heading.
            String heading = cur.getString(socialHeading);
            String pointers = cur.getString(socialHeadingPointers);
            int info = cur.getInt(infoSn);
            int active = cur.getInt(isActive);

            ProductItem recObj = new ProductItem(recId, heading, pointers, info, active);

            items.add(recObj);
            cur.moveToNext();
        }
        cur.close();

        // initiatives and the adapter hold the same list object.
        initiatives = items;

        adapter = new SocialInitiativeDetailAdapter(this, items);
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
