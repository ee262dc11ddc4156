/*
 * Callback for the product-key download. On success each entry of the keys array becomes a
 * GymUserRecord carrying the advisor's ID and name from prefs and the page's product. Each record
 * is inserted into the page's database and added to the page's list. The list then either fills
 * the RecyclerView or, when empty, reveals the no-data layout.
 */
package app.registration;

import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.JSONObjectRequestListener;
import com.dalvelor.madsmaniaadvisor.dashboardmodule.DownLoadProKey;

import org.json.JSONArray;
import org.json.JSONObject;

import app.advisor.ui.ProductKeyAdapter;
import model.GymUserRecord;
import prefs.AdvisorPrefs;

/**
 * Answer to the product-key download: stores each key issued to the advisor and lists the keys, or
 * shows that there are none.
 */
public class ProductKeyListener implements JSONObjectRequestListener {
    private final ProgressDialogHolder holder;
    private final DownLoadProKey page;
    private final DownLoadProKey activity;

    public ProductKeyListener(ProgressDialogHolder holder, DownLoadProKey page, DownLoadProKey activity) {
        this.holder = holder;
        this.page = page;
        this.activity = activity;
    }

    @Override
    public void onResponse(JSONObject response) {
        holder.progressDialog.dismiss();
        // optJSONArray returns null when keys is absent or not an array, and the loop condition
        // treats that as zero keys.
        JSONArray keys = response.optJSONArray("keys");
        String advisorId = AdvisorPrefs.getAdvisorId(activity);
        String advisorName = AdvisorPrefs.getAdvisorName(activity);
        for (int i = 0; keys != null && i < keys.length(); i++) {
            // optJSONObject returns null for an entry that is not an object, and the optString
            // calls below would then throw.
            JSONObject key = keys.optJSONObject(i);
            // Fields the response does not carry are filled with "" by position, so the argument
            // order must match the constructor.
            GymUserRecord record = new GymUserRecord("", advisorId, advisorName, key.optString("refProductId"), page.product,
                    key.optString("productKey"), key.optString("downloadDate"), "", "", "", "", "", "", "", "", "", "", "",
                    "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "",
                    "", "", "", "", "", "", 1, 0);
            page.dbHelper.insertLicense(record);
            // page.keys is not cleared here, so a second download adds to the records the page
            // already holds.
            page.keys.add(record);
        }
        // The empty check covers the whole page list, so records from earlier downloads still
        // count.
        if (page.keys.isEmpty()) {
            page.noDataLayout.setVisibility(View.VISIBLE);
        } else {
            // A new adapter is made on every successful answer rather than notifying an existing
            // one.
            page.adapter = new ProductKeyAdapter(activity, page.keys);
            page.paymentList.setLayoutManager(new LinearLayoutManager(activity));
            page.paymentList.setAdapter(page.adapter);
        }
    }

    @Override
    public void onError(ANError error) {
        holder.progressDialog.dismiss();
        Toast.makeText(activity, "Product keys could not be downloaded: " + error.getMessage(), Toast.LENGTH_LONG).show();
    }
}
