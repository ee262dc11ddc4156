/*
 * Handles the clicks on the add-learner screen, with the action code fixed when the listener is
 * built choosing what a click does. Code 0 goes back. Code 1 posts the trimmed learner id to the
 * learner-name endpoint and shows a progress dialog while the request runs. Any other code stores
 * the activity's inputText in the local "appKey" table with today's date.
 */
package app.dashboard.listeners;

import android.app.ProgressDialog;
import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.view.View;
import android.widget.Toast;

import app.welteto.AppKeyValDbHelper;
import com.androidnetworking.common.ANRequest;
import com.androidnetworking.common.Priority;
import prefs.AdvisorPrefs;
import app.registration.AddLearnerListener;
import app.registration.ProgressDialogHolder;

import com.dalvelor.madsmaniaadvisor.dashboardmodule.AddLearner;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public final class AddLearnerClickListener implements View.OnClickListener {
    public final int action;
    public final AddLearner addLearner;
    public AddLearnerClickListener(AddLearner addLearner, int action) {
        this.action = action;
        this.addLearner = addLearner;
    }

    @Override
    public final void onClick(View v) {
        switch (action) {
            case 0: {
                addLearner.onBackPressed();
                break;
            }
            case 1: {
                // The text is trimmed before the check, so input made only of spaces counts as
                // empty and gets the toast instead of a request.
                if (addLearner.learnerInput.getText().toString().trim().equalsIgnoreCase("")) {
                    Toast.makeText(addLearner, "Please enter Learner Id", Toast.LENGTH_SHORT).show();
                } else {
                    String inputText = addLearner.learnerInput.getText().toString().trim();
                    ProgressDialogHolder dialogHolder = new ProgressDialogHolder();
                    // The dialog is opened before the request is sent and stored in the holder,
                    // because the holder is how it reaches the response listener.
                    dialogHolder.progressDialog = ProgressDialog.show(addLearner, null, "Getting learner....");
                    String tag = "Gym Id";
                    Priority priority = Priority.MEDIUM;
                    String baseUrl = "https://learners.example/api/gym-formal/getLearnerName";
                    ANRequest.PostRequestBuilder requestBuilder = new ANRequest.PostRequestBuilder(baseUrl);
                    requestBuilder.addBodyParameter("gymID", inputText);
                    requestBuilder.setTag(tag);
                    requestBuilder.setPriority(priority);
                    ANRequest request = new ANRequest(requestBuilder);
                    // The activity is passed twice, in two parameter roles; the listener receives
                    // the JSON reply asynchronously, after onClick has returned.
                    AddLearnerListener addLearnerListener = new AddLearnerListener(dialogHolder, addLearner, addLearner);
                    request.getAsJSONObject(addLearnerListener);
                }
                break;
            }
            default: {
                // This branch is reached for every action code other than 0 and 1.
                Context context = addLearner.getApplicationContext();
                SQLiteOpenHelper dbHelper = new AppKeyValDbHelper(context);
                String productId = "100002";
                String advisorId = AdvisorPrefs.getGymId(context);
                String inputText = addLearner.inputText;
                // The pattern gives a day-month-year string with two-digit day and month and a
                // four-digit year, separated by hyphens.
                SimpleDateFormat formatter = new SimpleDateFormat("dd-MM-yyyy");
                Date date = Calendar.getInstance().getTime();
                String myDate = formatter.format(date);
                SQLiteDatabase db = dbHelper.getWritableDatabase();
                ContentValues values = new ContentValues();
                values.put("productId", productId);
                values.put("userGymId", advisorId);
                // The activity's inputText field is read, not the EditText, so this branch stores
                // whatever that field already holds.
                values.put("quizCorrectCount", inputText);
                values.put("certificateCount", "");
                values.put("dateCreated", myDate);
                values.put("type", "userName");
                // The row is written with product id "100002", the advisor id from AdvisorPrefs,
                // an empty certificateCount and type "userName".
                db.insert("appKey", null, values);
                // The database is closed straight after the single insert, so each click opens and
                // closes its own connection.
                db.close();
            }
        }
    }
}
