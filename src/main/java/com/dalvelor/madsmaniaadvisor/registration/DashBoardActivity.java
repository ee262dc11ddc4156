package com.dalvelor.madsmaniaadvisor.registration;

import android.app.AlertDialog;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.navigation.NavigationView;
import com.dalvelor.madsmaniaadvisor.R;

import app.account.DashboardNavListener;

import app.nav.PlaceholderClickListener;

import prefs.AdvisorPrefs;

/**
 * Home screen that fills the drawer header with the advisor's ID, name and photo, and sends each
 * option tile to DashboardNavListener with an integer code.
 */
public class DashBoardActivity extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener {
    public static final int DEFAULT_INDEX = 0;
    public Toolbar toolbar;
    public LinearLayout option1Layout, option2Layout, option3Layout, option4Layout,
            settingsLayout, analysisLayout, messageLayout, profileLayout;
    public TextView userNameText, gymIdText;
    public ImageView profileImage;


    @Override
    public void onBackPressed() {
        DrawerLayout drawerLayout = findViewById(R.id.drawer_layout);
        if (drawerLayout.isDrawerOpen(GravityCompat.START)) {
            drawerLayout.closeDrawer(GravityCompat.START);
        } else if (drawerLayout.isDrawerOpen(GravityCompat.END)) {
            drawerLayout.closeDrawer(GravityCompat.END);
        } else {
            finishAffinity();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dash_board);

        toolbar = findViewById(R.id.toolbar);
        option3Layout = findViewById(R.id.option3);
        option2Layout = findViewById(R.id.option2);
        option1Layout = findViewById(R.id.option1);
        option4Layout = findViewById(R.id.option4);
        settingsLayout = findViewById(R.id.lnrSettings);
        analysisLayout = findViewById(R.id.lnrAnalysis);
        AlertDialog.Builder builder2 = new AlertDialog.Builder(
                getApplicationContext());
        AlertDialog alertDialog3 = builder2.create();
        FrameLayout frame_ad = findViewById(R.id.ad_layout);
        messageLayout = findViewById(R.id.lnrMsg);
        profileLayout = findViewById(R.id.lnrProfile);
        // The action bar is set up only when the layout has a toolbar. The drawer toggle below is
        // still given the toolbar, even when it is null.
        if(toolbar!=null) {
            setSupportActionBar(toolbar);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            getSupportActionBar().setHomeButtonEnabled(false);
            toolbar.setNavigationOnClickListener(new DashboardNavListener(this, 0));
        }


        DrawerLayout navigationDrawer = findViewById(R.id.drawer_layout);
        ActionBarDrawerToggle drawerToggle = new ActionBarDrawerToggle(DashBoardActivity.this, navigationDrawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        // syncState makes the toggle's indicator match the drawer's current open or closed state.
        drawerToggle.syncState();
        NavigationView navigation = findViewById(R.id.nav_view);
        View headerView = navigation.getHeaderView(0);
        userNameText = headerView.findViewById(R.id.txtUserName);
        profileImage = headerView.findViewById(R.id.proImage);
        gymIdText = headerView.findViewById(R.id.txtGymID);
        navigation.setNavigationItemSelectedListener(this);
        // The stored ID gets a fixed prefix, so an ID of 42 shows as "Advisor ID-42".
        gymIdText.setText("Advisor ID-" + AdvisorPrefs.getAdvisorId(getApplicationContext()));
        userNameText.setText(AdvisorPrefs.getAdvisorName(getApplicationContext()));
        String imagePath = AdvisorPrefs.getProfileImagePath(getApplicationContext());
        // A stored path of "imgProfiles" (compared ignoring case) means no photo file exists, so
        // the layout's default image stays.
        if (!imagePath.equalsIgnoreCase("imgProfiles")) {
            Bitmap bitmap = BitmapFactory.decodeFile("" + imagePath);
            profileImage.setImageBitmap(bitmap);
        }
        // Codes 1 to 7 pick the tile's destination and code 0 is used by the toolbar's navigation
        // button. Settings uses the shared OPEN_DASHBOARD listener instead of a code.
        option1Layout.setOnClickListener(new DashboardNavListener(this, 1));
        option2Layout.setOnClickListener(new DashboardNavListener(this, 2));
        option3Layout.setOnClickListener(new DashboardNavListener(this, 3));
        option4Layout.setOnClickListener(new DashboardNavListener(this, 4));
        settingsLayout.setOnClickListener(PlaceholderClickListener.OPEN_DASHBOARD);
        analysisLayout.setOnClickListener(new DashboardNavListener(this, 5));
        messageLayout.setOnClickListener(new DashboardNavListener(this, 6));
        profileLayout.setOnClickListener(new DashboardNavListener(this, 7));


    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        return false;
    }

}
