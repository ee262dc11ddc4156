/*
 * Handles clicks on the payments status screen. Action 0 finishes the activity. Every other action
 * value calls onBackPressed.
 */
package app.dashboard.listeners;

import android.view.View;

import com.dalvelor.madsmaniaadvisor.dashboardmodule.PaymentsStatus;

public final class PaymentsStatusClickListener implements View.OnClickListener {
    public final int action;
    public final PaymentsStatus paymentsStatus;

    public PaymentsStatusClickListener(PaymentsStatus paymentsStatus, int action) {
        this.action = action;
        this.paymentsStatus = paymentsStatus;
    }

    @Override
    public final void onClick(View v) {
        switch (action) {
            case 0: {
                paymentsStatus.finish();
                break;
            }
            default: {
                paymentsStatus.onBackPressed();
                break;
            }
        }
    }
}
