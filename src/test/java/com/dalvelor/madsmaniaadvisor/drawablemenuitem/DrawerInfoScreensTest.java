/*
 * Covers the drawer's information screens: static pages with their headers and spinners, the FAQ
 * expandable list, the team and social-initiative lists, products and their detail, offers, app
 * subscriptions and the membership table. It also checks that each screen seeds its own database
 * table from assets only while that table is empty. Every test builds screens through open, which
 * runs the activity lifecycle and then idles the main looper, so list binding and layout have run
 * before views are read. Rows are read as laid-out RecyclerView children, and texts flattens a
 * view tree into its shown strings in child order. The open helpers are package-visible and
 * AppInviteTest reuses them.
 */
package com.dalvelor.madsmaniaadvisor.drawablemenuitem;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalvelor.madsmaniaadvisor.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.welteto.MmWelteToHelper;
import prefs.AdvisorPrefs;

@RunWith(RobolectricTestRunner.class)
public class DrawerInfoScreensTest {

    private final Context context = RuntimeEnvironment.getApplication();

    static <T extends Activity> T open(Class<T> type, Intent intent) {
        // setup() drives the activity through create, start, resume and visible. The idle that
        // follows runs work posted to the main looper; without it, RecyclerView children may not
        // exist yet and row() would return null.
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    static <T extends Activity> T open(Class<T> type) {
        // Uses an empty intent, for screens that read no extras.
        return open(type, new Intent());
    }

    /** Every text the view and its children show, in order. */
    static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        // A TextView adds its own text and stops there, so a Button, being a TextView, counts too.
        // A ViewGroup adds its children's texts depth-first in child order, and any other view
        // adds nothing. For example, a row holding a number label and a title gives ["2", "Work
        // from Home"].
        if (view instanceof TextView) {
            out.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                out.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return out;
    }

    private static View row(Activity screen, int listId, int position) {
        // getChildAt counts laid-out child views, not adapter positions, so a row is found only
        // while it is attached; position 3 means the fourth attached child.
        return ((RecyclerView) screen.findViewById(listId)).getChildAt(position);
    }

    private static View row(View parent, int position) {
        // Same as above, but for the inner list with id recyclerView inside a row, which is where
        // a row keeps its own table of plans or particulars.
        return ((RecyclerView) parent.findViewById(R.id.recyclerView)).getChildAt(position);
    }

    private static String text(Activity screen, int id) {
        // Searching from the decor view reaches any view in the window, whatever content layout
        // the screen set.
        return text(screen.getWindow().getDecorView(), id);
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    private static int colour(View view) {
        // The cast throws unless the background is a plain ColorDrawable, so this also asserts the
        // row or heading was given a solid colour.
        return ((ColorDrawable) view.getBackground()).getColor();
    }

    private static void assertBackCloses(Activity screen, int backId) {
        screen.findViewById(backId).performClick();
        // The simple class name is the failure message, so a loop over several screens reports
        // which one did not finish.
        assertTrue(screen.getClass().getSimpleName(), screen.isFinishing());
    }

    @Test
    public void staticScreensShowTheirHeaderAndTheirBackArrowClosesThem() {
        // Each entry holds the screen class, the header text expected somewhere in its window and
        // its back button id. The last two screens use backArrow where the others use imgbackbtn.
        Object[][] screens = {
                {AboutUs.class, "About Us", R.id.imgbackbtn},
                {PrivacyPolicy.class, "Privacy & Policy", R.id.imgbackbtn},
                {TermOfUse.class, "Terms of Use", R.id.imgbackbtn},
                {SubscriptionPage.class, "Subscription Plan", R.id.imgbackbtn},
                {OfferAndPromotions.class, "Offers & Promotions", R.id.imgbackbtn},
                {Contact_Us.class, "Contact Us", R.id.backArrow},
                {Terms_and_condition.class, "Terms and Conditions", R.id.backArrow},
        };
        for (Object[] screen : screens) {
            @SuppressWarnings("unchecked")
            Activity activity = open((Class<? extends Activity>) screen[0]);
            // The header only has to appear among the window's texts, not in any particular view.
            assertTrue(screen[1].toString(), texts(activity.getWindow().getDecorView()).contains(screen[1]));
            assertBackCloses(activity, (Integer) screen[2]);
        }
        OfferAndPromotions offers = open(OfferAndPromotions.class);
        // A Spinner has only its selected item's view as a child, so each list holds exactly the
        // first entry shown.
        assertEquals(Arrays.asList("Formula Gym"), texts(offers.findViewById(R.id.spinnerProduct)));
        assertEquals(Arrays.asList("Offer1"), texts(offers.findViewById(R.id.spinnerOffer)));
        assertEquals(Arrays.asList("Formula Gym"), texts(open(SubscriptionPage.class).findViewById(R.id.spinnerSelectApp)));
    }

    @Test
    public void faqShowsTheAnswerOfTheTappedQuestion() {
        FAQ_Activity faq = open(FAQ_Activity.class);
        assertEquals("FAQ", text(faq, R.id.txtheader));
        ExpandableListView list = faq.findViewById(R.id.expandableListView);
        // The FAQ adapter has 44 question groups.
        assertEquals(44, list.getExpandableListAdapter().getGroupCount());
        list.expandGroup(0);
        // Expanding group 0 inserts its answer as list child 1, but only after the looper runs and
        // the list lays out again.
        shadowOf(Looper.getMainLooper()).idle();
        View answer = list.getChildAt(1);
        assertTrue(text(answer, R.id.expandedListItem).startsWith("Formal education is a structured"));
        // Clicking the answer shows a toast that joins the question and the answer with " -> ".
        list.performItemClick(answer, 1, list.getItemIdAtPosition(1));
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("1.What is Formal Education? -> Formal education"));
        assertBackCloses(faq, R.id.imgbackbtn);
    }

    @Test
    public void advisorTeamShowsEachHeadingWithItsOwnPointsAndItsBackArrowCloses() {
        About_Advisor_Franchisee_Team team = open(About_Advisor_Franchisee_Team.class);
        // Each row shows a serial number, its heading and then only that heading's own points: row
        // 0 has two points and row 3 has one.
        assertEquals(Arrays.asList("1", "Advisor", "Meets learners and explains the apps.",
                "Covers a district, city, local area or cluster of villages."), texts(row(team, R.id.recyclerView, 0)));
        assertEquals(Arrays.asList("4", "Territory Partner", "Leads the partners of a whole territory."),
                texts(row(team, R.id.recyclerView, 3)));
        assertBackCloses(team, R.id.backArrow);
    }

    @Test
    public void socialInitiativeRowOpensTheDetailOfThatInitiative() {
        About_Social_Initiatives list = open(About_Social_Initiatives.class);
        // The row at index 1 shows serial 2. Clicking it starts the detail screen, and that
        // captured intent opens the detail so the chosen initiative's title arrives.
        View second = row(list, R.id.recyclerView, 1);
        assertEquals(Arrays.asList("2", "Work from Home"), texts(second));
        second.performClick();
        About_Social_Initiatives_Detail detail = open(About_Social_Initiatives_Detail.class,
                shadowOf(list).getNextStartedActivity());
        assertEquals("Work from Home", text(detail, R.id.header_title));
        RecyclerView points = detail.findViewById(R.id.recyclerView);
        // The detail's points arrive as a single newline-joined text, so the inner list yields one
        // string.
        assertEquals(Arrays.asList("Flexible earning for advisors in their own towns.\nSpecial support for women advisors."),
                texts(points));
        // Detail and list each finish through their own back arrow.
        assertBackCloses(detail, R.id.backArrow);
        assertBackCloses(list, R.id.backArrow);
    }

    @Test
    public void productRowOpensItsDetail() {
        Product_List list = open(Product_List.class);
        // recyclerView and recyclerView1 are separate lists. The product detail is reached from
        // the second row of recyclerView1 and shows that row's title, description and geography.
        assertEquals(Arrays.asList("1", "Tuition Support", "2", "Practice Camps"),
                texts(list.findViewById(R.id.recyclerView)));
        View second = row(list, R.id.recyclerView1, 1);
        assertEquals(Arrays.asList("2", "Number Practice Gym"), texts(second));
        second.performClick();
        Product_Detail detail = open(Product_Detail.class, shadowOf(list).getNextStartedActivity());
        assertEquals("Number Practice Gym", text(detail, R.id.tv_title));
        assertEquals("Planned number practice for primary grades, on paper and on screen.", text(detail, R.id.tv_desc));
        assertEquals("Worldwide", text(detail, R.id.tv_geography));
        assertBackCloses(detail, R.id.backArrow);
    }

    @Test
    public void offersAreListedUnderTheirProduct() {
        Offers_And_Products offers = open(Offers_And_Products.class);
        // Offers are split into one list per product, each holding its own three offers.
        assertEquals(Arrays.asList("First month free for new learners.", "20% off the yearly plan.",
                "Free worksheet pack with every yearly plan."), texts(offers.findViewById(R.id.recyclerView_FGA)));
        assertEquals(Arrays.asList("Free for the first 30 days.", "Family plan for up to three learners.",
                "15% off when renewed before expiry."), texts(offers.findViewById(R.id.recyclerView_PNPSGA)));
        assertBackCloses(offers, R.id.backArrow);
    }

    @Test
    public void appSubscriptionListsEachAppOnceWithItsPlans() {
        AppSubscription plans = open(AppSubscription.class);
        View formula = row(plans, R.id.recyclerView, 0);
        assertEquals("1", text(formula, R.id.tv_sno));
        assertEquals("Formula Gym", text(formula, R.id.tv_title));
        // Row 0's inner list holds two plan rows. Row 1 of it is the iOS yearly plan, with one
        // price for India and one for each of two other regions.
        assertEquals(2, ((RecyclerView) formula.findViewById(R.id.recyclerView)).getChildCount());
        View ios = row(formula, 1);
        assertEquals(Arrays.asList("iOS", "Yearly", "Rs. 599", "USD 11.99", "EUR 10.99"), Arrays.asList(text(ios, R.id.tv_os),
                text(ios, R.id.tv_sub_type), text(ios, R.id.tv_india), text(ios, R.id.tv_region1), text(ios, R.id.tv_region2)));
        // The adapter has two apps while the table holds four plan rows (see the seeding test), so
        // plans are grouped under their app. The no-data layout stays hidden because rows exist.
        assertEquals(2, ((RecyclerView) plans.findViewById(R.id.recyclerView)).getAdapter().getItemCount());
        assertEquals(View.GONE, plans.findViewById(R.id.lnrNoData).getVisibility());
        assertBackCloses(plans, R.id.backArrow);
    }

    @Test
    public void membershipDetailShowsTheDatesAndAParticularsTableUnderEachHeading() {
        // The start date comes from preferences, and the expected expiry is a fixed value for that
        // particular start date.
        AdvisorPrefs.saveStartDate(context, "01-04-2023");
        Your_MemberShip_Detail membership = open(Your_MemberShip_Detail.class);
        assertEquals("01-04-2023", text(membership, R.id.tv_membership_Date));
        assertEquals("31-12-2023", text(membership, R.id.tv_Expiry_Date));
        // Each heading row carries its own heading colour and an inner particulars table. The
        // table's row 0 is a grey header, and later rows get a different background.
        View fees = row(membership, R.id.recyclerView, 0);
        assertEquals("Membership Fees", text(fees, R.id.tv_heading));
        assertEquals(Color.parseColor("#7A1D8A"), colour(fees.findViewById(R.id.tv_heading)));
        assertEquals(Arrays.asList("Particulars", "Trial", "Prime"), texts(row(fees, 0)));
        assertEquals(Color.parseColor("#696969"), colour(row(fees, 0)));
        assertEquals(Arrays.asList("Joining fee", "Free", "Rs. 999"), texts(row(fees, 1)));
        assertEquals(Color.parseColor("#D2EFAF"), colour(row(fees, 1)));
        RecyclerView table = fees.findViewById(R.id.recyclerView);
        // Rebinding the header's holder at an ordinary position must give it an ordinary row's
        // text colour. A recycled header holder that kept its header text colour would mismatch
        // here.
        RecyclerView.ViewHolder header = table.getChildViewHolder(row(fees, 0));
        table.getAdapter().onBindViewHolder(header, 1); // the header's holder recycled for an ordinary row
        assertEquals(((TextView) row(fees, 1).findViewById(R.id.tv_Trail)).getCurrentTextColor(),
                ((TextView) header.itemView.findViewById(R.id.tv_Trail)).getCurrentTextColor());
        View benefits = row(membership, R.id.recyclerView, 1);
        assertEquals("Benefits", text(benefits, R.id.tv_heading));
        assertEquals(Color.parseColor("#62AA65"), colour(benefits.findViewById(R.id.tv_heading)));
        assertBackCloses(membership, R.id.backArrow);
    }

    @Test
    public void eachScreenSeedsOnlyItsOwnTableAndOnlyWhileItIsEmpty() {
        // While the share-message table is still empty, visiting the plans twice stores them once.
        open(AppSubscription.class);
        open(AppSubscription.class);
        // Another table holding rows does not keep the team table from being seeded.
        open(Your_MemberShip_Detail.class);
        open(About_Advisor_Franchisee_Team.class);
        // A fresh helper opens the same database the screens wrote to.
        SQLiteDatabase db = new MmWelteToHelper(context).getWritableDatabase();
        // Four subscription rows after two visits show the second visit did not seed again. Six
        // team rows show the team table was still seeded even though the membership table already
        // held rows.
        assertEquals(4, DatabaseUtils.queryNumEntries(db, "mmgym_appsubscription"));
        assertEquals(6, DatabaseUtils.queryNumEntries(db, "advisorteam"));

        // A table that already holds rows is shown as it is, without the asset's rows.
        db.delete("advisorteam", null, null);
        // One hand-made row replaces the seeded ones. The screen must list it alone, numbered 1,
        // instead of reseeding.
        ContentValues values = new ContentValues();
        values.put("pkadvisorteamrecid", 40);
        values.put("advisorheading", "Mentor");
        values.put("advisorpointer", "Guides new advisors.");
        db.insert("advisorteam", null, values);
        About_Advisor_Franchisee_Team team = open(About_Advisor_Franchisee_Team.class);
        assertEquals(Arrays.asList("1", "Mentor", "Guides new advisors."),
                texts(team.findViewById(R.id.recyclerView)));
    }
}
