/*
 * Shows the gift draft kept in AdvisorPrefs (salutation, message, closing sentence and the picture
 * at the stored image path) and offers edit and share. edit sets "isClicked" in "MySP", opens
 * CreateGiftPage so it refills its fields, and finishes this screen. shareApp is reached from
 * share(View) or from JavaScript through its annotation. It first inserts the gift as an active
 * row in the gifter table, which GifterListing lists, then sends the image and a text invitation
 * through a chooser.
 */
package com.dalvelor.madsmaniaadvisor.creategiftpage;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.StrictMode;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import app.welteto.GifterDbHelper;

import app.nav.NavClickListener;

import base.BaseActivity;

import com.dalvelor.madsmaniaadvisor.R;

import prefs.AdvisorPrefs;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Calendar;

public class PreviewPage extends BaseActivity {

    public static final int DEFAULT_CODE = 0;

    public ImageView backButton, previewImage;
    public TextView salutationText,messageText,closingText, headerText;
    public String imagePath = "";
    public String selectedProduct = "";

    public void edit(View view) {
        // apply updates the in-memory "MySP" preferences at once, so CreateGiftPage sees the flag
        // even before the background disk write ends.
        AdvisorPrefs.editor = getApplicationContext().getSharedPreferences("MySP", Context.MODE_PRIVATE).edit();
        AdvisorPrefs.editor.putBoolean("isClicked", true);
        AdvisorPrefs.editor.apply();
        startActivity(new Intent(getApplicationContext(), CreateGiftPage.class));
        finish();
    }

    @Override
    public void onBackPressed(){
        super.onBackPressed();
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Initialize Activity
        super.onCreate(savedInstanceState);
        setContentView(R.layout.preview_page);

        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());

        SharedPreferences sh = getApplicationContext().getSharedPreferences("MySP",0);
        // Falls back to "getSelectedPro" when no product was ever chosen; shareApp then takes its
        // last branch and links Number Practice Gym.
        selectedProduct = sh.getString("selectedProduct","getSelectedPro");
        imagePath = AdvisorPrefs.getImagePath(getApplicationContext());

        // Link Views
        headerText          = findViewById(R.id.txtheader);
        backButton          = findViewById(R.id.imgbackbtn);
        previewImage        = findViewById(R.id.imageview);
        Button editButton   = findViewById(R.id.btn_Edit);
        Button shareButton  = findViewById(R.id.btn_Share);
        salutationText = findViewById(R.id.txtSalutation);
        messageText    = findViewById(R.id.txtMsg);
        closingText    = findViewById(R.id.txtClosingSentence);

        salutationText.setText(AdvisorPrefs.getSalutation(getApplicationContext()));
        messageText.setText(AdvisorPrefs.getMessage(getApplicationContext()));
        closingText.setText(AdvisorPrefs.getClosingSentence(getApplicationContext()));

        //set the preview image
        Bitmap bitmap = BitmapFactory.decodeFile(""+imagePath);
        // Concatenating with "" turns a null path into "null"; decodeFile then returns null and
        // the view shows no picture.
        previewImage.setImageBitmap(bitmap);

        headerText.setText("Gift");

        // Back Button
        backButton.setOnClickListener(new NavClickListener(this));
    }

    // Save the gift and share it
    @JavascriptInterface
    public void shareApp() {
        GifterDbHelper dbHelper     = new GifterDbHelper(getApplicationContext());

        String message       = AdvisorPrefs.getMessage(getApplicationContext());
        String salutation    = AdvisorPrefs.getSalutation(getApplicationContext());
        String closingSentnc = AdvisorPrefs.getClosingSentence(getApplicationContext());
        String imagepath     = AdvisorPrefs.getImagePath(getApplicationContext());
        // The date is stored as text in dd-MM-yyyy HH:mm:ss form, using the default locale.
        String strDate       = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss").format(Calendar.getInstance().getTime());
        String gymId         = AdvisorPrefs.getGymId(getApplicationContext());

        // Add Values to Database Permanently
        SQLiteDatabase writableDatabase = dbHelper.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("message", message);
        values.put("salutation", salutation);
        values.put("closingSentence", closingSentnc);
        values.put("imagePath", imagepath);
        values.put("dateCreated", strDate);
        values.put("gifterGymId", gymId);
        values.put("isActive", "1");
        // gifterGymId and isActive "1" are the two columns GifterListing filters on, so the new
        // row appears there for the same gym id.
        writableDatabase.insert("gifter", null, values);
        writableDatabase.close();

        String imgName       = AdvisorPrefs.getImagePath(getApplicationContext());

        // Share Intent
        Uri contentUri = Uri.fromFile(new File(imgName));
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        shareIntent.putExtra(Intent.EXTRA_STREAM, contentUri);

        // Details
        String msgGifter = AdvisorPrefs.getGymId(getApplicationContext());
        String productName = "Formula Gym";
        String url;
        // Matching ignores case. "Formula Gym" keeps the initial productName; any other value,
        // including "Select Product" and the fallback, gives Number Practice Gym.
        if (selectedProduct.equalsIgnoreCase("Formula Gym")){
            url = "https://examplesoft.example/downloadformulagymapp.html";
        }else  if (selectedProduct.equalsIgnoreCase("VOGAB Gym")){
            productName = "VOGAB Gym";
            url =  "https://examplesoft.example/downloadvogabgymapp.html";
        }else{
            productName = "Number Practice Gym";
            url = "https://examplesoft.example/downloadmnpsologymapp.html";
        }
        Uri text = Uri.parse(msgGifter);
        // For salutation "Hi", message "Enjoy", closing "Bye", product VOGAB Gym and gym id 42,
        // the lines are Hi, Enjoy, Bye, "Download VOGAB Gym From", the VOGAB link, then "Use My ID
        // 42 as the Gifter ID ...". Uri's toString gives back the parsed string, so the id appears
        // as stored.
        String share = AdvisorPrefs.getSalutation(getApplicationContext()) + "\n" + AdvisorPrefs.getMessage(getApplicationContext()) +"\n" +AdvisorPrefs.getClosingSentence(getApplicationContext())+"\nDownload "+productName+" From\n"+url+"\nUse My ID "+text+" as the Gifter ID or Advisor ID when asked during registration.";

        //Set Type
        shareIntent.putExtra(Intent.EXTRA_SUBJECT, "My App");
        shareIntent.putExtra(Intent.EXTRA_TEXT, share);
        shareIntent.setType("text/plain");
        shareIntent.setType("image/*");
        startActivity(Intent.createChooser(shareIntent, "share with"));
    }
    public void share(View view) {
        shareApp();
    }
}
