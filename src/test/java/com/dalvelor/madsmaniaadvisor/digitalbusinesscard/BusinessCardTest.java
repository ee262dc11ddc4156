/*
 * Robolectric tests for the digital business card flow. Digital_Business_Card first offers only a
 * prepare action, which stores a card for the signed-in advisor through MmWelteToHelper and
 * reveals the preview action. Preview opens Share_Profile from the advisor preferences and the
 * stored card, and share writes a picture and hands it on through a content URI.
 * Digital_Bussiness_Card_Message validates and saves the card's message, company and social
 * fields, then restarts the card screen as a new, cleared task. The @Before method fills the
 * advisor preferences every screen reads, so the card belongs to GYM501 unless a test changes
 * that.
 */
package com.dalvelor.madsmaniaadvisor.digitalbusinesscard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import com.dalvelor.madsmaniaadvisor.R;

import app.welteto.MmWelteToHelper;
import prefs.AdvisorPrefs;
import support.MediaStoreStandIn;

@RunWith(RobolectricTestRunner.class)
public class BusinessCardTest {

    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Runs before every test, so every screen finds an advisor id, name, mobile number and email.
     */
    @Before
    public void signedInAdvisor() {
        AdvisorPrefs.saveGymId(app, "GYM501");
        AdvisorPrefs.saveName(app, "Asha Rao");
        AdvisorPrefs.setMobileNumber(app, "9800011122");
        AdvisorPrefs.saveEmail(app, "asha@example.com");
    }

    private static String text(Share_Profile profile, int id) {
        return ((TextView) profile.findViewById(id)).getText().toString();
    }

    /**
     * Preparing first stores a card, and the tests that open the edit form depend on that card
     * existing.
     */
    private Digital_Business_Card preparedCard() {
        Digital_Business_Card card = Robolectric.setupActivity(Digital_Business_Card.class);
        card.prepareText.performClick();
        return card;
    }

    private static Share_Profile previewOf(Digital_Business_Card card) {
        card.previewShareText.performClick();
        // Builds Share_Profile from the intent the preview tap started, so it receives the same
        // extras the app would pass.
        return Robolectric.buildActivity(Share_Profile.class, shadowOf(card).getNextStartedActivity()).setup().get();
    }

    @Test
    public void preparedCardIsPreviewedAndSharedAsAPicture() {
        MediaStoreStandIn.register();
        Digital_Business_Card card = Robolectric.setupActivity(Digital_Business_Card.class);
        // Before any card is stored, only the prepare action is visible.
        assertEquals(View.VISIBLE, card.prepareText.getVisibility());
        assertEquals(View.GONE, card.previewShareText.getVisibility());

        card.prepareText.performClick();
        assertEquals(View.VISIBLE, card.previewShareText.getVisibility());
        // Preparing stores the card under the advisor's gym id from the preferences.
        assertEquals("GYM501", new MmWelteToHelper(app).getBizCards().get(0).advisorId);

        Share_Profile profile = previewOf(card);
        assertEquals("Asha Rao", text(profile, R.id.tv_advisor_name));
        assertEquals("Example Advisor", text(profile, R.id.tv_designation));
        // With no area edited, the area line shows a padded default.
        assertEquals("    India", text(profile, R.id.tv_area));
        assertEquals("9800011122", text(profile, R.id.tv_contact_no));
        assertEquals("asha@example.com", text(profile, R.id.tv_email));
        assertEquals("Example Learning Co.", text(profile, R.id.tv_company_name));

        profile.shareButton.performClick();
        Intent send = shadowOf(profile).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("image/*", send.getType());
        assertEquals("Use My ID GYM501\nDownload App\nhttps://play.google.com/store/apps/details?id=com.dalvelor.madsmaniaadvisor",
                send.getStringExtra(Intent.EXTRA_TEXT));
        // The picture is shared through a content URI, and the path saved under digiImage points
        // to a non-empty file.
        assertEquals("content", ((Uri) send.getParcelableExtra(Intent.EXTRA_STREAM)).getScheme()); // not file:
        File picture = new File(app.getSharedPreferences("MySP", 0).getString("digiImage", ""));
        assertTrue(picture.length() > 0);
    }

    @Test
    public void customisedCardIsSavedAndPreviewedWithEachFieldUnderItsOwnName() {
        preparedCard();
        Digital_Business_Card card = Robolectric.setupActivity(Digital_Business_Card.class);
        // A card screen opened after preparing hides the prepare action, because a card already
        // exists.
        assertEquals(View.GONE, card.prepareText.getVisibility());
        card.customiseMessageText.performClick();
        Digital_Bussiness_Card_Message form = Robolectric.buildActivity(Digital_Bussiness_Card_Message.class,
                shadowOf(card).getNextStartedActivity()).setup().get();
        // The form starts from the stored card's default message and company name.
        assertEquals("We Are Associated with this wonderful company and thinking.", form.multilanguageMsgView.getText().toString());
        assertEquals("Example Learning Co.", form.companyNameView.getText().toString());

        form.multilanguageMsgView.setText("Learning made simple");
        form.companyNameView.setText("Rao Tutors");
        form.fbAddressView.setText("fb.example/rao");
        form.instaAddressView.setText("insta.example/rao");
        form.linkedInAddressView.setText("li.example/rao");
        form.twitterAddressView.setText("tw.example/rao");
        form.companyAddressView.setText("2 Hill Road, Pune");
        form.companyAreaView.setText("Pune West");
        form.updateButton.performClick();
        assertEquals("Data Updated Successfully", ShadowToast.getTextOfLatestToast());
        Intent restart = shadowOf(form).getNextStartedActivity();
        // Only these two flags are masked and compared, so other flags on the intent do not affect
        // the check; the cleared task means the card screen is rebuilt from the saved data.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK,
                restart.getFlags() & (Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));

        Digital_Business_Card again = Robolectric.buildActivity(Digital_Business_Card.class, restart).setup().get();
        Share_Profile profile = previewOf(again);
        assertEquals("Asha Rao", text(profile, R.id.tv_advisor_name));
        assertEquals("Example Advisor", text(profile, R.id.tv_designation));
        // The edited area and company replace the defaults, while the name and designation still
        // come from the advisor side.
        assertEquals("Pune West", text(profile, R.id.tv_area));
        assertEquals("Rao Tutors", text(profile, R.id.tv_company_name));
        assertEquals("2 Hill Road, Pune", text(profile, R.id.tv_address));
        assertEquals("Learning made simple", text(profile, R.id.tv_Customise_Message));
        // Once registerFull has run, sharing shows a "Failed!" toast and starts no activity.
        MediaStoreStandIn.registerFull();
        profile.shareButton.performClick();
        assertEquals("Failed!", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(profile).getNextStartedActivity());

        again.customiseMessageText.performClick();
        Digital_Bussiness_Card_Message reopened = Robolectric.buildActivity(Digital_Bussiness_Card_Message.class,
                shadowOf(again).getNextStartedActivity()).setup().get();
        // The social addresses do not appear on the preview, so reopening the form is how the test
        // checks they were saved.
        assertEquals("fb.example/rao", reopened.fbAddressView.getText().toString());
        assertEquals("insta.example/rao", reopened.instaAddressView.getText().toString());
        assertEquals("li.example/rao", reopened.linkedInAddressView.getText().toString());
        assertEquals("tw.example/rao", reopened.twitterAddressView.getText().toString());
    }

    private static String errorOnUpdate(Digital_Bussiness_Card_Message form, EditText field) {
        // Clearing the error first means the result reflects only this click; null means the field
        // passed validation.
        field.setError(null);
        form.updateButton.performClick();
        return field.getError() == null ? null : field.getError().toString();
    }

    @Test
    public void cardMessageUpTo150CharactersCompanyAddressAndAreaAreRequired() {
        preparedCard();
        Digital_Bussiness_Card_Message form = Robolectric.setupActivity(Digital_Bussiness_Card_Message.class);
        String messageError = "Please Enter Common Message in 150 words";
        form.multilanguageMsgView.setText("");
        assertEquals(messageError, errorOnUpdate(form, form.multilanguageMsgView));
        // 151 characters fail and 150 pass, so the limit allows up to and including 150
        // characters.
        form.multilanguageMsgView.setText(new String(new char[151]).replace('\0', 'a'));
        assertEquals(messageError, errorOnUpdate(form, form.multilanguageMsgView));
        form.multilanguageMsgView.setText(new String(new char[150]).replace('\0', 'a'));
        form.companyNameView.setText("");
        assertEquals("Please Enter Company Name", errorOnUpdate(form, form.companyNameView));
        form.companyNameView.setText("Rao Tutors");
        // The fields are checked in order: message, company name, address, then area; each error
        // appears only once the fields before it are valid.
        assertEquals("Please Enter Company Address", errorOnUpdate(form, form.companyAddressView));
        form.companyAddressView.setText("2 Hill Road, Pune");
        assertEquals("Please Enter Area/Location", errorOnUpdate(form, form.companyAreaView));
        form.companyAreaView.setText("Pune West");
        // With another gym id saved, the update finds no card for this advisor: it reports Data
        // Not Updated, starts no activity and leaves the stored message at its default.
        AdvisorPrefs.saveGymId(app, "GYM502"); // the stored card is GYM501's
        form.updateButton.performClick();
        assertEquals("Data Not Updated", ShadowToast.getTextOfLatestToast());

        assertNull(shadowOf(form).getNextStartedActivity());
        assertEquals("We Are Associated with this wonderful company and thinking.",
                new MmWelteToHelper(app).getBizCards().get(0).customMessage);
    }
}
