/*
 * Tests the dashboard. It checks the navigation header built from prefs, a stored profile photo,
 * the drawer toggle and back handling. It checks that every tile, drawer item and profile entry
 * starts its expected activity, and that each started activity can be created. It also checks that
 * learner rows and downloaded key cards pass their data on. A screen is opened by taking the
 * started intent from the shadow activity and building the named class with that intent. Drawer
 * slides do not finish on their own under Robolectric, so settle forces them to the end.
 */
package com.dalvelor.madsmaniaadvisor.registration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.Menu;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.dalvelor.madsmaniaadvisor.R;
import com.dalvelor.madsmaniaadvisor.creategiftpage.CreateGiftPage;
import com.dalvelor.madsmaniaadvisor.creategiftpage.GifterListing;
import com.dalvelor.madsmaniaadvisor.dashboardmodule.AdvisorLeadsOrJob;
import com.dalvelor.madsmaniaadvisor.dashboardmodule.AnalysisPage;
import com.dalvelor.madsmaniaadvisor.dashboardmodule.DownLoadProKey;
import com.dalvelor.madsmaniaadvisor.dashboardmodule.LearnerInfo;
import com.dalvelor.madsmaniaadvisor.dashboardmodule.LearnerList;
import com.dalvelor.madsmaniaadvisor.dashboardmodule.LinkGifter;
import com.dalvelor.madsmaniaadvisor.dashboardmodule.MessagePage;
import com.dalvelor.madsmaniaadvisor.dashboardmodule.MyAccount;
import com.dalvelor.madsmaniaadvisor.dashboardmodule.MyProductKeyReceipts;
import com.dalvelor.madsmaniaadvisor.dashboardmodule.MyProductKeys;
import com.dalvelor.madsmaniaadvisor.dashboardmodule.MyProfile;
import com.dalvelor.madsmaniaadvisor.dashboardmodule.PlanPage;
import com.dalvelor.madsmaniaadvisor.dashboardmodule.ProductKeyDetails;
import com.dalvelor.madsmaniaadvisor.dashboardmodule.SubscriptionLearnerAndPayment;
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
import com.dalvelor.madsmaniaadvisor.drawablemenuitem.Your_MemberShip_Detail;
import com.dalvelor.madsmaniaadvisor.myprofilesection.BankDetails;
import com.dalvelor.madsmaniaadvisor.myprofilesection.EditProfile;
import com.dalvelor.madsmaniaadvisor.myprofilesection.KycDocPage;
import com.dalvelor.madsmaniaadvisor.myprofilesection.MyPassword;
import com.dalvelor.madsmaniaadvisor.myprofilesection.MyPlan;
import com.dalvelor.madsmaniaadvisor.myprofilesection.MyStatus;
import com.dalvelor.madsmaniaadvisor.myprofilesection.PersonalDetails;
import com.dalvelor.madsmaniaadvisor.myprofilesection.SubordinateTeam;
import com.dalvelor.madsmaniaadvisor.myprofilesection.SupervisorDetails;
import com.dalvelor.madsmaniaadvisor.myprofilesection.SyncData;
import com.google.android.material.navigation.NavigationView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.welteto.ProductKeyDbHelper;
import model.GymUserRecord;
import prefs.AdvisorPrefs;
import support.TestSupport;

@RunWith(RobolectricTestRunner.class)
public class DashBoardActivityTest {

    private final Context context = RuntimeEnvironment.getApplication();

    /** Clicks nothing more: starts the screen the intent names, as the system would, and returns it. */
    private static Activity open(Intent intent) throws Exception {
        // Throws if the intent's component is not an Activity, just as a wrong class name would
        // fail the test.
        Class<? extends Activity> screen = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** Lets the drawer's slide run to its end (nothing draws frames under Robolectric). */
    private static void settle(DrawerLayout drawer) {
        // Advances the looper clock by one second. computeScroll then lets the drawer step its
        // slide to that time, and idle runs what the slide posts.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        drawer.computeScroll();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void dashboardShowsTheStoredAdvisorAndItsToggleAndBackWork() throws Exception {
        // The header reads the gym id and name from prefs when the dashboard is created.
        AdvisorPrefs.saveGymId(context, "ADV4711");
        AdvisorPrefs.saveName(context, "Asha Rao");
        DashBoardActivity dashboard = Robolectric.buildActivity(DashBoardActivity.class).setup().get();
        NavigationView nav = dashboard.findViewById(R.id.nav_view);
        // The header shows the gym id with an "Advisor ID-" prefix.
        assertEquals("Advisor ID-ADV4711", ((TextView) nav.getHeaderView(0).findViewById(R.id.txtGymID)).getText().toString());
        assertEquals("Asha Rao", ((TextView) nav.getHeaderView(0).findViewById(R.id.txtUserName)).getText().toString());
        // Without a stored photo, the header keeps the layout's own picture.
        assertNotNull(((ImageView) nav.getHeaderView(0).findViewById(R.id.proImage)).getDrawable());

        // A stored photo replaces the layout's picture.
        File photo = new File(context.getFilesDir(), "advisor.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            // The width of 7 tells the stored photo apart from the layout's picture.
            Bitmap.createBitmap(7, 5, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        AdvisorPrefs.setProfileImagePath(context, photo.getPath());
        // A new dashboard is built because the header image is bound only during creation.
        dashboard = Robolectric.buildActivity(DashBoardActivity.class).setup().get();
        ImageView image = dashboard.findViewById(R.id.nav_view).findViewById(R.id.proImage);
        assertEquals(7, ((BitmapDrawable) image.getDrawable()).getBitmap().getWidth());

        // The toolbar's button opens the drawer; Back closes it, and Back again leaves.
        DrawerLayout drawer = dashboard.findViewById(R.id.drawer_layout);
        Toolbar toolbar = dashboard.findViewById(R.id.toolbar);
        // The toolbar's navigation button has no id, so every ImageView child of the toolbar is
        // clicked.
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof ImageView) toolbar.getChildAt(i).performClick();
        }
        settle(drawer);
        assertTrue(drawer.isDrawerOpen(GravityCompat.START));
        // The first Back closes the open drawer instead of finishing the activity.
        dashboard.onBackPressed();
        settle(drawer);
        assertFalse(drawer.isDrawerOpen(GravityCompat.START));
        assertFalse(dashboard.isFinishing());
        dashboard.onBackPressed();
        assertTrue(dashboard.isFinishing());
    }

    @Test
    public void eachTileDrawerItemAndProfileEntryOpensItsScreen() throws Exception {
        DashBoardActivity dashboard = Robolectric.buildActivity(DashBoardActivity.class).setup().get();
        // Each tile is paired by index with the screen class it must start, so both lists must
        // stay in the same order.
        int[] tiles = {R.id.option1, R.id.option2, R.id.option3, R.id.option4, R.id.lnrAnalysis, R.id.lnrMsg, R.id.lnrProfile};
        List<Class<?>> tileScreens = Arrays.asList(MyAccount.class, MyProductKeys.class, LearnerList.class,
                AdvisorLeadsOrJob.class, AnalysisPage.class, MessagePage.class, MyProfile.class);
        Activity profile = null;
        for (int i = 0; i < tiles.length; i++) {
            dashboard.findViewById(tiles[i]).performClick();
            Intent intent = shadowOf(dashboard).getNextStartedActivity();
            assertEquals(tileScreens.get(i).getName(), intent.getComponent().getClassName());
            // Each started screen is also created, which checks that it builds without throwing.
            // The last one, MyProfile, is kept for the profile entries below.
            profile = open(intent);
        }

        // The drawer menu's items, in menu order and paired by index.
        List<Class<?>> drawerScreens = Arrays.asList(ProductKeyDetails.class, MyProductKeyReceipts.class, PlanPage.class,
                MyPlan.class, Digital_Business_Card.class, CreateGiftPage.class, GifterListing.class, LinkGifter.class,
                Product_List.class, Offers_And_Products.class, OfferAndPromotions.class, SubscriptionPage.class,
                AppSubscription.class, FAQ_Activity.class, Contact_Us.class, AboutUs.class, PrivacyPolicy.class,
                TermOfUse.class, Terms_and_condition.class, TermsAndConditionsActivity.class);
        DrawerLayout drawer = dashboard.findViewById(R.id.drawer_layout);
        Menu menu = ((NavigationView) dashboard.findViewById(R.id.nav_view)).getMenu();
        // Matching the menu size makes sure no drawer item goes untested.
        assertEquals(drawerScreens.size(), menu.size());
        for (int i = 0; i < menu.size(); i++) {
            // The drawer is opened without animation on each pass, because selecting an item
            // closes it.
            drawer.openDrawer(GravityCompat.START, false);
            assertFalse(menu.getItem(i).getTitle().toString().isEmpty());
            // performIdentifierAction runs NavigationView's item-selected listener, as a tap
            // would.
            menu.performIdentifierAction(menu.getItem(i).getItemId(), 0);
            settle(drawer);
            assertFalse(drawer.isDrawerOpen(GravityCompat.START));
            Intent intent = shadowOf(dashboard).getNextStartedActivity();
            assertEquals(drawerScreens.get(i).getName(), intent.getComponent().getClassName());
            open(intent);
        }

        // The entries are found by the text they show. "My Plan" here must open
        // Your_MemberShip_Detail, while the drawer's item opens MyPlan.
        String[] entries = {"Personal Details", "Bank Details", "Change Password", "Edit Profile", "My Status", "My Plan",
                "Subordinate Team", "Sync Data", "KYC Documents", "Superior Details"};
        List<Class<?>> profileScreens = Arrays.asList(PersonalDetails.class, BankDetails.class, MyPassword.class,
                EditProfile.class, MyStatus.class, Your_MemberShip_Detail.class, SubordinateTeam.class, SyncData.class,
                KycDocPage.class, SupervisorDetails.class);
        for (int i = 0; i < entries.length; i++) {
            ArrayList<View> found = new ArrayList<>();
            // findViewsWithText matches case-insensitive substrings, and the first match is
            // clicked. If no view matches, get(0) throws.
            profile.getWindow().getDecorView().findViewsWithText(found, entries[i], View.FIND_VIEWS_WITH_TEXT);
            found.get(0).performClick();
            // profile is the MyProfile activity kept from the tile loop.
            Intent intent = shadowOf(profile).getNextStartedActivity();
            assertEquals(profileScreens.get(i).getName(), intent.getComponent().getClassName());
            open(intent);
        }
    }

    @Test
    public void learnerAndProductKeyRowsOpenTheirScreensWithTheRowsData() throws Exception {
        GymUserRecord learner = new GymUserRecord("", "ADV4711", "Asha Rao", "100004", "Acme Gym Plus", "KEY-LRN-1",
                "01-01-2024", "2", "1500", "LRN77", "Ravi Kumar", "4 Lake Road", "", "", "", "", "ravi@example.com",
                "5550100200", "02-01-2024", "01-01-2025", "", "", "", "", "", "", "1500", "", "", "", "", "", "", "", "",
                "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", 1, 1);
        new ProductKeyDbHelper(context).insertLicense(learner);
        LearnerList list = Robolectric.buildActivity(LearnerList.class).setup().get();
        ((Spinner) list.findViewById(R.id.spinnerProduct)).setSelection(3);
        shadowOf(Looper.getMainLooper()).idle();
        list.findViewById(R.id.btnViewList).performClick();
        RecyclerView rows = list.findViewById(R.id.rcvPaymentList);
        // A RecyclerView creates no children until it is measured and laid out. Without this,
        // getChildAt(0) would be null.
        rows.measure(0, 0);
        rows.layout(0, 0, 1000, 1000);
        // Tapping the row starts LearnerInfo with that row's data.
        rows.getChildAt(0).performClick();
        LearnerInfo info = (LearnerInfo) open(shadowOf(list).getNextStartedActivity());
        assertEquals("Ravi Kumar", info.learnerNameInput.getText().toString());
        assertEquals("LRN77", info.learnerGymIdInput.getText().toString());
        assertEquals("4 Lake Road", info.addressInput.getText().toString());
        // The subscription type is shown as a two-line hint, a label and then the type.
        assertEquals("Subscription Type\nPremium", info.subscriptionTypeInput.getHint().toString());
        // The amount is shown with an "Rs." prefix.
        assertEquals("Rs.1500", info.amountPaidInput.getText().toString());
        assertEquals("KEY-LRN-1", info.productKeyInput.getText().toString());

        // A downloaded key's card opens the learner subscription and payment for that key.
        String advisorId = TestSupport.loggedInAdvisor(context, "DB");
        AdvisorPrefs.saveName(context, "Asha Rao");
        // The "product" extra names the product whose keys the screen downloads.
        DownLoadProKey download = Robolectric.buildActivity(DownLoadProKey.class,
                new Intent(context, DownLoadProKey.class).putExtra("product", "Acme Gym Plus")).setup().get();
        // The adapter is set only after the keys arrive, so the test polls until it exists.
        TestSupport.waitFor(() -> download.adapter != null);
        RecyclerView keys = download.findViewById(R.id.rcvPaymentList);
        keys.measure(0, 0);
        keys.layout(0, 0, 1000, 1000);
        // Only the card's details area is clicked, not the whole card.
        keys.getChildAt(0).findViewById(R.id.lnrDetails).performClick();
        SubscriptionLearnerAndPayment subscription = (SubscriptionLearnerAndPayment) open(shadowOf(download).getNextStartedActivity());
        // The subscription screen shows the first downloaded key along with the logged-in
        // advisor's id and name.
        assertEquals(download.keys.get(0).productKey, subscription.productKeyText.getText().toString());
        assertEquals(advisorId, subscription.advisorIdText.getText().toString());
        assertEquals("Asha Rao", subscription.advisorNameText.getText().toString());
        assertEquals("Acme Gym Plus", subscription.productText.getText().toString());
    }
}
