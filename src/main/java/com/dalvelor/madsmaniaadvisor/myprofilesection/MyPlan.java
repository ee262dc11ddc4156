/*
 * Shows the advisor's plans: it reads the bundled asset cmtxt.json, keeps only the entries in the
 * "cmt" array whose Topic is "Advisor Plans & Targets", turns each into a PlanItem and lists them
 * in a vertical RecyclerView through PlanAdapter. Items appear in file order, and a parse failure
 * leaves the list empty or partly filled.
 */
package com.dalvelor.madsmaniaadvisor.myprofilesection;

import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalvelor.madsmaniaadvisor.R;

import androidx.appcompat.app.AppCompatActivity;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.advisor.ui.PlanAdapter;

import app.nav.NavClickListener;

import model.PlanItem;

public class MyPlan extends AppCompatActivity
{
    public ImageView backButton;

    public RecyclerView plansRecycler;

    public List<PlanItem> plans;
    public PlanAdapter plansAdapter;

    public TextView headerText;

    public String planJson = "";

    @Override
    public void onBackPressed()
    {
        super.onBackPressed();
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.my_plan);

        // Created before parsing so the adapter always gets a list, even when reading or parsing
        // fails.
        plans = new ArrayList<>();

        /* find reference by Id to layout elements */
        headerText =findViewById(R.id.txtheader);
        backButton = findViewById(R.id.imgbackbtn);
        EditText supervisorTypeEdit = findViewById(R.id.etxSupervisorType);
        EditText supervisorNameEdit = findViewById(R.id.etxSuperVisorName);
        EditText supervisorGymEdit = findViewById(R.id.extSupervisorGymId);
        plansRecycler = findViewById(R.id.rcvPaymentList);
        Button submitBtn = findViewById(R.id.btn_ok);

        /* set header text*/

        headerText.setText("My Plan");

        /* call method on button click*/

        backButton.setOnClickListener(new NavClickListener(MyPlan.this));

        String json = null;

        /* load json file from assets folder to arraylist*/

        try
        {
            // The buffer is sized from available(), and a single read fills it before the bytes
            // are decoded as UTF-8.
            InputStream is = this.getApplicationContext().getAssets().open("cmtxt.json");
            int size = is.available();
            byte[] buffer = new byte[size];
            is.read(buffer);
            is.close();
            json = new String(buffer, StandardCharsets.UTF_8);
        }
        catch (IOException e)
        {
            e.printStackTrace();
        }
        planJson = json;

        try
        {
            // The root must be a JSON object whose "cmt" key holds an array; otherwise a
            // JSONException ends parsing with no items.
            JSONArray planArray = new JSONObject(planJson).getJSONArray("cmt");

            for (int position = 0; position < planArray.length(); position++)
            {
                JSONObject planObject = planArray.getJSONObject(position);

                String topic = planObject.getString("Topic");

                // The topic match ignores case, so "advisor plans & targets" is kept as well.
                if(topic.equalsIgnoreCase("Advisor Plans & Targets"))
                {
                    String language = planObject.getString("Language");
                    String title = planObject.getString("Title");
                    String description = planObject.getString("Description");
                    String lastUpdated = planObject.getString("Last Updated");
                    String hasHtml = planObject.getString("hasHTML");
                    // All values are kept as strings; "hasHTML" and "Displayorder" are not
                    // converted, and items are not sorted by display order.
                    String displayOrder = planObject.getString("Displayorder");

                    // The constructor order differs from the read order: title, description,
                    // language, last updated, hasHTML, display order, topic.
                    plans.add(new PlanItem(title,description,language,lastUpdated,hasHtml,displayOrder,topic));
                }
            }
        }
        catch (JSONException e)
        {
            // A missing key in any entry stops the loop here; entries added before it stay, later
            // ones are skipped.
            e.printStackTrace();
        }

        plansAdapter = new PlanAdapter(getApplicationContext(),plans);

        LinearLayoutManager manager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL,false);

        plansRecycler.setLayoutManager(manager);

        // The adapter gets the list after parsing has finished, so it starts with every collected
        // item.
        plansRecycler.setAdapter(plansAdapter);
    }


}
