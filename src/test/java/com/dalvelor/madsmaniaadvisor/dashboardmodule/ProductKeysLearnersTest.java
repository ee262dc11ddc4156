/*
 * Robolectric end-to-end tests of the product-key and learner screens. Each test seeds keys
 * directly through ProductKeyDbHelper or downloads them after an advisor login, then drives
 * spinners, buttons and RecyclerView rows and follows each started intent into the next activity.
 * The helpers share one flow: open builds an activity and drains the main looper, openStarted
 * checks and follows the intent the previous screen started, and list lays out a RecyclerView so
 * its rows can be read. Keys written by one screen are read by the next screen in the same test,
 * so the steps within a test must run in this order.
 */
package com.dalvelor.madsmaniaadvisor.dashboardmodule;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalvelor.madsmaniaadvisor.R;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import app.welteto.ProductKeyDbHelper;
import model.GymUserRecord;
import support.TestSupport;

@RunWith(RobolectricTestRunner.class)
public class ProductKeysLearnersTest {

    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * Sets up the activity, then idles the main looper so work posted during creation, such as
     * adapters and spinner callbacks, has run before any assertion reads the views.
     */
    private static <T extends Activity> T open(Class<T> type, Intent intent) {
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private static <T extends Activity> T openStarted(Activity from, Class<T> type) {
        // Takes the latest intent the screen started and fails if it targets another class, so
        // each navigation step is checked before the next screen is built from that intent and its
        // extras.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return open(type, intent);
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    /**
     * Searches from the decor view so that an id placed anywhere in the window is found.
     */
    private static String text(Activity screen, int id) {
        return text(screen.getWindow().getDecorView(), id);
    }

    /**
     * Selects every position whose item equals the label; when the label is absent nothing changes
     * and the spinner keeps its first entry. Idling afterwards lets the selection listener run,
     * since the screens react to a choice through that listener.
     */
    private static void choose(Activity screen, int spinnerId, String item) {
        Spinner spinner = screen.findViewById(spinnerId);
        for (int i = 0; i < spinner.getCount(); i++) {
            if (spinner.getItemAtPosition(i).equals(item)) {
                spinner.setSelection(i);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static RecyclerView list(Activity screen, int id) {
        RecyclerView rows = screen.findViewById(id);
        // A RecyclerView creates no child views without a measure and layout pass, so getChildAt
        // would return null; a 1000 by 2000 area leaves room for the first rows.
        rows.measure(0, 0);
        rows.layout(0, 0, 1000, 2000);
        return rows;
    }

    /** A stored key: product id and name, key, learner name and gym ID, active flag. */
    private void storeKey(String productId, String product, String key, String learner, String learnerId, int active) {
        // All fifty fields start as empty strings rather than null, and only the indexes set below
        // carry data; the last two int arguments are 1 and the active flag.
        String[] s = new String[50];
        Arrays.fill(s, "");
        s[3] = productId;
        s[4] = product;
        s[5] = key;
        // KeyDetail shows index 6 as the request date, index 8 as the amount, index 18 as the
        // accept date and index 19 as the renewal date, as the key-details test below checks.
        s[6] = "01-03-2024";
        s[8] = "11700";
        s[9] = learnerId;
        s[10] = learner;
        s[18] = "05-03-2024";
        s[19] = "05-03-2025";
        new ProductKeyDbHelper(context).insertLicense(new GymUserRecord(s[0], s[1], s[2], s[3], s[4], s[5], s[6],
                s[7], s[8], s[9], s[10], s[11], s[12], s[13], s[14], s[15], s[16], s[17], s[18], s[19], s[20], s[21],
                s[22], s[23], s[24], s[25], s[26], s[27], s[28], s[29], s[30], s[31], s[32], s[33], s[34], s[35], s[36],
                s[37], s[38], s[39], s[40], s[41], s[42], s[43], s[44], s[45], s[46], s[47], s[48], s[49], 1, active));
    }

    /** Registers an advisor on the stand-in server, logs in and keeps the token as saveToken does. */
    private String loggedInAdvisor() throws Exception {
        // "PK" is passed through to TestSupport unchanged; the advisor id it returns is expected
        // later inside the shared key text.
        return TestSupport.loggedInAdvisor(context, "PK");
    }

    @Test
    public void downloadedKeysOfTheChosenProductAreCountedListedAndShared() throws Exception {
        String advisorId = loggedInAdvisor();
        MyProductKeys keys = open(MyProductKeys.class, new Intent());
        choose(keys, R.id.productSpinner, "Acme Gym Primary");
        // The download button opens DownLoadProKey instead of downloading in place, and
        // openStarted follows that intent.
        keys.findViewById(R.id.btnDownload).performClick();

        DownLoadProKey download = openStarted(keys, DownLoadProKey.class);
        // The adapter is set only after the download completes, so the test waits for it before
        // checking that the progress dialog has closed.
        TestSupport.waitFor(() -> download.adapter != null);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        RecyclerView rows = list(download, R.id.rcvPaymentList);
        // The chosen product gets five keys, and each key begins with its product id 100003 and a
        // hyphen, which ties the listed keys to the spinner choice.
        assertEquals(5, rows.getAdapter().getItemCount());
        String firstKey = text(rows.getChildAt(0), R.id.tvProductKey);
        assertTrue(firstKey.startsWith("100003-"));

        // A fresh MyProductKeys reads its counts from the database the download filled: 5 keys
        // downloaded and none assigned yet.
        keys = open(MyProductKeys.class, new Intent());
        choose(keys, R.id.productSpinner, "Acme Gym Primary");
        assertEquals("Number of Product key Downloaded - 5", text(keys, R.id.productKeyDownloaded));
        assertEquals("Number of Product key assigned - 0", text(keys, R.id.txtProductKeyAssigned));
        keys.findViewById(R.id.btnViewProductKey).performClick();

        ProductKeyListing listing = openStarted(keys, ProductKeyListing.class);
        rows = list(listing, R.id.recyclerView);
        assertEquals(5, rows.getAdapter().getItemCount());
        assertEquals(firstKey, text(rows.getChildAt(0), R.id.tvProductKey));
        rows.getChildAt(0).findViewById(R.id.imgShare).performClick();
        // The share tap starts a chooser, and the intent wrapped in its EXTRA_INTENT carries the
        // text. That text ends with "OTP :" and nothing after it.
        Intent share = shadowOf(listing).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("Product Key Details\nAdvisor ID : " + advisorId + "\nProduct Key For Acme Gym Primary : "
                + firstKey + "\nOTP :", share.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void productKeyDetailsListTheChosenProductsKeysAndAKeyShowsItsOwnValues() {
        // Two products get one key each. Only the key whose product matches the spinner may be
        // listed, and because it is active its status reads Assigned.
        storeKey("100002", "Acme Formula Gym", "F-1", "", "", 0);
        storeKey("100003", "Acme Gym Primary", "P-1", "Asha Rao", "L1001", 1);
        ProductKeyDetails details = open(ProductKeyDetails.class, new Intent());
        choose(details, R.id.SpinnerApp, "Acme Gym Primary");
        RecyclerView rows = list(details, R.id.rcvPaymentList);
        assertEquals(1, rows.getAdapter().getItemCount());
        assertEquals("P-1", text(rows.getChildAt(0), R.id.tvKey));
        assertEquals("Asha Rao", text(rows.getChildAt(0), R.id.tvUserName));
        // Tapping the row container opens KeyDetail for that key, and every value shown there must
        // match the index storeKey wrote it to.
        rows.getChildAt(0).findViewById(R.id.lnrKeyDet).performClick();

        KeyDetail key = openStarted(details, KeyDetail.class);
        assertEquals("P-1", text(key, R.id.tvKey));
        assertEquals("Assigned", text(key, R.id.tvStatus));
        assertEquals("01-03-2024", text(key, R.id.tvRequestDate));
        assertEquals("05-03-2024", text(key, R.id.tvAcceptDate));
        assertEquals("11700", text(key, R.id.tvAmount));
        assertEquals("05-03-2025", text(key, R.id.tvRenewalDate));
        assertEquals("Asha Rao", text(key, R.id.tvPaymentPersonName));
        assertEquals("L1001", text(key, R.id.tvUserId));
        java.util.ArrayList<View> invoiceButton = new java.util.ArrayList<>();
        // The invoice button is found by its visible text rather than by an id, and the first
        // match is clicked.
        key.getWindow().getDecorView().findViewsWithText(invoiceButton, "Invoice", View.FIND_VIEWS_WITH_TEXT);
        invoiceButton.get(0).performClick();

        Invoice invoice = openStarted(key, Invoice.class);
        assertEquals("Invoice", text(invoice, R.id.txtheader));
        // The back arrow must finish the invoice screen.
        invoice.findViewById(R.id.imgbackbtn).performClick();
        assertTrue(invoice.isFinishing());
    }

    @Test
    public void learnerListShowsTheChosenProductsActiveLearnersOnly() {
        // One product gets an active key with a learner and an inactive key without one, so
        // exactly one row is expected.
        storeKey("100002", "Acme Formula Gym", "F-1", "Asha Rao", "L1001", 1);
        storeKey("100002", "Acme Formula Gym", "F-2", "", "", 0);
        LearnerList learners = open(LearnerList.class, new Intent());
        choose(learners, R.id.spinnerProduct, "Acme Formula Gym");
        learners.findViewById(R.id.btnViewList).performClick();
        RecyclerView rows = list(learners, R.id.rcvPaymentList);
        assertEquals(1, rows.getAdapter().getItemCount());
        assertEquals("Acme Formula Gym", text(rows.getChildAt(0), R.id.tvProduct));
        assertEquals("L1001", text(rows.getChildAt(0), R.id.tvUserGymID));

        // A product without learners clears the old rows and shows the no-data panel, which goes again.
        choose(learners, R.id.spinnerProduct, "Acme Gym Primary");
        learners.findViewById(R.id.btnViewList).performClick();
        // The adapter is removed rather than emptied, so the earlier product's rows cannot stay on
        // screen; choosing a product with learners again must hide the no-data panel.
        assertNull(rows.getAdapter());
        assertEquals(View.VISIBLE, learners.findViewById(R.id.lnrNoData).getVisibility());
        choose(learners, R.id.spinnerProduct, "Acme Formula Gym");
        learners.findViewById(R.id.btnViewList).performClick();
        assertEquals(View.GONE, learners.findViewById(R.id.lnrNoData).getVisibility());
    }

    @Test
    public void learnerInfoShowsAFreeLearnerAndLabelsItsEmptyFields() {
        // These extras cover the edge cases: the empty address and subscription date fall back to
        // hints, subsType "1" reads as Free, and amountPaid "0" gets the "Rs." prefix.
        LearnerInfo info = open(LearnerInfo.class, new Intent().putExtra("lName", "Meera Iyer").putExtra("lGymId", "L1003")
                .putExtra("lAddress", "").putExtra("subsType", "1").putExtra("subsDate", "").putExtra("amountPaid", "0"));
        assertEquals("Meera Iyer", info.learnerNameInput.getText().toString());
        assertEquals("L1003", info.learnerGymIdInput.getText().toString());
        // The label and its value share one view, separated by a newline.
        assertEquals("Subscription Type\nFree", info.subscriptionTypeInput.getText().toString());
        assertEquals("Your address", info.addressInput.getHint().toString());
        assertEquals("Subscription Date", info.subsDateInput.getHint().toString());
        assertEquals("Rs.0", info.amountPaidInput.getText().toString());
        info.closeButton.performClick();
        assertTrue(info.isFinishing());
    }

    @Test
    public void receiptsLinkALearnerFromTheServerAndBuyAKeyThroughCheckout() throws Exception {
        // The checkout options below are prefilled from the advisor name, mobile number and email
        // stored in MySP.
        context.getSharedPreferences("MySP", 0).edit().putString("advisorName", "Ravi Kumar")
                .putString("mobileNumber", "5550100100").putString("email", "ravi@example.com").commit();
        AddLearner add = open(AddLearner.class, new Intent());
        ((EditText) add.findViewById(R.id.etxInputLearner)).setText("L1002");
        add.findViewById(R.id.btnGetDetails).performClick();
        // Learner details arrive asynchronously, so OK is pressed only once the name is shown; the
        // receipts screen then lists that single learner.
        TestSupport.waitFor(() -> text(add, R.id.txtLearnerName).equals("Vikram Shah"));
        add.findViewById(R.id.btnOk).performClick();

        MyProductKeyReceipts receipts = open(MyProductKeyReceipts.class, new Intent());
        RecyclerView rows = list(receipts, R.id.recyclerView);
        assertEquals(1, rows.getAdapter().getItemCount());
        assertEquals("Vikram Shah", text(rows.getChildAt(0), R.id.tvLearnerName));

        receipts.findViewById(R.id.btnByProductKey).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Buying a key starts the payment library's checkout activity, whose OPTIONS extra holds a
        // JSON string.
        Intent checkout = shadowOf(receipts).getNextStartedActivity();
        assertEquals("com.razorpay.CheckoutActivity", checkout.getComponent().getClassName());
        JSONObject options = new JSONObject(checkout.getStringExtra("OPTIONS"));
        // 1170000 is the 11700 key amount times 100, the amount expressed in hundredths.
        assertEquals(1170000, options.getInt("amount"));
        assertEquals("Ravi Kumar", options.getString("name"));
        assertEquals("5550100100", options.getString("prefill.contact"));
        assertEquals("ravi@example.com", options.getString("prefill.email"));
        // The payment callbacks are called directly, as checkout would call them, and each result
        // is reported in a toast that includes the payment id or the error text.
        receipts.onPaymentSuccess("pay_001");
        assertEquals("Payment is successful : pay_001", ShadowToast.getTextOfLatestToast());
        receipts.onPaymentError(0, "Payment cancelled");
        assertEquals("Payment Failed due to error : Payment cancelled", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aVerifiedLearnersPaymentStatusNamesTheAdvisor() {
        SubscriptionLearnerAndPayment subscription = open(SubscriptionLearnerAndPayment.class, new Intent()
                .putExtra("productName", "Acme Formula Gym").putExtra("productKey", "F-9").putExtra("advisorId", "ADV1")
                .putExtra("advisorName", "Ravi Kumar").putExtra("amount", "11700"));
        // Verifying fills learnerText with the name found for the gym id. Pay then opens
        // PaymentsStatus, which shows the key, advisor and amount passed in through the intent
        // extras.
        subscription.learnerGymIdInput.setText("L1001");
        subscription.verifyButton.performClick();
        assertEquals("Sample Learner", subscription.learnerText.getText().toString());
        subscription.payButton.performClick();

        PaymentsStatus status = openStarted(subscription, PaymentsStatus.class);
        assertEquals("F-9", text(status, R.id.tvProductKey));
        assertEquals("ADV1", text(status, R.id.tvAdvisorId));
        assertEquals("Ravi Kumar", text(status, R.id.tvAdvisorName));
        assertEquals("11700", text(status, R.id.tvAmount));
        // The PDF button finishes the status screen.
        status.viewPdfButton.performClick();
        assertTrue(status.isFinishing());
    }

    @Test
    public void eachProductNameMapsToOneIdOnEveryScreenAndTheCountsFollowIt() {
        // Entry 0 of productArrays stands for no product: ids[0] is empty and both loops start at
        // 1, so product names and ids line up by index.
        String[] names = context.getResources().getStringArray(R.array.productArrays);
        String[] ids = {"", "100002", "100003", "100004"};
        // Product i gets i active keys with learner gym id "G" plus i, and one inactive key, so it
        // has i+1 keys downloaded and i assigned; for i = 3 that is 4 and 3. The counts differ for
        // every product, so a name mapped to the wrong id would show another product's numbers.
        for (int i = 1; i < names.length; i++) { // product i: i keys with a learner, one without
            for (int j = 0; j < i; j++) {
                storeKey(ids[i], names[i], "K" + i + j, "", "G" + i, 1);
            }
            storeKey(ids[i], names[i], "K" + i + "x", "", "", 0);
        }
        for (int i = 1; i < names.length; i++) {
            MyProductKeys keys = open(MyProductKeys.class, new Intent());
            choose(keys, R.id.productSpinner, names[i]);
            // The downloaded count covers all of the product's keys, and the assigned count covers
            // only the active ones.
            assertEquals("Number of Product key Downloaded - " + (i + 1), text(keys, R.id.productKeyDownloaded));
            assertEquals("Number of Product key assigned - " + i, text(keys, R.id.txtProductKeyAssigned));

            // ProductKeyListing takes the product name from the "product" extra; its first row
            // must be the first key stored for product i, "K" followed by i and 0.
            ProductKeyListing listing = open(ProductKeyListing.class, new Intent().putExtra("product", names[i]));
            assertEquals("K" + i + 0, text(list(listing, R.id.recyclerView).getChildAt(0), R.id.tvProductKey));

            LearnerList learners = open(LearnerList.class, new Intent());
            choose(learners, R.id.spinnerProduct, names[i]);
            learners.findViewById(R.id.btnViewList).performClick();
            assertEquals("G" + i, text(list(learners, R.id.rcvPaymentList).getChildAt(0), R.id.tvUserGymID));

            ProductKeyDetails details = open(ProductKeyDetails.class, new Intent());
            choose(details, R.id.SpinnerApp, names[i]);
            assertEquals("K" + i + 0, text(list(details, R.id.rcvPaymentList).getChildAt(0), R.id.tvKey));
        }
    }

    @Test
    public void withNoProductOrLearnerIdChosenTheScreensAskForOne() {
        // With no choice made, the spinner stays on its first entry: download shows a prompt, and
        // view starts no activity.
        MyProductKeys keys = open(MyProductKeys.class, new Intent());
        keys.findViewById(R.id.btnDownload).performClick();
        assertEquals("Please select product", ShadowToast.getTextOfLatestToast());
        keys.findViewById(R.id.btnViewProductKey).performClick();
        assertNull(shadowOf(keys).getNextStartedActivity());

        LearnerList learners = open(LearnerList.class, new Intent());
        learners.findViewById(R.id.btnViewList).performClick();
        assertEquals("Please select Product", ShadowToast.getTextOfLatestToast());

        AddLearner add = open(AddLearner.class, new Intent());
        add.findViewById(R.id.btnGetDetails).performClick();
        assertEquals("Please enter Learner Id", ShadowToast.getTextOfLatestToast());

        SubscriptionLearnerAndPayment subscription = open(SubscriptionLearnerAndPayment.class, new Intent());
        // Input made only of spaces counts as empty, so verification is refused.
        subscription.learnerGymIdInput.setText("  ");
        subscription.verifyButton.performClick();
        assertEquals("Please verify Learner Gym ID", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void serverRefusalsCloseTheDialogAndSaySo() {
        // The server refuses this gym id and token. The download screen must still close its
        // progress dialog, show the reason in a toast and leave its key list empty.
        context.getSharedPreferences("MySP", 0).edit().putString("advisorGymId", "PKNONE").putString("token", "none").commit();
        DownLoadProKey download = open(DownLoadProKey.class, new Intent().putExtra("product", "Acme Formula Gym"));
        TestSupport.waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        assertEquals("Product keys could not be downloaded: Unauthorized", ShadowToast.getTextOfLatestToast());
        assertTrue(download.keys.isEmpty());

        AddLearner add = open(AddLearner.class, new Intent());
        ((EditText) add.findViewById(R.id.etxInputLearner)).setText("L9999");
        add.findViewById(R.id.btnGetDetails).performClick();
        // An unknown learner id produces a toast, and the name field stays empty.
        TestSupport.waitFor(() -> "No learner with this ID".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("", text(add, R.id.txtLearnerName));
    }

    @Test
    public void receiptDetailShowsTheRemarksAndReceiptFlagItsSenderPuts() {
        // The item's fields are positional. ReceiptDetail must show its "April" field as the
        // remarks, label the receipt Rcpt and give the payment mode as Netbanking, so a shifted
        // field in the extras the click listener sends shows up here.
        model.AccountItem item = new model.AccountItem("Ravi", "ADV1", "10", "3", "City Bank", "MG Road", "IFSC1",
                "AUTH1", "1", "490", "Acme Formula Gym", "Plan fee", "", "April", "500", "1", "100002", "01-04-2024",
                "", "", "", "", "", "", "");
        app.advisor.ui.PaymentListAdapter adapter = new app.advisor.ui.PaymentListAdapter(context, Arrays.asList(item));
        // onClick receives a null view, so it takes everything it needs from the item; the intent
        // it starts is read back from the application.
        new app.advisor.ui.ActionClickListener(adapter, item).onClick(null);
        Intent sent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        ReceiptDetail receipt = open(ReceiptDetail.class, sent);
        assertEquals("April", text(receipt, R.id.tvRemarks));
        assertEquals("Rcpt", text(receipt, R.id.tvRcpt1));
        assertEquals("Netbanking", text(receipt, R.id.tvPaymentMode));
    }
}
