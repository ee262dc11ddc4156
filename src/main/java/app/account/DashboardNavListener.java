/*
 * Click handler for the dashboard navigation entries, one instance per menu position. The
 * constructor stores the position and the owning DashBoardActivity. On each click, onClick
 * switches on that position: position 0 closes the whole task, and every other position starts one
 * dashboard screen.
 */
package app.account;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.dalvelor.madsmaniaadvisor.dashboardmodule.AdvisorLeadsOrJob;
import com.dalvelor.madsmaniaadvisor.dashboardmodule.AnalysisPage;
import com.dalvelor.madsmaniaadvisor.dashboardmodule.LearnerList;
import com.dalvelor.madsmaniaadvisor.dashboardmodule.MessagePage;
import com.dalvelor.madsmaniaadvisor.dashboardmodule.MyAccount;
import com.dalvelor.madsmaniaadvisor.dashboardmodule.MyProductKeys;
import com.dalvelor.madsmaniaadvisor.dashboardmodule.MyProfile;
import com.dalvelor.madsmaniaadvisor.registration.DashBoardActivity;

import java.util.Objects;

/**
 * Stateless apart from its two final fields, so one instance can stay attached to a view for the
 * activity's lifetime.
 */
public final class DashboardNavListener implements View.OnClickListener {

    public final DashBoardActivity dashboard;
    public final int position;

    public DashboardNavListener(DashBoardActivity dashboard, int position) {
        this.position = position;
        // Every case falls through to default, so each position, including ones above 7 or
        // negative, stores the same dashboard reference.
        switch (position) {
            case 0:
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
            case 7:
            default:
                this.dashboard = dashboard;
                return;
        }
    }

    @Override
    public final void onClick(View view) {
        // Positions 1 to 6 each open a fixed screen, and 7 or any other value falls to default and
        // opens MyProfile.
        switch (position) {
            case 0: {
                Activity activity = dashboard;
                // finishAffinity finishes this activity and the activities below it in the same
                // task that share its affinity, which leaves the dashboard entirely.
                activity.finishAffinity();
                return;
            }
            case 1: {
                Activity activity = dashboard;
                // A null dashboard fails here with a NullPointerException before any Intent is
                // built.
                Objects.requireNonNull(activity);
                // The Intent targets the application context, but the activity starts it, so the
                // new screen joins the current task.
                activity.startActivity(new Intent(activity.getApplicationContext(), MyAccount.class));
                return;
            }
            case 2: {
                Activity activity = dashboard;
                Objects.requireNonNull(activity);
                activity.startActivity(new Intent(activity.getApplicationContext(), MyProductKeys.class));
                return;
            }
            case 3: {
                Activity activity = dashboard;
                Objects.requireNonNull(activity);
                activity.startActivity(new Intent(activity.getApplicationContext(), LearnerList.class));
                return;
            }
            case 4: {
                Activity activity = dashboard;
                Objects.requireNonNull(activity);
                activity.startActivity(new Intent(activity.getApplicationContext(), AdvisorLeadsOrJob.class));
                return;
            }
            case 5: {
                Activity activity = dashboard;
                Objects.requireNonNull(activity);
                activity.startActivity(new Intent(activity.getApplicationContext(), AnalysisPage.class));
                return;
            }
            case 6: {
                Activity activity = dashboard;
                Objects.requireNonNull(activity);
                activity.startActivity(new Intent(activity.getApplicationContext(), MessagePage.class));
                return;
            }
            // Reached for position 7 and for any position that no case above handles.
            default: {
                Activity activity = dashboard;
                Objects.requireNonNull(activity);
                activity.startActivity(new Intent(activity.getApplicationContext(), MyProfile.class));
            }
        }
    }
}
