package prefs;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.welteto.AdvisorDbHelper;
import model.AdvisorRecord;

@RunWith(RobolectricTestRunner.class)
public class AdvisorPrefsTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void whatOneScreenStoresIsWhatTheNextOneReads() {
        assertEquals("gImage", AdvisorPrefs.getGiftImage(context));
        assertEquals("imgProfiles", AdvisorPrefs.getProfileImagePath(context));
        assertEquals("Mobile Number", AdvisorPrefs.getMobileNumber(context));

        AdvisorPrefs.saveGymId(context, "A101010ANNA22C15");
        AdvisorPrefs.saveStartDate(context, "15-12-2022");
        AdvisorPrefs.saveImagePath(context, "/sdcard/gift.png");
        AdvisorPrefs.setProfileImagePath(context, "/sdcard/me.png");
        AdvisorPrefs.setMobileNumber(context, "9876543210");
        context.getSharedPreferences("MySP", 0).edit()
                .putString("token", "t0k").putString("giftMsg", "Enjoy").putInt("genPo", 1).apply();

        assertEquals("A101010ANNA22C15", AdvisorPrefs.getAdvisorId(context));
        assertEquals("A101010ANNA22C15", AdvisorPrefs.getLoginUserName(context));
        assertEquals("15-12-2022", AdvisorPrefs.getGymDate(context));
        assertEquals("/sdcard/gift.png", AdvisorPrefs.getGiftImage(context));
        assertEquals("/sdcard/me.png", AdvisorPrefs.getProfileImagePath(context));
        assertEquals("9876543210", AdvisorPrefs.getMobileNumber(context));
        assertEquals("t0k", AdvisorPrefs.getAuthToken(context));
        assertEquals("Enjoy", AdvisorPrefs.getMessage(context));
        assertEquals(1, AdvisorPrefs.getGenderIndex(context));
    }

    @Test
    public void theLastStoredAdvisorIsWhatTheDashboardShows() {
        AdvisorDbHelper db = new AdvisorDbHelper(context);
        for (String[] advisor : new String[][]{{"Old Name", "A1"}, {"Anna Bell", "A2"}}) {
            String[] s = new String[38];
            s[0] = advisor[0];
            s[4] = advisor[1].toLowerCase() + "@mail.example";
            s[13] = advisor[1];
            db.insertAdvisor(new AdvisorRecord(s[0], s[1], s[2], s[3], s[4], s[5], s[6], s[7], s[8], s[9], s[10],
                    s[11], s[12], s[13], s[14], s[15], s[16], s[17], s[18], s[19], s[20], s[21], s[22], s[23], s[24],
                    s[25], s[26], s[27], s[28], s[29], s[30], s[31], s[32], s[33], s[34], s[35], s[36], s[37]));
        }

        AdvisorPrefs.cacheAdvisor(context);

        assertEquals("A2", AdvisorPrefs.getAdvisorId(context));
        assertEquals("Anna Bell", AdvisorPrefs.getAdvisorName(context));
        assertEquals("a2@mail.example", AdvisorPrefs.getEmail(context));
    }
}
