/*
 * Response callback for a learner lookup. Both outcomes close the progress dialog first. Success
 * writes the returned name into the page's field and its label, and failure shows the error
 * message.
 */
package app.registration;

import android.widget.TextView;
import android.widget.Toast;

import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.JSONObjectRequestListener;
import com.dalvelor.madsmaniaadvisor.R;
import com.dalvelor.madsmaniaadvisor.dashboardmodule.AddLearner;

import org.json.JSONObject;

/**
 * Answer to the learner lookup: shows the learner's name and keeps it for the OK button, which
 * links the learner.
 */
public class AddLearnerListener implements JSONObjectRequestListener {
    private final ProgressDialogHolder holder;
    private final AddLearner page;
    private final AddLearner activity;

    public AddLearnerListener(ProgressDialogHolder holder, AddLearner page, AddLearner activity) {
        this.holder = holder;
        this.page = page;
        this.activity = activity;
    }

    @Override
    public void onResponse(JSONObject response) {
        holder.progressDialog.dismiss();
        // optString returns "" when learnerName is missing, so such an answer clears both the
        // stored name and the label rather than failing.
        page.inputText = response.optString("learnerName");
        ((TextView) page.findViewById(R.id.txtLearnerName)).setText(page.inputText);
    }

    @Override
    public void onError(ANError error) {
        holder.progressDialog.dismiss();
        Toast.makeText(activity, error.getMessage(), Toast.LENGTH_SHORT).show();
    }
}
