/*
 * Robolectric tests for the advisor's information screens (status, plan, team, supervisor) and for
 * the two-fragment navigation graph. Each test stores prefs or team rows through the
 * ProfileScreens helpers, starts the activity with Robolectric.setupActivity, and then reads what
 * the views show. Where a list fills after creation, the test drains the main looper first.
 * setupActivity runs onCreate only once, so a test that changes stored data starts a fresh
 * activity to see the change.
 */
package com.dalvelor.madsmaniaadvisor.myprofilesection;

import static com.dalvelor.madsmaniaadvisor.myprofilesection.ProfileScreens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.ContentValues;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.dalvelor.madsmaniaadvisor.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.welteto.AdvisorTeamDbHelper;
import prefs.AdvisorPrefs;

@RunWith(RobolectricTestRunner.class)
public class ProfileInfoScreensTest {

    /**
     * getChildAt indexes the children that are currently laid out, not adapter positions, so the
     * row must already be on screen. The callers read rows only after setup and, for filled lists,
     * after idle().
     */
    private static String rowText(RecyclerView list, int row, int id) {
        return ((TextView) list.getChildAt(row).findViewById(id)).getText().toString();
    }

    @Test
    public void myStatusShowsWhenTheAdvisorIdWasCreatedAndWhetherTheAccountIsActive() {
        // The date is stored before the activity starts because the screen binds it while it is
        // created.
        AdvisorPrefs.saveStartDate(context(), "15-12-2022");
        MyStatus screen = Robolectric.setupActivity(MyStatus.class);
        assertEquals("15-12-2022", text(screen, R.id.txtCreatedOn));
        // With no status stored in prefs, the screen shows "Inactive".
        assertEquals("Inactive", text(screen, R.id.txtAcIs));
        // Writes "1" under "setAcStatus" straight into the "MySP" prefs file. The first screen has
        // already bound its text, so a second activity is needed to show "Active".
        context().getSharedPreferences("MySP", 0).edit().putString("setAcStatus", "1").apply();
        assertEquals("Active", text(Robolectric.setupActivity(MyStatus.class), R.id.txtAcIs));
        // The back image finishes the activity rather than navigating anywhere.
        screen.findViewById(R.id.imgbackbtn).performClick();
        assertTrue(screen.isFinishing());
    }

    @Test
    public void myPlanListsTheAdvisorPlanTopicsFromItsText() {
        MyPlan screen = Robolectric.setupActivity(MyPlan.class);
        // Draining the main looper lets posted list work and layout finish before any row is read.
        idle();
        RecyclerView list = screen.findViewById(R.id.rcvPaymentList);
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("Monthly target", rowText(list, 0, R.id.tvTitle));
        assertEquals("Plan levels", rowText(list, 1, R.id.tvTitle));
        assertTrue(rowText(list, 1, R.id.tvDesc).startsWith("Silver: 10 keys a month"));
    }

    @Test
    public void theTeamScreenListsTheStoredTeamOrSaysThereIsNone() {
        // The team table starts empty in each test, so the no-data panel shows.
        SubordinateTeam empty = Robolectric.setupActivity(SubordinateTeam.class);
        assertEquals(View.VISIBLE, empty.findViewById(R.id.lnrNoData).getVisibility());
        ContentValues member = new ContentValues();
        member.put("advGymId", "A2");
        member.put("advname", "Ravi Kumar");
        member.put("advisorMobile", "9123456780");
        member.put("advisorcity", "Pune");
        member.put("suname", "Anna Bell");
        // The row goes straight into the "advisorTeam" table by its column names, so this test
        // breaks if those columns are renamed.
        new AdvisorTeamDbHelper(context()).getWritableDatabase().insert("advisorTeam", null, member);

        // A new activity is started because the first one already queried the empty table.
        SubordinateTeam screen = Robolectric.setupActivity(SubordinateTeam.class);
        idle();
        assertEquals(View.GONE, screen.findViewById(R.id.lnrNoData).getVisibility());
        RecyclerView list = screen.findViewById(R.id.rcvPaymentList);
        // The five fields are joined with "|", so one failed assertion shows every mismatched
        // field at once.
        assertEquals("Ravi Kumar|A2|9123456780|Pune|Anna Bell", String.join("|", rowText(list, 0, R.id.tvAdvName),
                rowText(list, 0, R.id.tvAdvisorGymId), rowText(list, 0, R.id.tvMobile), rowText(list, 0, R.id.tvCity),
                rowText(list, 0, R.id.tvSuperiorName)));
    }

    @Test
    public void supervisorDetailsSayThereIsNoSupervisorYet() {
        SupervisorDetails screen = Robolectric.setupActivity(SupervisorDetails.class);
        assertEquals("Supervisor Details", text(screen, R.id.txtheader));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.lnrNoData).getVisibility());
    }

    @Test
    public void theFirstAndSecondFragmentsNavigateToEachOtherInANavHost() {
        FragmentActivity host = Robolectric.setupActivity(FragmentActivity.class);
        // commitNow attaches the host synchronously, so getNavController works on the next line.
        // Making it the primary navigation fragment lets it receive back presses.
        NavHostFragment navHost = NavHostFragment.create(R.xml.nav_graph);
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, navHost)
                .setPrimaryNavigationFragment(navHost).commitNow();
        NavController nav = navHost.getNavController();
        // The graph's start destination is expected to be FirstFragment.
        assertEquals(R.id.FirstFragment, nav.getCurrentDestination().getId());
        host.findViewById(R.id.button_first).performClick();
        idle();
        assertEquals(R.id.SecondFragment, nav.getCurrentDestination().getId());
        host.findViewById(R.id.button_second).performClick();
        idle();
        assertEquals(R.id.FirstFragment, nav.getCurrentDestination().getId());
        // After navigating back, FirstFragment's view is on screen again, not only on the back
        // stack.
        assertTrue(host.findViewById(R.id.button_first).isShown());
    }
}
