/*
 * Lists the lead and job messages stored in the local leaddsJobTab table. onCreate reads every row
 * through LeadsJobDbHelper in one pass and turns each row into a LeadItem. It then either shows
 * the no-data panel or binds the rows to a vertical RecyclerView through LeadsAdapter. The query
 * runs synchronously inside onCreate, and the database is closed before the adapter is built, so
 * the adapter works only with the copied LeadItem objects.
 */
package com.dalvelor.madsmaniaadvisor.dashboardmodule;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalvelor.madsmaniaadvisor.R;

import androidx.appcompat.app.AppCompatActivity;

import app.advisor.ui.LeadsAdapter;
import app.welteto.LeadsJobDbHelper;
import app.nav.NavClickListener;
import model.LeadItem;

import java.util.ArrayList;
import java.util.List;

public class AdvisorLeadsOrJob extends AppCompatActivity {

    public TextView header;
    public ImageView backButton;

    public RecyclerView leadsList;
    public LeadsJobDbHelper dbHelper;
    /**
     * Replaced outright by the list read in onCreate; the initial empty list only exists until the
     * query has finished.
     */
    public List<LeadItem> leads;
    public LinearLayout noDataLayout;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_leads);

        dbHelper = new LeadsJobDbHelper(getApplicationContext());
        leads = new ArrayList<>();

        leadsList = findViewById(R.id.rcvLeads);
        noDataLayout = findViewById(R.id.lnrNoData);

        // Read every stored lead / job message
        ArrayList<LeadItem> leadList = new ArrayList<>();
        SQLiteDatabase database = dbHelper.getReadableDatabase();
        Cursor cursor = database.rawQuery("SELECT *  FROM leaddsJobTab", null);
        // Column indexes are looked up once by name, before iterating. getColumnIndex returns -1
        // for a name the table lacks, and getString(-1) then throws, so these names must match the
        // table's column names exactly.
        int msgDateIndex = cursor.getColumnIndex("msgdate");
        int gymIdIndex = cursor.getColumnIndex("advsiorgymid");
        int leadIdIndex = cursor.getColumnIndex("pkAdvisorLidsId");
        int leadOrJobIndex = cursor.getColumnIndex("leadorjob");
        int msgFromIndex = cursor.getColumnIndex("msgfrom");
        int advisorNameIndex = cursor.getColumnIndex("advsiorname");
        int headlineIndex = cursor.getColumnIndex("msgheadline");
        int detailsIndex = cursor.getColumnIndex("msgdetails");
        int remarks1Index = cursor.getColumnIndex("msgremarks1");
        int remarks2Index = cursor.getColumnIndex("msgremarks2");
        int flag1Index = cursor.getColumnIndex("msgFlag1");
        int flag2Index = cursor.getColumnIndex("msgFlag2");
        // On an empty cursor, moveToFirst leaves it after the last row, so the loop body never
        // runs and leadList stays empty, which leads to the no-data panel below.
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            String msgDate = cursor.getString(msgDateIndex);
            String gymId = cursor.getString(gymIdIndex);
            String leadId = cursor.getString(leadIdIndex);
            String leadOrJob = cursor.getString(leadOrJobIndex);
            String msgFrom = cursor.getString(msgFromIndex);
            String advisorName = cursor.getString(advisorNameIndex);
            String headline = cursor.getString(headlineIndex);
            String details = cursor.getString(detailsIndex);
            String remarks1 = cursor.getString(remarks1Index);
            String remarks2 = cursor.getString(remarks2Index);
            String flag1 = cursor.getString(flag1Index);
            String flag2 = cursor.getString(flag2Index);
            // Arguments follow LeadItem's constructor order, not the order of the reads above: the
            // lead id comes first, then gym id, advisor name and lead-or-job.
            leadList.add(new LeadItem(leadId, gymId, advisorName, leadOrJob, msgDate, msgFrom, headline, details,
                    remarks1, remarks2, flag1, flag2));
            cursor.moveToNext();
        }
        // Cursor and database are closed as soon as the rows are copied, so no connection stays
        // open while the screen is shown.
        cursor.close();
        database.close();
        leads = leadList;

        // With no rows, the RecyclerView gets no layout manager or adapter, and only the no-data
        // layout is made visible.
        if(leads.size()==0){
            noDataLayout.setVisibility(View.VISIBLE);
        }else{
            // Tells the RecyclerView that changes to the adapter's contents do not change its own
            // size, so it can skip relayout on such changes.
            leadsList.setHasFixedSize(true);
            RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
            leadsList.setLayoutManager(layoutManager);

            LeadsAdapter adapter = new LeadsAdapter(AdvisorLeadsOrJob.this, leads);
            leadsList.setAdapter(adapter);
        }

        header = findViewById(R.id.txtheader);
        backButton = findViewById(R.id.imgbackbtn);
        header.setText("Leads & Job");
        // The back button's NavClickListener receives this activity.
        backButton.setOnClickListener(new NavClickListener(this));

    }
}
