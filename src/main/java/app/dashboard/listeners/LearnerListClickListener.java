/*
 * Handles clicks on the learner list screen. Action 0 goes back. Any other action loads the
 * learners of the chosen product, after converting its name to a product id through
 * ProductKeyDbHelper.
 */
package app.dashboard.listeners;

import android.view.View;
import android.widget.Toast;

import com.dalvelor.madsmaniaadvisor.dashboardmodule.LearnerList;

import app.welteto.ProductKeyDbHelper;

public final class LearnerListClickListener implements View.OnClickListener {
    public final int action;
    public final LearnerList learnerList;

    public LearnerListClickListener(LearnerList learnerList, int action) {
        this.action = action;
        this.learnerList = learnerList;
    }

    @Override
    public final void onClick(View v) {
        switch (action) {
            case 0: {
                learnerList.onBackPressed();
                break;
            }
            default: {
                // An empty selection stops the load with a toast. Because the comparison ignores
                // case, only the exact empty string is caught.
                if (learnerList.selectedProduct.equalsIgnoreCase("")) {
                    Toast.makeText(learnerList.getApplicationContext(), "Please select Product", Toast.LENGTH_SHORT).show();
                } else {
                    learnerList.loadLearners(ProductKeyDbHelper.productIdOf(learnerList.selectedProduct));
                }
                break;
            }
        }
    }
}
