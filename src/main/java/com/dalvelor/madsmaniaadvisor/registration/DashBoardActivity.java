/*
 * Shows the advisor's home dashboard: a toolbar with a drawer toggle, a navigation drawer whose
 * header shows the advisor ID, name and profile picture read from AdvisorPrefs, and a set of
 * tappable tiles. onCreate binds the views and gives each tile a DashboardNavListener carrying its
 * own index. Drawer menu taps go through onNavigationItemSelected, which looks up the target
 * screen in the static DRAWER_SCREENS table and starts it. A back press closes whichever drawer is
 * open before it lets the user leave.
 */
package com.dalvelor.madsmaniaadvisor.registration;

import android.app.AlertDialog;
import android.content.Intent;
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
import com.dalvelor.madsmaniaadvisor.creategiftpage.CreateGiftPage;
import com.dalvelor.madsmaniaadvisor.creategiftpage.GifterListing;
import com.dalvelor.madsmaniaadvisor.dashboardmodule.LinkGifter;
import com.dalvelor.madsmaniaadvisor.dashboardmodule.MyProductKeyReceipts;
import com.dalvelor.madsmaniaadvisor.dashboardmodule.PlanPage;
import com.dalvelor.madsmaniaadvisor.dashboardmodule.ProductKeyDetails;
import com.dalvelor.madsmaniaadvisor.digitalbusinesscard.Digital_Business_Card;
import com.dalvelor.madsmaniaadvisor.drawablemenuitem.AboutUs;
import com.dalvelor.madsmaniaadvisor.drawablemenuitem.AppSubscription;
import com.dalvelor.madsmaniaadvisor.drawablemenuitem.Contact_Us;
import com.dalvelor.madsmaniaadvisor.drawablemenuitem.FAQ_Activity;
import com.dalvelor.madsmaniaadvisor.drawablemenuitem.OfferAndPromotions;
import com.dalvelor.madsmaniaadvisor.drawablemenuitem.Offers_And_Products;
import com.dalvelor.madsmaniaadvisor.drawablemenuitem.PrivacyPolicy;
import com.dalvelor.madsmaniaadvisor.drawablemenuitem.Product_List;
import com.dalvelor.madsmaniaadvisor.drawablemenuitem.SubscriptionPage;
import com.dalvelor.madsmaniaadvisor.drawablemenuitem.TermOfUse;
import com.dalvelor.madsmaniaadvisor.drawablemenuitem.Terms_and_condition;
import com.dalvelor.madsmaniaadvisor.myprofilesection.MyPlan;

import java.util.HashMap;
import java.util.Map;

import app.account.DashboardNavListener;

import app.nav.PlaceholderClickListener;

import prefs.AdvisorPrefs;

public class DashBoardActivity extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener {
    public static final int DEFAULT_INDEX = 0;
    public Toolbar toolbar;
    /**
     * These views are assigned in onCreate and stay null until then.
     */
    public LinearLayout option1Layout, option2Layout, option3Layout, option4Layout,
            settingsLayout, analysisLayout, messageLayout, profileLayout;
    public TextView userNameText, gymIdText;
    public ImageView profileImage;
    // The drawer's menu items (res/menu/activity_dash_board_drawer) and the screen each one opens.
    public static final Map<Integer, Class<?>> DRAWER_SCREENS = new HashMap<>();
    static {
        // Keys are menu item ids and values are activity classes. A second put with the same id
        // would replace the first class, so each id appears here once.
        DRAWER_SCREENS.put(R.id.nav_product_key_details, ProductKeyDetails.class);
        DRAWER_SCREENS.put(R.id.nav_product_key_receipts, MyProductKeyReceipts.class);
        DRAWER_SCREENS.put(R.id.nav_plan_page, PlanPage.class);
        DRAWER_SCREENS.put(R.id.nav_my_plan, MyPlan.class);
        DRAWER_SCREENS.put(R.id.nav_digital_business_card, Digital_Business_Card.class);
        DRAWER_SCREENS.put(R.id.nav_create_gift, CreateGiftPage.class);
        DRAWER_SCREENS.put(R.id.nav_gifter_listing, GifterListing.class);
        DRAWER_SCREENS.put(R.id.nav_link_gifter, LinkGifter.class);
        DRAWER_SCREENS.put(R.id.nav_product_list, Product_List.class);
        DRAWER_SCREENS.put(R.id.nav_offers_and_products, Offers_And_Products.class);
        DRAWER_SCREENS.put(R.id.nav_offer_and_promotions, OfferAndPromotions.class);
        DRAWER_SCREENS.put(R.id.nav_subscription_page, SubscriptionPage.class);
        DRAWER_SCREENS.put(R.id.nav_app_subscription, AppSubscription.class);
        DRAWER_SCREENS.put(R.id.nav_faq, FAQ_Activity.class);
        DRAWER_SCREENS.put(R.id.nav_contact_us, Contact_Us.class);
        DRAWER_SCREENS.put(R.id.nav_about_us, AboutUs.class);
        DRAWER_SCREENS.put(R.id.nav_privacy_policy, PrivacyPolicy.class);
        DRAWER_SCREENS.put(R.id.nav_term_of_use, TermOfUse.class);
        DRAWER_SCREENS.put(R.id.nav_terms_and_condition, Terms_and_condition.class);
        // TermsAndConditionsActivity is in this package, so it needs no import.
        DRAWER_SCREENS.put(R.id.nav_app_terms, TermsAndConditionsActivity.class);
    }


    @Override
    public void onBackPressed() {
        // The start drawer is checked before the end drawer, so one back press closes at most one
        // drawer.
        DrawerLayout drawerLayout = findViewById(R.id.drawer_layout);
        if (drawerLayout.isDrawerOpen(GravityCompat.START)) {
            drawerLayout.closeDrawer(GravityCompat.START);
        } else if (drawerLayout.isDrawerOpen(GravityCompat.END)) {
            drawerLayout.closeDrawer(GravityCompat.END);
        } else {
            // With no drawer open, finishAffinity finishes this activity and the activities below
            // it in the task that share its affinity, so back does not return to the login
            // screens.
            finishAffinity();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before any findViewById below, or every lookup returns null.
        setContentView(R.layout.activity_dash_board);

        toolbar = findViewById(R.id.toolbar);
        option3Layout = findViewById(R.id.option3);
        option2Layout = findViewById(R.id.option2);
        option1Layout = findViewById(R.id.option1);
        option4Layout = findViewById(R.id.option4);
        settingsLayout = findViewById(R.id.lnrSettings);
        analysisLayout = findViewById(R.id.lnrAnalysis);
        AlertDialog.Builder builder = new AlertDialog.Builder(
                getApplicationContext());
        AlertDialog alertDialog = builder.create();
        FrameLayout frame_ad = findViewById(R.id.ad_layout);
        messageLayout = findViewById(R.id.lnrMsg);
        profileLayout = findViewById(R.id.lnrProfile);
        // getSupportActionBar only returns a bar after setSupportActionBar, so this block runs
        // only when the layout has a toolbar. The toolbar's navigation icon is handled by
        // DashboardNavListener with index 0.
        if(toolbar!=null) {
            setSupportActionBar(toolbar);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            getSupportActionBar().setHomeButtonEnabled(false);
            toolbar.setNavigationOnClickListener(new DashboardNavListener(this, 0));
        }


        DrawerLayout navigationDrawer = findViewById(R.id.drawer_layout);
        // The toggle links the drawer to the toolbar icon. Adding it as a drawer listener lets the
        // icon follow the drawer as it slides, and syncState sets the icon to match the drawer's
        // current state.
        ActionBarDrawerToggle drawerToggle = new ActionBarDrawerToggle(DashBoardActivity.this, navigationDrawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        navigationDrawer.addDrawerListener(drawerToggle);
        drawerToggle.syncState();
        NavigationView navigation = findViewById(R.id.nav_view);
        // Index 0 is the first header view inflated by the NavigationView. The name, ID and image
        // views live inside it, not in the activity layout.
        View headerView = navigation.getHeaderView(0);
        userNameText = headerView.findViewById(R.id.txtUserName);
        profileImage = headerView.findViewById(R.id.proImage);
        gymIdText = headerView.findViewById(R.id.txtGymID);
        // Registering this activity routes every drawer menu tap to onNavigationItemSelected.
        navigation.setNavigationItemSelectedListener(this);
        // For example, a stored ID of A12 is shown as "Advisor ID-A12".
        gymIdText.setText("Advisor ID-" + AdvisorPrefs.getAdvisorId(getApplicationContext()));
        userNameText.setText(AdvisorPrefs.getAdvisorName(getApplicationContext()));
        String imagePath = AdvisorPrefs.getProfileImagePath(getApplicationContext());
        // A stored path equal to "imgProfiles", ignoring case, is treated as "no custom picture",
        // and the header keeps the image from its layout.
        if (!imagePath.equalsIgnoreCase("imgProfiles")) {
            // decodeFile returns null when the file cannot be decoded, and setImageBitmap(null)
            // leaves the view empty.
            Bitmap bitmap = BitmapFactory.decodeFile("" + imagePath);
            profileImage.setImageBitmap(bitmap);
        }
        // Indexes 1 to 7 tell the shared listener type which tile was tapped. Index 0 is the
        // toolbar's, and the settings tile uses a separate shared listener instead.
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
        // The item id is the key into DRAWER_SCREENS, so a new drawer entry needs a matching put
        // in the static block.
        startActivity(new Intent(getApplicationContext(), DRAWER_SCREENS.get(item.getItemId())));
        ((DrawerLayout) findViewById(R.id.drawer_layout)).closeDrawer(GravityCompat.START);
        // Closing the start drawer after the launch means the dashboard comes back with the drawer
        // shut. Returning true marks the item as handled.
        return true;
    }

}
