/*
 * Downloads the advisor's product keys for one product from a remote API. onCreate reads the
 * product name from the launching intent's "product" extra and maps it to an id through
 * ProductKeyDbHelper.productIdOf. It then calls startDownload straight away. startDownload shows a
 * progress dialog and posts the advisor id and product id, with a bearer token read from
 * AdvisorPrefs. ProductKeyListener receives the dialog holder and this activity to handle the
 * reply.
 */
package com.dalvelor.madsmaniaadvisor.dashboardmodule;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import prefs.AdvisorPrefs;

import app.registration.ProgressDialogHolder;
import app.registration.ProductKeyListener;

import com.dalvelor.madsmaniaadvisor.R;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.List;

import app.advisor.ui.ProductKeyAdapter;
import app.dashboard.listeners.DownloadProKeyNoOpListener;
import app.welteto.ProductKeyDbHelper;
import app.nav.NavClickListener;
import model.GymUserRecord;
import com.androidnetworking.common.ANRequest;
import com.androidnetworking.common.Priority;

public class DownLoadProKey extends AppCompatActivity {

    public TextView header;
    public ImageView backButton;
    public Button downloadButton;
    public RecyclerView paymentList;
    public LinearLayout noDataLayout;

    public List<GymUserRecord> keys;
    public ProductKeyAdapter adapter;
    public ProductKeyDbHelper dbHelper;

    /**
     * Product name from the launching intent; getStringExtra gives null when the launcher sets no
     * "product" extra.
     */
    public String product = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.download_prokey);
        dbHelper = new ProductKeyDbHelper(getApplicationContext());
        keys = new ArrayList<>();
        product = getIntent().getStringExtra("product");
        header = findViewById(R.id.txtheader);
        backButton = findViewById(R.id.imgbackbtn);
        LinearLayout linearLayout = findViewById(R.id.LinearLkeyGenerate);
        downloadButton = findViewById(R.id.btnDownload);
        paymentList = findViewById(R.id.rcvPaymentList);
        noDataLayout = findViewById(R.id.lnrNoData);
        
        // Clicking the download button does nothing; the download starts by itself at the end of
        // onCreate.
        downloadButton.setOnClickListener(DownloadProKeyNoOpListener.INSTANCE);
        
        // Api starts and download prokey
        header.setText("Download Product Keys");
        backButton.setOnClickListener(new NavClickListener(this));
        String productId = ProductKeyDbHelper.productIdOf(product);
        // The id is parsed as an int, so it must stay a plain integer string.
        startDownload(Integer.parseInt(productId));
    }

    /**
     * Returns at once: getAsJSONObject queues the request, and the progress dialog stays up until
     * ProductKeyListener handles the response. The listener receives the holder that keeps the
     * dialog.
     */
    public final void startDownload(int productId) {

        String advisorId = AdvisorPrefs.getAdvisorId(getApplicationContext());

        // The Authorization value is "Bearer " followed by the stored token; for example, a token
        // abc gives "Bearer abc".
        String auth = new StringBuilder().append("Bearer ").append(AdvisorPrefs.getToken(getApplicationContext())).toString();
        ProgressDialogHolder dialog = new ProgressDialogHolder();
        // The dialog is shown before the request is built and sent, and ProgressDialog.show
        // returns the visible dialog that the holder keeps.
        dialog.progressDialog = ProgressDialog.show(this, null, "Downloading Product key...");
        ANRequest.PostRequestBuilder builder = new ANRequest.PostRequestBuilder("https://gym-api.example/gym/verifyAdvisor/downLoadProductKey");
        builder.addBodyParameter("fkAssignedAdvisorId", advisorId);
        // The product id goes into the form body as its decimal string, alongside the advisor id.
        builder.addBodyParameter("fkproductid", String.valueOf(productId));
        builder.addHeaders("Authorization", auth);
        // The tag names this request in the networking library, which can cancel requests by tag.
        builder.setTag("product Key Download");
        builder.setPriority(Priority.MEDIUM);
        new ANRequest(builder).getAsJSONObject(new ProductKeyListener(dialog, this, this));

    }

    /**
     * Finishes the activity; the View parameter gives the signature used by onClick handlers
     * declared in layout XML.
     */
    public void close(View view) {
        finish();
    }
}
