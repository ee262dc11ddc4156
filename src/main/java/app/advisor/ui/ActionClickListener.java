/*
 * Serves as one click handler for two kinds of list row, and picks its behaviour from an integer
 * tag that each constructor sets. A payment row (kind 0) opens ReceiptDetail and copies the row's
 * AccountItem fields into intent extras. A product-key row (kind 1) builds a plain-text summary
 * and offers it through the system share chooser. The adapter and the record are stored as Object
 * and cast back in onClick, so the constructor that was used decides which casts succeed.
 */
package app.advisor.ui;

import android.content.Intent;
import android.view.View;

import com.dalvelor.madsmaniaadvisor.dashboardmodule.ReceiptDetail;
import model.AccountItem;
import model.GymUserRecord;
import prefs.AdvisorPrefs;

import java.util.Objects;

public final class ActionClickListener implements View.OnClickListener {

    /**
     * 0 comes from the payment constructor and 1 from the product-key one; onClick treats any
     * value other than 0 as the product-key case.
     */
    public final int kind;
    public final Object target;
    public final Object data;

    public ActionClickListener(PaymentListAdapter paymentListAdapter, AccountItem paymentDetails) {
        this.kind = 0;
        this.target = paymentListAdapter;
        this.data = paymentDetails;
    }

    public ActionClickListener(ProductKeyListAdapter productKeyListAdapter, GymUserRecord info) {
        this.kind = 1;
        this.target = productKeyListAdapter;
        this.data = info;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0: {
                PaymentListAdapter paymentListAdapter = (PaymentListAdapter) target;
                AccountItem paymentDetails = (AccountItem) data;

                // Throws NullPointerException before any intent is built if the listener was made
                // with a null adapter; the record is not checked, so a null record fails at its
                // first field read.
                Objects.requireNonNull(paymentListAdapter);
                Intent intent = new Intent(paymentListAdapter.context, ReceiptDetail.class);
                intent.putExtra("Name", paymentDetails.name);
                intent.putExtra("User ID", paymentDetails.userId);
                intent.putExtra("Amount", paymentDetails.netAmount);
                intent.putExtra("App", paymentDetails.product);
                intent.putExtra("Date", paymentDetails.date);
                intent.putExtra("Receipt", paymentDetails.receiptNo);
                intent.putExtra("Remarks1", paymentDetails.remarks1);
                intent.putExtra("Remarks2", paymentDetails.remarks2);
                intent.putExtra("Payment Mode", paymentDetails.paymentMode);
                intent.putExtra("Bank", paymentDetails.bank);
                intent.putExtra("Branch", paymentDetails.branch);
                intent.putExtra("IFSC Code", paymentDetails.ifscCode);
                intent.putExtra("Authorisation ID", paymentDetails.authorisationId);
                intent.putExtra("Transaction Status", paymentDetails.transactionStatus);
                // receiptNo, netAmount and product are each put under two keys, here and above, so
                // the same value can be read under either name.
                intent.putExtra("rcpt", paymentDetails.receiptNo);
                intent.putExtra("tds", paymentDetails.tds);
                intent.putExtra("gamount", paymentDetails.grossAmount);
                intent.putExtra("netAmt", paymentDetails.netAmount);
                intent.putExtra("product", paymentDetails.product);
                // NEW_TASK lets startActivity work when the adapter's context is not an Activity,
                // for example an application context.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                paymentListAdapter.context.startActivity(intent);
                return;
            }
            default: {
                ProductKeyListAdapter productKeyListAdapter = (ProductKeyListAdapter) target;
                GymUserRecord info = (GymUserRecord) data;
                Objects.requireNonNull(productKeyListAdapter);

                // With advisor ID A1, product Gym, key K9 and OTP 42 this builds "Advisor ID :
                // A1\nProduct Key For Gym : K9\nOTP :42", which is then sent after a "Product Key
                // Details" line.
                StringBuilder sb = new StringBuilder();
                sb.append("Advisor ID : ");
                sb.append(AdvisorPrefs.getAdvisorId(productKeyListAdapter.context));
                sb.append("\n");
                sb.append("Product Key For " + info.productName + " : ");
                sb.append(info.productKey);
                sb.append("\n");
                sb.append("OTP :");
                sb.append(info.otp);

                Intent shareIntent = new Intent();
                shareIntent.setAction("android.intent.action.SEND");
                shareIntent.putExtra("android.intent.extra.TEXT", "Product Key Details\n" + sb);
                shareIntent.setType("text/plain");
                // Wrapping the intent in a chooser makes the system ask each time which app to
                // share with, instead of using a remembered default.
                productKeyListAdapter.context.startActivity(Intent.createChooser(shareIntent, "Sharing Option"));
                return;
            }
        }
    }
}
