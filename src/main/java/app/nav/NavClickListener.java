/*
 * Routes a click to the screen the listener was built for. Each constructor takes one screen
 * object and stores it with a fixed kind number, and onClick switches on that number, casts the
 * object back to its type and acts on it. For every kind except 14, the action closes or backs out
 * of that screen. Kind 14 snapshots the profile-sharing screen's frame into a bitmap and adds it
 * to the device image store. It then saves the image's resolved path in shared preferences and
 * opens a system chooser to send the image with a text carrying the user's ID.
 */
package app.nav;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.Toast;

import com.dalvelor.madsmaniaadvisor.R;
import com.dalvelor.madsmaniaadvisor.creategiftpage.PreviewPage;
import com.dalvelor.madsmaniaadvisor.dashboardmodule.AdvisorLeadsOrJob;
import com.dalvelor.madsmaniaadvisor.dashboardmodule.AnalysisPage;
import com.dalvelor.madsmaniaadvisor.dashboardmodule.DownLoadProKey;
import com.dalvelor.madsmaniaadvisor.dashboardmodule.Invoice;
import com.dalvelor.madsmaniaadvisor.dashboardmodule.KeyDetail;
import com.dalvelor.madsmaniaadvisor.dashboardmodule.LinkGifter;
import com.dalvelor.madsmaniaadvisor.dashboardmodule.MessagePage;
import com.dalvelor.madsmaniaadvisor.dashboardmodule.MyAccount;
import com.dalvelor.madsmaniaadvisor.dashboardmodule.MyProfile;
import com.dalvelor.madsmaniaadvisor.dashboardmodule.PlanPage;
import com.dalvelor.madsmaniaadvisor.dashboardmodule.ProductKeyDetails;
import com.dalvelor.madsmaniaadvisor.dashboardmodule.ProductKeyListing;
import com.dalvelor.madsmaniaadvisor.dashboardmodule.ReceiptDetail;
import com.dalvelor.madsmaniaadvisor.digitalbusinesscard.Share_Profile;
import com.dalvelor.madsmaniaadvisor.drawablemenuitem.AboutUs;
import com.dalvelor.madsmaniaadvisor.drawablemenuitem.About_Social_Initiatives;
import com.dalvelor.madsmaniaadvisor.drawablemenuitem.About_Social_Initiatives_Detail;
import com.dalvelor.madsmaniaadvisor.drawablemenuitem.AppSubscription;
import com.dalvelor.madsmaniaadvisor.drawablemenuitem.FAQ_Activity;
import com.dalvelor.madsmaniaadvisor.drawablemenuitem.OfferAndPromotions;
import com.dalvelor.madsmaniaadvisor.drawablemenuitem.Offers_And_Products;
import com.dalvelor.madsmaniaadvisor.drawablemenuitem.PrivacyPolicy;
import com.dalvelor.madsmaniaadvisor.drawablemenuitem.SubscriptionPage;
import com.dalvelor.madsmaniaadvisor.drawablemenuitem.TermOfUse;
import com.dalvelor.madsmaniaadvisor.myprofilesection.MyPassword;
import com.dalvelor.madsmaniaadvisor.myprofilesection.MyPlan;
import com.dalvelor.madsmaniaadvisor.myprofilesection.MyStatus;
import com.dalvelor.madsmaniaadvisor.myprofilesection.SubordinateTeam;
import com.dalvelor.madsmaniaadvisor.myprofilesection.SupervisorDetails;

import java.io.ByteArrayOutputStream;
import java.io.File;

import prefs.AdvisorPrefs;

/**
 * Both fields are final, so an instance stays bound to one screen and one action for its whole
 * life; a screen that needs this listener gets a new instance built with the constructor that
 * matches its type.
 */
public final class NavClickListener implements View.OnClickListener {
    /** Selects which screen's click action runs; set by the constructor used. */
    public final int kind;
    /**
     * The screen to act on, typed as Object so one field can hold any of the thirty screen types.
     * Each constructor sets this together with kind, so the cast chosen in onClick always matches
     * the object's real type.
     */
    public final Object target;

    /**
     * The clicked view is not read; the result depends only on kind and target. Every branch ends
     * in return, so at most one action runs per click.
     */
    @Override
    public final void onClick(View view) {
        Object obj = this.target;
        // kind is only ever 0 to 29, one value per constructor, so each case below belongs to
        // exactly one screen type.
        switch (this.kind) {
            // Cases that call onBackPressed run whatever back handling the screen's activity has,
            // which by default finishes it.
            case 0:
                PreviewPage previewPage = (PreviewPage) obj;
                previewPage.onBackPressed();
                return;
            case 1:
                AdvisorLeadsOrJob advisorLeadsOrJob = (AdvisorLeadsOrJob) obj;
                advisorLeadsOrJob.onBackPressed();
                return;
            case 2:
                AnalysisPage analysisPage = (AnalysisPage) obj;
                analysisPage.onBackPressed();
                return;
            case 3:
                DownLoadProKey downLoadProKey = (DownLoadProKey) obj;
                downLoadProKey.onBackPressed();
                return;
            case 4:
                Invoice invoice = (Invoice) obj;
                invoice.onBackPressed();
                return;
            case 5:
                KeyDetail keyDetail = (KeyDetail) obj;
                // Kind 5 calls finish, which closes the activity directly and does not go through
                // any onBackPressed handling the screen may define.
                keyDetail.finish();
                return;
            case 6:
                LinkGifter linkGifter = (LinkGifter) obj;
                linkGifter.onBackPressed();
                return;
            case 7:
                MessagePage messagePage = (MessagePage) obj;
                messagePage.onBackPressed();
                return;
            case 8:
                MyAccount myAccount = (MyAccount) obj;
                myAccount.onBackPressed();
                return;
            case 9:
                MyProfile myProfile = (MyProfile) obj;
                myProfile.onBackPressed();
                return;
            case 10:
                PlanPage planPage = (PlanPage) obj;
                planPage.onBackPressed();
                return;
            case 11:
                ProductKeyDetails productKeyDetails = (ProductKeyDetails) obj;
                productKeyDetails.onBackPressed();
                return;
            case 12:
                ProductKeyListing productKeyListing = (ProductKeyListing) obj;
                productKeyListing.onBackPressed();
                return;
            case 13:
                ReceiptDetail receiptDetail = (ReceiptDetail) obj;
                receiptDetail.onBackPressed();
                return;
            case 14:
                Share_Profile shareProfile = (Share_Profile) obj;
                // A fresh copy of the share-profile layout is inflated here; it is never attached
                // to the window.
                LayoutInflater layoutInflater = (LayoutInflater) shareProfile.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                FrameLayout frameLayout = (FrameLayout) layoutInflater.inflate(R.layout.activity_share_profile, null);
                frameLayout.setDrawingCacheEnabled(true);
                // The picture comes from the view with id frame in the activity's live window, so
                // it shows what is on screen now, including any data already filled in.
                View frame = shareProfile.getWindow().findViewById(R.id.frame);
                // The bitmap takes the frame's current size. ARGB_8888 uses 4 bytes per pixel, so
                // a 1080 by 1920 frame needs 1080 × 1920 × 4 = 8,294,400 bytes.
                // Bitmap.createBitmap throws if width or height is 0, which is the case before the
                // frame has been laid out.
                Bitmap snapshot = Bitmap.createBitmap(frame.getWidth(), frame.getHeight(), Bitmap.Config.ARGB_8888);
                Canvas canvas = new Canvas(snapshot);
                // The background or the white fill is painted first so the view's own drawing
                // lands on top of it, and parts the view leaves transparent get a solid colour in
                // the picture.
                Drawable background = frame.getBackground();
                if (background != null) {
                    background.draw(canvas);
                } else {
                    // Opaque white, used when the frame has no background
                    // drawable.
                    canvas.drawColor(Color.WHITE);
                }
                // View.draw paints the frame and all its children into the canvas, which writes
                // into the bitmap.
                frame.draw(canvas);
                frameLayout.setDrawingCacheEnabled(false);
                Context applicationContext = shareProfile.getApplicationContext();
                ByteArrayOutputStream stream = new ByteArrayOutputStream();
                snapshot.compress(Bitmap.CompressFormat.JPEG, 100, stream);
                // insertImage adds the bitmap to the shared image store under the title
                // "priterix" and returns its content URI as a string. It returns null when the
                // insert fails, and nothing is shared then.
                String inserted = MediaStore.Images.Media.insertImage(applicationContext.getContentResolver(), snapshot, "priterix", null);
                // On failure a short "Failed!" message is shown and the method returns before the
                // preferences write, so "digiImage" keeps whatever value it held before.
                if (inserted == null) {
                    Toast.makeText(applicationContext, "Failed!", Toast.LENGTH_SHORT).show();
                    return;
                }
                // The string returned by insertImage is turned back into a Uri so it can both be
                // resolved to a path and be attached to the intent.
                Uri imageUri = Uri.parse(inserted);
                new File(shareProfile.getPathFromUri(imageUri));
                // The path is resolved by the activity's own getPathFromUri from the content URI
                // just created.
                String pathFromUri = shareProfile.getPathFromUri(imageUri);
                // The resolved file path is kept in "MySP" under
                // "digiImage" and read back below.
                AdvisorPrefs.editor = shareProfile.getApplicationContext().getSharedPreferences("MySP", Context.MODE_PRIVATE).edit();
                AdvisorPrefs.editor.putString("digiImage", pathFromUri);
                AdvisorPrefs.editor.apply();
                AdvisorPrefs.editor.commit();
                // ACTION_SEND asks other apps to receive the content placed in the extras below.
                Intent intent = new Intent("android.intent.action.SEND");
                // This flag gives the receiving app
                // read access to URIs in this intent.
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                // The picture goes as its content URI: a file URI would make startActivity throw.
                intent.putExtra("android.intent.extra.STREAM", imageUri);
                // The ID is read from AdvisorPrefs through the application context at click time,
                // so it reflects the current stored value.
                String userId = AdvisorPrefs.getUserId(shareProfile.getApplicationContext());
                // The subject line is fixed text and does not depend on the user.
                intent.putExtra("android.intent.extra.SUBJECT", "My App");
                // The share text carries the signed-in user's ID from AdvisorPrefs, followed by a
                // store link to this app.
                intent.putExtra("android.intent.extra.TEXT", "Use My ID " + userId + "\nDownload App\nhttps://play.google.com/store/apps/details?id=com.dalvelor.madsmaniaadvisor");
                intent.setType("text/plain");
                intent.setType("image/*");
                // createChooser wraps the intent so the system picker titled "share with" appears
                // on every click, even when the user has set a default app for this type.
                shareProfile.startActivity(Intent.createChooser(intent, "share with"));
                return;
            case 15:
                AboutUs aboutUs = (AboutUs) obj;
                aboutUs.onBackPressed();
                return;
            case 16:
                About_Social_Initiatives about_Social_Initiatives = (About_Social_Initiatives) obj;
                about_Social_Initiatives.onBackPressed();
                return;
            case 17:
                About_Social_Initiatives_Detail about_Social_Initiatives_Detail = (About_Social_Initiatives_Detail) obj;
                about_Social_Initiatives_Detail.onBackPressed();
                return;
            case 18:
                AppSubscription appSubscription = (AppSubscription) obj;
                // Kind 18 closes its screen with finish, skipping any onBackPressed handling that
                // screen defines.
                appSubscription.finish();
                return;
            case 19:
                FAQ_Activity faq_Activity = (FAQ_Activity) obj;
                faq_Activity.onBackPressed();
                return;
            case 20:
                OfferAndPromotions offerAndPromotions = (OfferAndPromotions) obj;
                offerAndPromotions.onBackPressed();
                return;
            case 21:
                Offers_And_Products offers_And_Products = (Offers_And_Products) obj;
                offers_And_Products.onBackPressed();
                return;
            case 22:
                PrivacyPolicy privacyPolicy = (PrivacyPolicy) obj;
                privacyPolicy.onBackPressed();
                return;
            case 23:
                SubscriptionPage subscriptionPage = (SubscriptionPage) obj;
                subscriptionPage.onBackPressed();
                return;
            case 24:
                TermOfUse termOfUse = (TermOfUse) obj;
                termOfUse.onBackPressed();
                return;
            case 25:
                MyPassword myPassword = (MyPassword) obj;
                myPassword.onBackPressed();
                return;
            case 26:
                MyPlan myPlan = (MyPlan) obj;
                myPlan.onBackPressed();
                return;
            case 27:
                MyStatus myStatus = (MyStatus) obj;
                myStatus.onBackPressed();
                return;
            case 28:
                SubordinateTeam subordinateTeam = (SubordinateTeam) obj;
                subordinateTeam.onBackPressed();
                return;
            // Only the last constructor sets kind to 29, and no constructor sets a value above it,
            // so this branch serves SupervisorDetails alone.
            default:
                SupervisorDetails supervisorDetails = (SupervisorDetails) obj;
                supervisorDetails.onBackPressed();
                return;
        }
    }

    /**
     * Kind 0: a click backs out of a PreviewPage. The constructors that follow use the same
     * pattern, pairing each screen type with the next kind number.
     */
    public NavClickListener(PreviewPage previewPage) {
        this.kind = 0;
        this.target = previewPage;
    }

    public NavClickListener(AdvisorLeadsOrJob advisorLeadsOrJob) {
        this.kind = 1;
        this.target = advisorLeadsOrJob;
    }

    public NavClickListener(AnalysisPage analysisPage) {
        this.kind = 2;
        this.target = analysisPage;
    }

    public NavClickListener(DownLoadProKey downLoadProKey) {
        this.kind = 3;
        this.target = downLoadProKey;
    }

    public NavClickListener(Invoice invoice) {
        this.kind = 4;
        this.target = invoice;
    }

    /**
     * Kind 5 is one of the two kinds whose click uses finish instead of onBackPressed.
     */
    public NavClickListener(KeyDetail keyDetail) {
        this.kind = 5;
        this.target = keyDetail;
    }

    public NavClickListener(LinkGifter linkGifter) {
        this.kind = 6;
        this.target = linkGifter;
    }

    public NavClickListener(MessagePage messagePage) {
        this.kind = 7;
        this.target = messagePage;
    }

    public NavClickListener(MyAccount myAccount) {
        this.kind = 8;
        this.target = myAccount;
    }

    public NavClickListener(MyProfile myProfile) {
        this.kind = 9;
        this.target = myProfile;
    }

    public NavClickListener(PlanPage planPage) {
        this.kind = 10;
        this.target = planPage;
    }

    public NavClickListener(ProductKeyDetails productKeyDetails) {
        this.kind = 11;
        this.target = productKeyDetails;
    }

    public NavClickListener(ProductKeyListing productKeyListing) {
        this.kind = 12;
        this.target = productKeyListing;
    }

    public NavClickListener(ReceiptDetail receiptDetail) {
        this.kind = 13;
        this.target = receiptDetail;
    }

    /**
     * Kind 14 is the only kind whose click does more than leave its screen: it captures and shares
     * the profile image.
     */
    public NavClickListener(Share_Profile shareProfile) {
        this.kind = 14;
        this.target = shareProfile;
    }

    public NavClickListener(AboutUs aboutUs) {
        this.kind = 15;
        this.target = aboutUs;
    }

    public NavClickListener(About_Social_Initiatives about_Social_Initiatives) {
        this.kind = 16;
        this.target = about_Social_Initiatives;
    }

    public NavClickListener(About_Social_Initiatives_Detail about_Social_Initiatives_Detail) {
        this.kind = 17;
        this.target = about_Social_Initiatives_Detail;
    }

    /**
     * Kind 18 is the second kind whose click calls finish.
     */
    public NavClickListener(AppSubscription appSubscription) {
        this.kind = 18;
        this.target = appSubscription;
    }

    public NavClickListener(FAQ_Activity faq_Activity) {
        this.kind = 19;
        this.target = faq_Activity;
    }

    public NavClickListener(OfferAndPromotions offerAndPromotions) {
        this.kind = 20;
        this.target = offerAndPromotions;
    }

    public NavClickListener(Offers_And_Products offers_And_Products) {
        this.kind = 21;
        this.target = offers_And_Products;
    }

    public NavClickListener(PrivacyPolicy privacyPolicy) {
        this.kind = 22;
        this.target = privacyPolicy;
    }

    public NavClickListener(SubscriptionPage subscriptionPage) {
        this.kind = 23;
        this.target = subscriptionPage;
    }

    public NavClickListener(TermOfUse termOfUse) {
        this.kind = 24;
        this.target = termOfUse;
    }

    public NavClickListener(MyPassword myPassword) {
        this.kind = 25;
        this.target = myPassword;
    }

    public NavClickListener(MyPlan myPlan) {
        this.kind = 26;
        this.target = myPlan;
    }

    public NavClickListener(MyStatus myStatus) {
        this.kind = 27;
        this.target = myStatus;
    }

    public NavClickListener(SubordinateTeam subordinateTeam) {
        this.kind = 28;
        this.target = subordinateTeam;
    }

    /**
     * Kind 29 is reached through the default branch of onClick, not through a case label of its
     * own.
     */
    public NavClickListener(SupervisorDetails supervisorDetails) {
        this.kind = 29;
        this.target = supervisorDetails;
    }
}
