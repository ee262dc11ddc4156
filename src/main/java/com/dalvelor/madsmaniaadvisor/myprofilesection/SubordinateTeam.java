/*
 * Lists the advisor's team from the local advisorTeam table. onCreate binds the header and back
 * image, then reads every row through a raw query on a readable database from AdvisorTeamDbHelper.
 * Each row becomes a TeamMember, and the cursor and database are closed before any list view is
 * set up. If no row was read, only the no-data layout is made visible; otherwise a vertical
 * RecyclerView gets a TeamMemberAdapter over the rows. Nothing reloads after onCreate, so the list
 * reflects the table as it was when the screen opened.
 */
package com.dalvelor.madsmaniaadvisor.myprofilesection;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalvelor.madsmaniaadvisor.R;

import app.advisor.ui.TeamMemberAdapter;

import app.welteto.AdvisorTeamDbHelper;

import app.nav.NavClickListener;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.List;

import model.TeamMember;

public class SubordinateTeam extends AppCompatActivity {

    public RecyclerView recyclerView;
    /**
     * Replaced by the freshly built list once the query has been read.
     */
    public List<TeamMember> teamList;
    /**
     * Stays null when the table has no rows, because it is created only in the non-empty branch.
     */
    public TeamMemberAdapter adapter;
    public LinearLayout noDataLayout;
    public AdvisorTeamDbHelper database;
    public TextView headerView;
    public ImageView backImage;

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // finish() closes the screen after the default back handling.
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.sub_ordinate_team);
        recyclerView = findViewById(R.id.rcvPaymentList);
        teamList = new ArrayList<>();
        database = new AdvisorTeamDbHelper(getApplicationContext());
        headerView = findViewById(R.id.txtheader);
        backImage = findViewById(R.id.imgbackbtn);
        EditText supervisorTypeInput = findViewById(R.id.etxSupervisorType);
        EditText supervisorNameInput = findViewById(R.id.etxSuperVisorName);
        EditText gymIdInput = findViewById(R.id.extSupervisorGymId);
        noDataLayout = findViewById(R.id.lnrNoData);
       Button okButton = findViewById(R.id.btn_ok);
        headerView.setText("Team");
       // Back-image clicks are handled by a NavClickListener given this activity.
       backImage.setOnClickListener(new NavClickListener(this));
        List<TeamMember> data = new ArrayList<>();
        SQLiteDatabase readableDatabase = database.getReadableDatabase();
        // Reads every column of every row. The query has no ORDER BY, so rows come in whatever
        // order SQLite returns them.
        Cursor cursor = readableDatabase.rawQuery("SELECT *  FROM advisorTeam", null);
        // Column positions are looked up once by name. getColumnIndex returns -1 for a name the
        // table lacks, so these strings must match the table's column names exactly.
        int supervisorGymIdColumn = cursor.getColumnIndex("sugymid");
        int advisorNameColumn = cursor.getColumnIndex("advname");
        int advisorGymIdColumn = cursor.getColumnIndex("advGymId");
        int advisorCityColumn = cursor.getColumnIndex("advisorcity");
        int supervisorNameColumn = cursor.getColumnIndex("suname");
        int advisorEmailColumn = cursor.getColumnIndex("advsioremailid");
        int teamIdColumn = cursor.getColumnIndex("pkTeamId");
        int supervisorMobileColumn = cursor.getColumnIndex("sumobile");
        int supervisorEmailColumn = cursor.getColumnIndex("suemail");
        int supervisorCityColumn = cursor.getColumnIndex("sucity");
        int advisorCountryColumn = cursor.getColumnIndex("advisorcountry");
        int supervisorCountryColumn = cursor.getColumnIndex("sucountry");
        int bdpGymIdColumn = cursor.getColumnIndex("bdgymid");
        int advisorMobileColumn = cursor.getColumnIndex("advisorMobile");
        int bdpNameColumn = cursor.getColumnIndex("bdpname");
        int bdpMobileColumn = cursor.getColumnIndex("bdpmobile");
        int bdpEmailColumn = cursor.getColumnIndex("bdpemailid");
        int bdpCityColumn = cursor.getColumnIndex("bdpcity");
        int bdpCountryColumn = cursor.getColumnIndex("bdpcountry");
        int tpGymIdColumn = cursor.getColumnIndex("tpgymid");
        int tpNameColumn = cursor.getColumnIndex("tpname");
        int tpMobileColumn = cursor.getColumnIndex("tpmobile");
        int tpEmailColumn = cursor.getColumnIndex("tpemailid");
        int tpCityColumn = cursor.getColumnIndex("tpcity");
        int tpCountryColumn = cursor.getColumnIndex("tpcountry");
        int advisorTypeColumn = cursor.getColumnIndex("advType");
        // On an empty table moveToFirst finds no row and isAfterLast is already true, so the loop
        // adds nothing.
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            // Constructor arguments are positional: team id, advType, then gym id, name, mobile,
            // email, city and country for each of the adv, su, bdp and tp groups, all read as
            // strings.
            data.add(new TeamMember(cursor.getString(teamIdColumn), cursor.getString(advisorTypeColumn),
                    cursor.getString(advisorGymIdColumn), cursor.getString(advisorNameColumn),
                    cursor.getString(advisorMobileColumn), cursor.getString(advisorEmailColumn),
                    cursor.getString(advisorCityColumn), cursor.getString(advisorCountryColumn),
                    cursor.getString(supervisorGymIdColumn), cursor.getString(supervisorNameColumn),
                    cursor.getString(supervisorMobileColumn), cursor.getString(supervisorEmailColumn),
                    cursor.getString(supervisorCityColumn), cursor.getString(supervisorCountryColumn),
                    cursor.getString(bdpGymIdColumn), cursor.getString(bdpNameColumn),
                    cursor.getString(bdpMobileColumn), cursor.getString(bdpEmailColumn),
                    cursor.getString(bdpCityColumn), cursor.getString(bdpCountryColumn),
                    cursor.getString(tpGymIdColumn), cursor.getString(tpNameColumn),
                    cursor.getString(tpMobileColumn), cursor.getString(tpEmailColumn),
                    cursor.getString(tpCityColumn), cursor.getString(tpCountryColumn)));
            cursor.moveToNext();
        }
        // Closed right after the loop. Every value has already been copied into TeamMember
        // strings, so the adapter never needs the cursor.
        cursor.close();
        readableDatabase.close();
       teamList=data;
       // With no rows the RecyclerView gets no adapter or layout manager, and only the no-data
       // layout is shown.
       if(data.size()==0){
           noDataLayout.setVisibility(View.VISIBLE);
       }
       else{
           adapter = new TeamMemberAdapter(getApplicationContext(), teamList);
           // Vertical and not reversed, so rows appear in the order they were read.
           LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
           recyclerView.setLayoutManager(layoutManager);
           recyclerView.setAdapter(adapter);

       }

    }
}
