/*
 * Tests the first start of the app and a start with a stored advisor. The first test checks that
 * the launcher is the splash, that the splash fills the country table, and that it hands off only
 * after four seconds to LoginSignUpActivity with GymCreationFragment shown. It also checks that a
 * second launch adds no countries. The second test stores an advisor row and gym id and registers
 * that advisor with the server through TestSupport.post. It then checks that a start reaches
 * LoginFragment and stores a token and name that the server accepts. countries() renders the table
 * as one string for comparison.
 */
package com.dalvelor.madsmaniaadvisor.registration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalvelor.madsmaniaadvisor.R;

import java.time.Duration;

import okhttp3.FormBody;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.account.GymCreationFragment;
import app.account.LoginFragment;
import app.welteto.AdvisorDbHelper;
import app.welteto.CountryDbHelper;
import prefs.AdvisorPrefs;
import support.TestSupport;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    /**
     * One "id name, " entry per row, trailing separator included, in the format countries()
     * builds.
     */
    private static final String COUNTRIES = "1 India, 2 United Kingdom, 3 United States, 4 Singapore, ";
    /**
     * Robolectric gives each test a new application, so the databases and prefs start empty.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void firstStartSeedsCountriesOnceAndHandsOffToIdCreationAfterFourSeconds() throws Exception {
        Activity splash = AppStart.launch();
        assertTrue(splash instanceof SplshScreen);
        assertEquals("Version : 1.0", ((TextView) splash.findViewById(R.id.tvAppVersion)).getText().toString());
        assertNotNull(((ImageView) splash.findViewById(R.id.img_add)).getDrawable());
        // The table is already filled by the time the splash is set up.
        assertEquals(COUNTRIES, countries());

        // At 3.9 s nothing has been started yet. peekNextStartedActivity does not consume the
        // intent, so handOff can still take it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3900));
        assertNull(shadowOf(splash).peekNextStartedActivity());
        // handOff advances another four seconds, 7.9 s in all, which is past the delay.
        Activity screen = AppStart.handOff(splash);
        assertTrue(splash.isFinishing());
        assertTrue(screen instanceof LoginSignUpActivity);
        assertTrue(AppStart.shownFragment(screen) instanceof GymCreationFragment);

        // The later launch is set up over a table that is already filled.
        AppStart.launch(); // a later start finds the table filled and adds nothing
        assertEquals(COUNTRIES, countries());
    }

    @Test
    public void storedAdvisorReachesLoginAndKeepsTheTokenTheServerGave() throws Exception {
        // Building the id from the current time makes it differ between runs.
        String advisorId = "A" + System.currentTimeMillis() + "ASHA";
        ContentValues row = new ContentValues();
        row.put("advisorId", advisorId);
        row.put("adFullName", "Asha Rao");
        row.put("passCode", "135790");
        // This is a raw insert of three columns; every other column of advisorTable keeps its
        // default.
        new AdvisorDbHelper(context).getWritableDatabase().insert("advisorTable", null, row);
        AdvisorPrefs.saveGymId(context, advisorId);
        // The helper returns the HTTP status. The null last argument means the request carries no
        // token.
        assertEquals(200, TestSupport.post("https://api.example/gym/advisors/adRegister",
                new FormBody.Builder().add("adGymId", advisorId).add("emailId", advisorId + "@mail.example")
                        .add("passCode", "135790"), null));

        Activity screen = AppStart.handOff(AppStart.launch());
        assertTrue(AppStart.shownFragment(screen) instanceof LoginFragment);
        // "MySP" is the prefs file where the start stores the token and advisor name.
        SharedPreferences sp = context.getSharedPreferences("MySP", 0);
        // the answer may be handled off the main thread: wait for the token and for cacheAdvisor after it
        TestSupport.waitFor(() -> !sp.getString("token", "").isEmpty() && !sp.getString("advisorName", "").isEmpty());
        assertEquals("Asha Rao", sp.getString("advisorName", ""));
        // the server takes the stored token as this advisor's login
        assertEquals(200, TestSupport.post("https://gym-api.example/gym/verifyAdvisor/downLoadProductKey",
                new FormBody.Builder().add("fkAssignedAdvisorId", advisorId).add("fkproductid", "P1"),
                sp.getString("token", "")));
    }

    /** The country table as the sign-up screen reads it: id and name of each row. */
    private String countries() {
        // The query has no ORDER BY, so the expected string relies on the order a plain SQLite
        // table scan returns.
        StringBuilder rows = new StringBuilder();
        // try-with-resources closes the cursor even when an assertion fails.
        try (Cursor cursor = new CountryDbHelper(context).getReadableDatabase()
                .rawQuery("SELECT pkMmCountry_Id, mmCountry_name FROM country", null)) {
            while (cursor.moveToNext()) {
                rows.append(cursor.getString(0)).append(' ').append(cursor.getString(1)).append(", ");
            }
        }
        return rows.toString();
    }

}
