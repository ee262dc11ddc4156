/*
 * Shows a splash screen with one of two ad images, switched on each launch, and the app version,
 * then after four seconds opens LoginSignUpActivity and finishes. Meanwhile, on the main thread,
 * it checks whether the local country table has rows. If it is empty, it fills it from the bundled
 * countries.json asset.
 */
package com.dalvelor.madsmaniaadvisor.registration;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.text.format.Formatter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.dalvelor.madsmaniaadvisor.R;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.welteto.CountryDbHelper;

public class SplshScreen extends AppCompatActivity {
    public ImageView adImage;
    public String appVersion = "";
    /**
     * Static, so it counts splash launches within one process: the first shows adda, the second
     * addb, the third adda again.
     */
    public static int launchCount = 0;
    public CountryDbHelper databaseHelper;
    public String loadedJson = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.splash_activity);
        databaseHelper = new CountryDbHelper(getApplicationContext());
        adImage = findViewById(R.id.img_add);
        WifiManager wm = (WifiManager) getApplicationContext().getSystemService(WIFI_SERVICE);
        String ipAddress = Formatter.formatIpAddress(wm.getConnectionInfo().getIpAddress());
        String androidId = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
        if (launchCount % 2 == 0) {
            adImage.setImageResource(R.drawable.adda);
        } else {
            adImage.setImageResource(R.drawable.addb);
        }
        launchCount++;

        // If the package lookup fails, appVersion stays "" and the label reads "Version : ".
        try {
            appVersion = getApplicationContext()
                    .getPackageManager()
                    .getPackageInfo(getPackageName(), 0).versionName;

        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        TextView appVersionView = findViewById(R.id.tvAppVersion);
        appVersionView.setText("Version : " + appVersion);

        // The no-argument Handler posts to the main looper, so the switch to login runs 4000 ms
        // from now and only after the database work below, which runs synchronously first.
        new Handler().postDelayed(() -> {
            startActivity(new Intent(this, LoginSignUpActivity.class));
            finish();
        }, 4000);
        SQLiteDatabase db = databaseHelper.getReadableDatabase();
        boolean isEmpty = true;
        Cursor cursor = null;
        try {
            // Queries every column of every row of "country".
            cursor = db.query("country",
                    null, null, null, null, null,
                    null);
            // isEmpty starts true and changes only when there is a first row. For example, a table
            // with 250 rows gives count 250 and isEmpty false, while an empty table leaves it
            // true.
            if (cursor != null && cursor.moveToFirst()) {
                isEmpty = cursor.getCount() == 0;
            }

        } finally {
            cursor.close();
        }
        if (isEmpty) {
            String json = null;
            try {
                InputStream is = getApplicationContext().getAssets().open("countries.json");
                // The buffer is sized from available(), and the whole asset is expected to arrive
                // in the single read below.
                int size = is.available();
                byte[] buffer = new byte[size];
                is.read(buffer);
                is.close();
                json = new String(buffer, StandardCharsets.UTF_8);
            } catch (IOException e) {
                e.printStackTrace();
            }
            loadedJson = json;
            try {
                JSONObject jsonObject = new JSONObject(loadedJson);
                // The asset must hold a top-level "Countries Code" array whose objects carry the
                // six string fields read below, each trimmed.
                JSONArray arr = jsonObject.getJSONArray("Countries Code");
                for (int i = 0; i < arr.length(); i++) {
                    JSONObject obj = arr.getJSONObject(i);
                    String countryId = obj.getString("pkmmcountry_id").trim();
                    String countryName = obj.getString("mmcountry_name").trim();
                    String singlecode = obj.getString("mmcountry_shortcode").trim();
                    String capitallist = obj.getString("mmcountry_capital").trim();
                    String flagimage = obj.getString("mmcountry_flag").trim();
                    String statuscode = obj.getString("mmcountry_status").trim();

                    // insertCountry takes the name first and the ID fifth, a different order from
                    // the reads above.
                    databaseHelper.insertCountry(countryName, singlecode, capitallist, flagimage, countryId, statuscode);
                }
            } catch (JSONException e) {
                // A JSONException stops the loop, and rows already inserted stay in the table.
                e.printStackTrace();
            }
        }
    }

}
