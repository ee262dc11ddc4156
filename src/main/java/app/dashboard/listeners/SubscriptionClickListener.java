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
        // Action 0 opens payment status, action 1 goes back, and any other value checks the
        // learner id.
        switch (action) {
            case 0: {
                SubscriptionLearnerAndPayment subscription = this.subscription;
                int defaultCode = SubscriptionLearnerAndPayment.STATE_DEFAULT;

                Intent intent = new Intent(subscription.getApplicationContext(), PaymentsStatus.class);
                // The extras are keyed by these plain strings, so the receiving screen must look
                // them up by exactly these names.
                String str = "productName";
                intent.putExtra(str, subscription.productName);
                String str2 = "productKey";
                intent.putExtra(str2, subscription.productKey);
                String str3 = "advisorId";
                intent.putExtra(str3, subscription.advisorId);
                String str4 = "advisorName";
                intent.putExtra(str4, subscription.advisorName);
                String str5 = "amount";
                intent.putExtra(str5, subscription.amount);
                subscription.startActivity(intent);
                break;
            }
            case 1: {
                SubscriptionLearnerAndPayment subscription = this.subscription;
                int defaultCode = SubscriptionLearnerAndPayment.STATE_DEFAULT;
                subscription.onBackPressed();
                break;
            }
            default: {
                SubscriptionLearnerAndPayment sub = this.subscription;
                // The check runs on trimmed text, so whitespace-only input is rejected with the
                // toast.
                if (sub.learnerGymIdInput.getText().toString().trim().equalsIgnoreCase("")) {
                    Toast.makeText(sub.getApplicationContext(), "Please verify Learner Gym ID", Toast.LENGTH_SHORT).show();
                } else {
                    // Once the id is non-blank, the three fields get fixed text; the entered id is
                    // not used.
                    sub.learnerText.setText("Sample Learner");
                    sub.addressText.setText("1 Example Road, Sample Town 000000");
                    sub.mobileText.setText("5550100100");
                }
                break;
            }
        }
    }
}
