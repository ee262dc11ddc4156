/*
 * Checks the advisor invite flow: the invite screen takes a receiver name and mobile, and a
 * language button starts Share_Message. That screen fills in the chosen language's message with
 * the receiver, the saved advisor name and the saved gym ID. Its OK button then shares the message
 * through a chooser, with a logo image attached. The invite and message helpers drive the two
 * screens. The open helper from DrawerInfoScreensTest builds each activity and drains the main
 * looper. Preferences are saved before any screen opens, so the composed message can include them.
 */
package com.dalvelor.madsmaniaadvisor.drawablemenuitem;

import static com.dalvelor.madsmaniaadvisor.drawablemenuitem.DrawerInfoScreensTest.open;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.EditText;
import android.widget.TextView;

import com.dalvelor.madsmaniaadvisor.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

import prefs.AdvisorPrefs;

@RunWith(RobolectricTestRunner.class)
public class AppInviteTest {

    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * Types both fields, clicks the given language button and returns the activity that click
     * started, or null when the screen refused to start one. getNextStartedActivity removes the
     * intent it returns, so each call sees only what its own click started.
     */
    private static Intent invite(Share_MADSadvisor screen, String name, String mobile, int button) {
        ((EditText) screen.findViewById(R.id.et_name)).setText(name);
        ((EditText) screen.findViewById(R.id.et_mobile)).setText(mobile);
        screen.findViewById(button).performClick();
        return shadowOf(screen).getNextStartedActivity();
    }

    private static String message(Share_Message screen) {
        // Share_Message shows the composed message in the listTitle view, so this is the text the
        // screen displays.
        return ((TextView) screen.findViewById(R.id.listTitle)).getText().toString();
    }

    @Test
    public void inviteFillsInTheMessageForTheReceiverAndSharesItWithTheLogo() {
        AdvisorPrefs.saveName(context, "Asha Rao");
        AdvisorPrefs.saveGymId(context, "ADV-77");
        Share_MADSadvisor screen = open(Share_MADSadvisor.class);
        // The returned intent must name Share_Message, and the test opens the next screen with
        // that same intent so the receiver's details travel as its extras.
        Intent next = invite(screen, "Ravi", "9876543210", R.id.btn_previewShareEnglish);
        assertEquals(Share_Message.class.getName(), next.getComponent().getClassName());

        Share_Message share = open(Share_Message.class, next);
        // The English template is filled with the typed receiver name, the saved advisor name, the
        // saved gym ID and the typed mobile.
        String text = "Hello Ravi,\nAsha Rao invites you to join as an advisor and earn from home by bringing practice apps"
                + " to learners.\nUse Advisor ID ADV-77 when you register. We will call you on 9876543210.";
        assertEquals(text, message(share));
        share.findViewById(R.id.btn_ok_share).performClick();
        Intent chooser = shadowOf(share).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the real send intent in EXTRA_INTENT, so text, MIME type and stream
        // are all read from that inner intent.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(text, send.getStringExtra(Intent.EXTRA_TEXT));
        assertEquals("image/*", send.getType());
        Uri logo = send.getParcelableExtra(Intent.EXTRA_STREAM);
        // The logo is shared as a content URI under the app's files path. The matching file must
        // already hold bytes in getFilesDir, so it has to be written before the share starts.
        assertEquals("content://com.dalvelor.madsmaniaadvisor/files/ABeautifulFilename.png", logo.toString());
        assertTrue(new File(context.getFilesDir(), "ABeautifulFilename.png").length() > 0);

        // The invite screen stays open underneath the message screen, and its own back arrow
        // finishes it.
        screen.findViewById(R.id.backArrow).performClick();
        assertTrue(screen.isFinishing());
    }

    @Test
    public void inviteNeedsNameAndMobileAndShowsTheMessageOfTheChosenLanguage() {
        // Nothing is saved to preferences here; only the typed fields and the language choice are
        // checked.
        Share_MADSadvisor screen = open(Share_MADSadvisor.class);
        // An empty name starts nothing and sets an error on the name field. The next call does the
        // same for an empty mobile, and these calls leave no started intent behind for the valid
        // call.
        assertNull(invite(screen, "", "9876543210", R.id.btn_previewShareHindi));
        assertNotNull(((EditText) screen.findViewById(R.id.et_name)).getError());
        assertNull(invite(screen, "Meera", "", R.id.btn_previewShareHindi));
        assertNotNull(((EditText) screen.findViewById(R.id.et_mobile)).getError());

        // With both fields filled, the Hindi button's intent opens the Hindi message, which begins
        // with the greeting line for the receiver and ends with the sentence holding the mobile.
        Share_Message share = open(Share_Message.class, invite(screen, "Meera", "9123456780", R.id.btn_previewShareHindi));
        String text = message(share);
        assertTrue(text, text.startsWith("नमस्ते Meera,\n"));
        assertTrue(text, text.endsWith("हम आपको 9123456780 पर कॉल करेंगे।"));
        // The composed text must contain no "$$" at all.
        assertTrue(text, !text.contains("$$"));
    }
}
