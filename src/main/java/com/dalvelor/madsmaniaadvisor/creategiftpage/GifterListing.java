/*
 * Lists the saved gifts for the current gym. onCreate queries the gifter table for rows whose
 * gifterGymId equals the gym id in AdvisorPrefs and whose isActive is '1', turns each row into a
 * GifterItem and shows them in a vertical RecyclerView. When no row matches, it shows the no-data
 * layout instead. PreviewPage.shareApp inserts such rows with isActive "1". The back button gets
 * two GifterListingClickListener instances; setOnClickListener keeps only the last one, with code
 * 1.
 */
package com.dalvelor.madsmaniaadvisor.creategiftpage;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.welteto.GifterDbHelper;

import app.nav.GifterItem;
import app.nav.GifterListingAdapter;
import app.nav.GifterListingClickListener;

import base.BaseActivity;

import com.dalvelor.madsmaniaadvisor.R;

import prefs.AdvisorPrefs;

import java.util.ArrayList;
import java.util.List;

public class GifterListing extends BaseActivity {

    public static final int DEFAULT_CODE = 0;

    public ImageView backButton;
    public TextView headerText;
    public RecyclerView gifterList;
    public LinearLayout noDataLayout;

    public GifterListingAdapter adapter;
    public List<GifterItem> gifters;
    public GifterDbHelper dbHelper;

    @Override
    public void onBackPressed(){
        super.onBackPressed();
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.gifter_listing);

        dbHelper     = new GifterDbHelper(getApplicationContext());
        gifterList   = findViewById(R.id.certRecyclerView);
        backButton   = findViewById(R.id.imgbackbtn);
        headerText   = findViewById(R.id.txtheader);
        noDataLayout = findViewById(R.id.lnrNoData);

        headerText.setText("Gifter");

        // Go Back
        backButton.setOnClickListener(new GifterListingClickListener(this, 0));

            gifters = new ArrayList<>();

            // Read the active gifts of this gym
            String gymId = AdvisorPrefs.getGymId(getApplicationContext());
            ArrayList<GifterItem> list = new ArrayList<>();
            SQLiteDatabase readableDatabase = dbHelper.getReadableDatabase();
            // String.valueOf binds the text "null" for a null gym id instead of throwing. isActive
            // is compared as the text '1', the same string PreviewPage stores.
            Cursor cursor = readableDatabase.rawQuery("SELECT *  FROM gifter WHERE gifterGymId = ? AND isActive = '1'",
                    new String[]{String.valueOf(gymId)});
            // Column indexes are looked up once, before the loop, and reused for every row.
            int gymIdIndex          = cursor.getColumnIndex("gifterGymId");
            int salutationIndex     = cursor.getColumnIndex("salutation");
            int messageIndex        = cursor.getColumnIndex("message");
            int dateCreatedIndex    = cursor.getColumnIndex("dateCreated");
            int imagePathIndex      = cursor.getColumnIndex("imagePath");
            int isActiveIndex       = cursor.getColumnIndex("isActive");
            int closingSentenceIndex = cursor.getColumnIndex("closingSentence");
            // On an empty result moveToFirst leaves the cursor after the last row, so the loop
            // body never runs and list stays empty.
            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {
                String rowGymId          = cursor.getString(gymIdIndex);
                String rowSalutation     = cursor.getString(salutationIndex);
                String rowMessage        = cursor.getString(messageIndex);
                String rowDateCreated    = cursor.getString(dateCreatedIndex);
                String rowImagePath      = cursor.getString(imagePathIndex);
                String rowIsActive       = cursor.getString(isActiveIndex);
                String rowClosingSentence = cursor.getString(closingSentenceIndex);
                // The constructor takes message before salutation, unlike the read order above:
                // gym id, message, salutation, closing sentence, image path, date created, active
                // flag.
                list.add(new GifterItem(rowGymId, rowMessage, rowSalutation, rowClosingSentence, rowImagePath, rowDateCreated, rowIsActive));
                cursor.moveToNext();
            }
            cursor.close();
            // Cursor and database are closed before the views are filled, since every value has
            // already been copied into list.
            readableDatabase.close();

            gifters = list;
            // With no rows, the RecyclerView is given neither an adapter nor a layout manager.
            if (gifters.size() == 0) {
                noDataLayout.setVisibility(View.VISIBLE);
            }else{
                adapter = new GifterListingAdapter(gifters, this);
                gifterList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
                gifterList.setAdapter(adapter);
            }

        // Back Button
        backButton.setOnClickListener(new GifterListingClickListener(this, 1));
    }




    public void ok(View view) {
        finish();
    }
}
