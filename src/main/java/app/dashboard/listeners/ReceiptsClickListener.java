/*
 * Handles clicks on the receipts screen. Action 0 goes back. Any other action builds a Razorpay
 * Checkout with a fixed amount, the advisor's name, mobile and email from AdvisorPrefs, and the
 * selected product as order_id, then opens the payment screen over the activity.
 */
package app.dashboard.listeners;

import android.view.View;

import prefs.AdvisorPrefs;

import com.dalvelor.madsmaniaadvisor.R;
import com.dalvelor.madsmaniaadvisor.dashboardmodule.MyProductKeyReceipts;
import com.razorpay.Checkout;

import org.json.JSONException;
import org.json.JSONObject;

public final class ReceiptsClickListener implements View.OnClickListener {
    public final int action;
    public final MyProductKeyReceipts receipts;

    public ReceiptsClickListener(MyProductKeyReceipts receipts, int action) {
        this.action = action;
        this.receipts = receipts;
    }

    @Override
    public final void onClick(View v) {
        switch (this.action) {
            case 0: {
                MyProductKeyReceipts receipts = this.receipts;
                int defaultValue = MyProductKeyReceipts.DEFAULT_VALUE;
                receipts.onBackPressed();
                break;
            }
            default: {
                MyProductKeyReceipts receipts = this.receipts;
                int defaultValue = MyProductKeyReceipts.DEFAULT_VALUE;
                String rzp = String.valueOf(11700);
                // The amount string is parsed as a float, scaled by 100 and rounded. With the
                // value here, 11700 × 100 gives 1170000, and that figure is what goes into
                // "amount".
                int amount = Math.round(Float.parseFloat(rzp) * 100.0f);
                Checkout checkout = new Checkout();
                checkout.setKeyID(receipts.productId);
                checkout.setImage(R.drawable.rzp_logo);
                JSONObject object = new JSONObject();
                // Every put shares one try, so a JSONException on any field stops checkout.open
                // from running. The exception is only printed, and the user sees no message.
                try {
                    object.put("name", AdvisorPrefs.getName(receipts.getApplicationContext()));
                    object.put("order_id", receipts.selectedProduct);
                    object.put("description", "Formula Gym Special");
                    object.put("theme.color", "");
                    object.put("currency", "INR");
                    object.put("amount", amount);
                    object.put("prefill.contact", AdvisorPrefs.getMobile(receipts.getApplicationContext()));
                    object.put("prefill.email", AdvisorPrefs.getEmail(receipts.getApplicationContext()));
                    checkout.open(receipts, object);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
            }
        }
    }
}
