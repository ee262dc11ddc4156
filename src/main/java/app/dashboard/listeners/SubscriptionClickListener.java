/*
 * Handles clicks on the subscription screen. Action 0 starts PaymentsStatus and copies the product
 * name, key, advisor id, advisor name and amount into extras. Action 1 goes back. Any other action
 * checks the learner gym id field and then fills the learner, address and mobile text.
 */
package app.dashboard.listeners;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.dalvelor.madsmaniaadvisor.dashboardmodule.PaymentsStatus;
import com.dalvelor.madsmaniaadvisor.dashboardmodule.SubscriptionLearnerAndPayment;

public final class SubscriptionClickListener implements View.OnClickListener {
    public final int action;
    public final SubscriptionLearnerAndPayment subscription;

    public SubscriptionClickListener(SubscriptionLearnerAndPayment subscription, int action) {
        this.action = action;
        this.subscription = subscription;
    }

    @Override
    public final void onClick(View v) {
        switch (action) {
            case 0: {
                // The extras are read from the activity's fields at click time, so they hold
                // whatever values those fields have when the button is pressed.
                Intent intent = new Intent(subscription.getApplicationContext(), PaymentsStatus.class);
                intent.putExtra("productName", subscription.productName);
                intent.putExtra("productKey", subscription.productKey);
                intent.putExtra("advisorId", subscription.advisorId);
                intent.putExtra("advisorName", subscription.advisorName);
                intent.putExtra("amount", subscription.amount);
                subscription.startActivity(intent);
                break;
            }
            case 1: {
                subscription.onBackPressed();
                break;
            }
            default: {
                // Trimming makes input of only spaces count as missing. Once the field has text,
                // the three views get fixed strings, whatever id was typed.
                if (subscription.learnerGymIdInput.getText().toString().trim().equalsIgnoreCase("")) {
                    Toast.makeText(subscription.getApplicationContext(), "Please verify Learner Gym ID", Toast.LENGTH_SHORT).show();
                } else {
                    subscription.learnerText.setText("Sample Learner");
                    subscription.addressText.setText("1 Example Road, Sample Town 000000");
                    subscription.mobileText.setText("5550100100");
                }
                break;
            }
        }
    }
}
