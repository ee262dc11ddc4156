/*
 * Handles clicks on the learner info screen. Action 0 finishes the activity. Every other action
 * value calls onBackPressed instead.
 */
package app.dashboard.listeners;

import android.view.View;

import com.dalvelor.madsmaniaadvisor.dashboardmodule.LearnerInfo;

public final class LearnerInfoClickListener implements View.OnClickListener {
    public final int action;
    public final LearnerInfo learnerInfo;

    public LearnerInfoClickListener(LearnerInfo learnerInfo, int action) {
        this.action = action;
        this.learnerInfo = learnerInfo;
    }



    @Override
    public final void onClick(View  v) {
        switch (action) {
            case 0: {
                learnerInfo.finish();
                break;
            }
            default: {
                learnerInfo.onBackPressed();
                break;
            }
        }
    }
}
