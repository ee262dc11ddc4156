/*
 * Walks the gift flow under Robolectric: composing a gift in CreateGiftPage, getting its picture
 * from the gallery or from the camera behind a Dexter permission request, previewing it in
 * PreviewPage, editing it, sharing it and finding it in GifterListing. The pages pass data through
 * the "MySP" preferences and AdvisorPrefs, which hold the gift texts, the chosen product, the
 * saved picture path and the advisor gym id quoted in the shared text. In the picker dialog, item
 * 0 is the gallery with request code 1 and item 1 is the camera with request code 2.
 */
package com.dalvelor.madsmaniaadvisor.creategiftpage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.widget.TextView;

import com.dalvelor.madsmaniaadvisor.R;
import com.karumi.dexter.DexterActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Arrays;
import java.util.HashSet;

import prefs.AdvisorPrefs;
import support.MediaStoreStandIn;

@RunWith(RobolectricTestRunner.class)
public class GiftPageTest {

    /**
     * These are the permissions the Dexter request must cover. Granting them up front skips the
     * request, so the first click shows the picker dialog at once.
     */
    private static final String[] PERMISSIONS = {Manifest.permission.CAMERA,
            Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};

    private final Application app = RuntimeEnvironment.getApplication();
    private MediaStoreStandIn media;

    @Before
    public void signedInAdvisor() {
        // Every test runs as advisor GYM777, the id the shared text asks for. media supplies the
        // content Uris that gallery picks return.
        AdvisorPrefs.saveGymId(app, "GYM777");
        media = MediaStoreStandIn.register();
    }

    private static void chooseProduct(CreateGiftPage page, int position) {
        // The main looper is idled so that work posted by the selection change runs before the
        // next step reads it.
        page.productSpinner.setSelection(position);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The texts and picture a composed gift leaves in prefs for its preview. */
    private void composedGift(String product) throws Exception {
        // A real 40 by 30 PNG is written so that a readable file sits behind the saved image path.
        File picture = new File(app.getCacheDir(), "gift.png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // commit writes synchronously, so the values are in place before any page starts.
        app.getSharedPreferences("MySP", 0).edit().putString("salutation", "Dear Meera")
                .putString("giftMsg", "A gift of learning").putString("closingSentence", "With love, Asha")
                .putString("selectedProduct", product).commit();
        AdvisorPrefs.saveImagePath(app, picture.getPath());
    }

    private static Intent sharedIntent(PreviewPage preview) {
        // The started intent carries the send intent in EXTRA_INTENT, as a chooser intent does,
        // and that inner intent is what gets returned.
        preview.findViewById(R.id.btn_Share).performClick();
        return shadowOf(preview).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
    }

    @Test
    public void composedGiftWithAGalleryPictureOpensItsPreview() throws Exception {
        shadowOf(app).grantPermissions(PERMISSIONS);
        CreateGiftPage page = Robolectric.setupActivity(CreateGiftPage.class);
        // Position 2 is the product whose name the last assertion finds in prefs after the
        // preview.
        chooseProduct(page, 2);
        page.salutationField.setText("Dear Meera");
        page.messageField.setText("A gift of learning");
        page.closingField.setText("With love, Asha");

        // Because the permissions were granted first, this click goes straight to the picker
        // dialog.
        page.selectImageLabel.performClick();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        ShadowActivity.IntentForResult pick = shadowOf(page).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        assertEquals(1, pick.requestCode);
        Uri picked = media.add(Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888));
        // The picked Uri comes back as the result data for request code 1, and the page writes
        // that picture to a file whose path it stores in AdvisorPrefs.
        shadowOf(page).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(picked));
        File saved = new File(AdvisorPrefs.getImagePath(app));
        assertTrue(saved.length() > 0);

        page.previewButton.performClick();
        // Opening the preview finishes the create page, so the intent it started is what builds
        // the PreviewPage.
        assertTrue(page.isFinishing());
        PreviewPage preview = Robolectric.buildActivity(PreviewPage.class, shadowOf(page).getNextStartedActivity()).setup().get();
        assertEquals("Dear Meera", text(preview, R.id.txtSalutation));
        assertEquals("A gift of learning", text(preview, R.id.txtMsg));
        assertEquals("With love, Asha", text(preview, R.id.txtClosingSentence));
        assertEquals("Formula Gym", app.getSharedPreferences("MySP", 0).getString("selectedProduct", ""));
    }

    @Test
    public void imageIsPickedFromTheCameraOnceDexterHasThePermissions() {
        // No permissions are granted here, so the first click leads to DexterActivity instead of
        // the picker.
        CreateGiftPage page = Robolectric.setupActivity(CreateGiftPage.class);
        page.selectImageLabel.performClick();
        Intent ask = shadowOf(page).getNextStartedActivity();
        assertEquals(DexterActivity.class.getName(), ask.getComponent().getClassName());
        // A second click before the request is answered only gives the "Some Error! " toast.
        page.selectImageLabel.performClick();
        assertEquals("Some Error! ", ShadowToast.getTextOfLatestToast());

        // Setting up DexterActivity from the captured intent makes it send the actual request,
        // which must name exactly the three permissions, in any order.
        ActivityController<DexterActivity> dexter = Robolectric.buildActivity(DexterActivity.class, ask).setup();
        ShadowActivity.PermissionsRequest request = shadowOf(dexter.get()).getLastRequestedPermission();
        assertEquals(new HashSet<>(Arrays.asList(PERMISSIONS)), new HashSet<>(Arrays.asList(request.requestedPermissions)));
        shadowOf(app).grantPermissions(PERMISSIONS);
        // Each 0 is PackageManager.PERMISSION_GRANTED. The permissions are also granted on the
        // shadow, so later checks agree with this result.
        dexter.get().onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[]{0, 0, 0});
        assertEquals("All permissions are granted by user!", ShadowToast.getTextOfLatestToast());

        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        ShadowActivity.IntentForResult capture = shadowOf(page).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.intent.getAction());
        assertEquals(2, capture.requestCode);
        // ACTION_IMAGE_CAPTURE without an output Uri returns its thumbnail bitmap under the "data"
        // extra, so the result carries one there.
        Intent thumbnail = new Intent().putExtra("data", Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888));
        shadowOf(page).receiveResult(capture.intent, Activity.RESULT_OK, thumbnail);
        assertEquals("Image Saved!", ShadowToast.getTextOfLatestToast());
        String saved = AdvisorPrefs.getImagePath(app);
        assertTrue(new File(saved).length() > 0);
        // A result with no thumbnail must not throw, and like the failed save below it must leave
        // the stored path as it was.
        page.onActivityResult(2, Activity.RESULT_OK, new Intent()); // no thumbnail
        // After MediaStoreStandIn.registerFull, saving a new capture fails, which gives the
        // "Failed!" toast.
        MediaStoreStandIn.registerFull();
        page.onActivityResult(2, Activity.RESULT_OK, thumbnail);
        assertEquals("Failed!", ShadowToast.getTextOfLatestToast());
        assertEquals(saved, AdvisorPrefs.getImagePath(app));
    }

    @Test
    public void previewedGiftIsEditedThenSharedStoredAndListed() throws Exception {
        composedGift("Formula Gym");
        // Before anything is shared the listing shows its no-data layout, even though a composed
        // gift already sits in prefs.
        GifterListing empty = Robolectric.setupActivity(GifterListing.class);
        assertEquals(View.VISIBLE, empty.noDataLayout.getVisibility());

        // Started with no intent, PreviewPage reads the composed gift from prefs.
        PreviewPage preview = Robolectric.setupActivity(PreviewPage.class);
        preview.findViewById(R.id.btn_Edit).performClick();
        // Edit opens CreateGiftPage with its fields filled from the gift; the product is then
        // chosen again and a new message is typed.
        CreateGiftPage page = Robolectric.buildActivity(CreateGiftPage.class, shadowOf(preview).getNextStartedActivity()).setup().get();
        assertEquals("Dear Meera", page.salutationField.getText().toString());
        assertEquals("With love, Asha", page.closingField.getText().toString());
        page.messageField.setText("A new gift of learning");
        chooseProduct(page, 2);
        page.previewButton.performClick();

        PreviewPage edited = Robolectric.buildActivity(PreviewPage.class, shadowOf(page).getNextStartedActivity()).setup().get();
        assertEquals("A new gift of learning", text(edited, R.id.txtMsg));
        Intent send = sharedIntent(edited);
        // The shared text joins, with newlines, the salutation, the message, the closing, a
        // download line naming the product, that product's link, and the sentence quoting the gym
        // id.
        assertEquals("Dear Meera\nA new gift of learning\nWith love, Asha\nDownload Formula Gym From\n"
                        + "https://examplesoft.example/downloadformulagymapp.html\nUse My ID GYM777 as the Gifter ID or Advisor ID when asked during registration.",
                send.getStringExtra(Intent.EXTRA_TEXT));
        // The picture is attached as a file Uri built from the stored image path.
        assertEquals(Uri.fromFile(new File(AdvisorPrefs.getImagePath(app))), send.getParcelableExtra(Intent.EXTRA_STREAM));

        GifterListing listing = Robolectric.setupActivity(GifterListing.class);
        // The listing holds exactly one gift, and it carries the edited message rather than the
        // first one.
        assertEquals(View.GONE, listing.noDataLayout.getVisibility());
        assertEquals(1, listing.gifterList.getAdapter().getItemCount());
        View row = listing.gifterList.getLayoutManager().findViewByPosition(0);
        assertEquals("Dear Meera", ((TextView) row.findViewById(R.id.txtSalutation)).getText().toString());
        assertEquals("A new gift of learning", ((TextView) row.findViewById(R.id.txtMessage)).getText().toString());
    }

    @Test
    public void previewNeedsProductSalutationMessageClosingAndPicture() {
        CreateGiftPage page = Robolectric.setupActivity(CreateGiftPage.class);
        // Posted start-up work runs before the first click.
        shadowOf(Looper.getMainLooper()).idle();
        // Validation stops at the first missing item, and each fix moves it on to the next, in
        // this order: product, salutation, message, closing sentence, picture.
        page.previewButton.performClick();
        assertEquals("Please select product.", ShadowToast.getTextOfLatestToast());
        // Position 1 already counts as a chosen product; only the initial entry is refused.
        chooseProduct(page, 1);
        page.previewButton.performClick();
        assertEquals("Please enter salutation", ShadowToast.getTextOfLatestToast());
        page.salutationField.setText("Dear Meera");
        page.previewButton.performClick();
        assertEquals("Please enter message", ShadowToast.getTextOfLatestToast());
        page.messageField.setText("A gift of learning");
        page.previewButton.performClick();
        assertEquals("Please enter closing sentence", ShadowToast.getTextOfLatestToast());
        page.closingField.setText("With love, Asha");
        page.previewButton.performClick();
        assertEquals("Please select Image", ShadowToast.getTextOfLatestToast());
        // When only the picture is missing, no preview starts and the page stays open.
        assertNull(shadowOf(page).getNextStartedActivity());
        assertFalse(page.isFinishing());

        // The help text opens a dialog, and its ok button dismisses it.
        page.helpText.performClick();
        Dialog help = ShadowDialog.getLatestDialog();
        assertEquals("Create your own Gift and share with your friends and family",
                ((TextView) help.findViewById(R.id.txtMsg)).getText().toString());
        help.findViewById(R.id.ok).performClick();
        assertFalse(help.isShowing());
    }

    @Test
    public void sharedGiftLinksTheChosenProductsDownloadPage() throws Exception {
        // Each product name picks its own download line and link in the shared text.
        composedGift("VOGAB Gym");
        assertTrue(sharedIntent(Robolectric.setupActivity(PreviewPage.class)).getStringExtra(Intent.EXTRA_TEXT)
                .contains("\nDownload VOGAB Gym From\nhttps://examplesoft.example/downloadvogabgymapp.html\n"));
        // The unselected label "Select Product" is not refused at share time; it falls back to
        // another product's line and link.
        composedGift("Select Product");
        assertTrue(sharedIntent(Robolectric.setupActivity(PreviewPage.class)).getStringExtra(Intent.EXTRA_TEXT)
                .contains("\nDownload Number Practice Gym From\nhttps://examplesoft.example/downloadmnpsologymapp.html\n"));
    }
}
