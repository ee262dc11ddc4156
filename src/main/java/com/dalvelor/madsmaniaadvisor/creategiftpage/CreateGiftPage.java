/*
 * Collects the parts of a gift (salutation, message, closing sentence, picture and product) and
 * keeps them in shared preferences for the preview screen. When the "isClicked" flag in "MySP" is
 * set, as PreviewPage.edit does, onCreate refills the fields and the picture from AdvisorPrefs. A
 * picture comes from the gallery (request 1) or the camera (request 2), which
 * showImageSourceDialog launches. onActivityResult then writes a copy to external storage, inserts
 * the bitmap into MediaStore, resolves that entry's file path and saves it through AdvisorPrefs.
 * The spinner choice goes to "selectedProduct" in "MySP", which PreviewPage reads to pick the
 * download link.
 */
package com.dalvelor.madsmaniaadvisor.creategiftpage;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.StrictMode;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import app.nav.GiftPageClickListener;
import app.nav.PermissionClickListener;

import base.BaseActivity;

import com.dalvelor.madsmaniaadvisor.R;

import permission.Permissions;

import prefs.AdvisorPrefs;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;

public class CreateGiftPage extends BaseActivity {
    public static final int DEFAULT_CODE = 0;
    public ImageView backButton, giftImage;
    public EditText messageField, salutationField, closingField;
    public TextView headerText, selectImageLabel, helpText;
    public String message = "";
    public String salutation = "";
    public String closingSentence = "";
    /**
     * Holds the file path of the MediaStore entry for the last picked or captured picture; the
     * same path is stored with AdvisorPrefs.saveImagePath.
     */
    public String imagePath = "";
    public Button previewButton;
    public Spinner productSpinner;
    public ArrayList<String> productList = new ArrayList<>();
    public String selectedProduct = "";

    @Override
    public void onBackPressed(){
        super.onBackPressed();
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Inflate the layout
        super.onCreate(savedInstanceState);
        setContentView(R.layout.create_gift_page);

        // Check Permissions
        int cameraPermission = Permissions.check(this, android.Manifest.permission.CAMERA);

        // Enable StrictMode policy for File URI
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());

        // Link Views
        backButton      = findViewById(R.id.imgbackbtn);
        headerText      = findViewById(R.id.txtheader);
        messageField    = findViewById(R.id.editTxMsg);
        closingField    = findViewById(R.id.editTxtClosingSentence);
        salutationField = findViewById(R.id.txtSalutation);
        selectImageLabel = findViewById(R.id.txtSelectImage);
        previewButton   = findViewById(R.id.btn_Preview);
        giftImage       = findViewById(R.id.imageview);
        helpText        = findViewById(R.id.txtHelp);
        productSpinner = findViewById(R.id.spinnerSelectProduct);


        headerText.setText("Gift");

        // Mode 0 is MODE_PRIVATE, and "MySP" is the same file the spinner listener and PreviewPage
        // write to.
        SharedPreferences setEdittext = getApplicationContext().getSharedPreferences("MySP", 0);
        final boolean clicked = setEdittext.getBoolean("isClicked", false);

        // True after PreviewPage.edit; when false, the fields keep whatever the layout gives them.
        if(clicked) {
            messageField.setText(AdvisorPrefs.getMessage(getApplicationContext()));
            salutationField.setText(AdvisorPrefs.getSalutation(getApplicationContext()));
            closingField.setText(AdvisorPrefs.getClosingSentence(getApplicationContext()));
            // decodeFile returns null for a missing or unreadable path, and setImageBitmap(null)
            // leaves the view without a picture instead of failing.
            Bitmap mBitmap = BitmapFactory.decodeFile(AdvisorPrefs.getImagePath(getApplicationContext()));
            giftImage.setImageBitmap(mBitmap);
        }

        // Select Image
        selectImageLabel.setOnClickListener(new PermissionClickListener(this, cameraPermission));


        // Preview Page
        previewButton.setOnClickListener(new GiftPageClickListener(this, 0));

        // Help
        helpText.setOnClickListener(new GiftPageClickListener(this, 1));

        // Position 0 is a prompt, not a product. A Spinner also reports its initial selection, so
        // "Select Product" can be stored, and PreviewPage treats any name other than the VOGAB and
        // Formula entries as Number Practice Gym.
        productList.add("Select Product");
        productList.add("VOGAB Gym");
        productList.add("Formula Gym");
        productList.add("Number Practice Gym");

        ArrayAdapter<String> spinnerArrayAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, productList);
        spinnerArrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item); // The drop down vieww
        productSpinner.setAdapter(spinnerArrayAdapter);

        productSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View arg1, int position, long arg3)
            {
                selectedProduct= productSpinner.getSelectedItem().toString();
                SharedPreferences sharedpreferences = getApplicationContext().getSharedPreferences("MySP", Context.MODE_PRIVATE);
                // AdvisorPrefs.editor is a static field that PreviewPage.edit also assigns; each
                // selection replaces it with a fresh editor of "MySP".
                AdvisorPrefs.editor = sharedpreferences.edit();
                AdvisorPrefs.editor.putString("selectedProduct", selectedProduct);
                // apply updates the in-memory preferences and queues the disk write; the commit
                // after it writes synchronously, so the value is on disk before the listener
                // returns.
                AdvisorPrefs.editor.apply();
                AdvisorPrefs.editor.commit();
            }

            @Override
            public void onNothingSelected(AdapterView<?> arg0) { }
        });

        // Back Button
        backButton.setOnClickListener(new GiftPageClickListener(this, 2));

    }

    /**
     * Compresses inImage to JPEG at quality 100 into a memory stream, then adds the bitmap itself
     * to MediaStore. The returned content URI is what getRealPathFromUri turns into a file path.
     */
    public Uri insertImageUri(Context inContext, Bitmap inImage) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        inImage.compress(Bitmap.CompressFormat.JPEG, 100, bytes);
        // Adds the bitmap to the device gallery under the title "gifter" and returns the new
        // entry's content URI, or null when the insert fails.
        String path = MediaStore.Images.Media.insertImage(inContext.getContentResolver(), inImage, "gifter", null);
        return path == null ? null : Uri.parse(path);
    }

    // Get Path Of Image
    public String getRealPathFromUri(Uri tempUri) {
        // Reads the DATA column of the first row that the content resolver returns for tempUri. It
        // needs a non-null cursor with at least one row and a DATA column; otherwise the query
        // result, moveToFirst or getString ends in an exception. The string is read before the
        // finally block closes the cursor.
        Cursor cursor = getContentResolver().query(tempUri, null, null, null, null);
        try {
            cursor.moveToFirst();
            int idx = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA);
            return cursor.getString(idx);
        } finally {
            cursor.close();
        }
    }

    // Save Image To Device and Return Path
    public String saveBitmapToFile(Bitmap bitmap) {
        // Writes bitmap as a quality-90 JPEG into a gifterimage folder under external storage and
        // returns its absolute path, or an empty string when any IOException occurs.
        String filepath = "";
        int quality = 90;

        ByteArrayOutputStream os = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, os);
        File path = new File(Environment.getExternalStorageDirectory()+ "/Examplesoft/advisor/gifterimage");

        if (!path.exists()) {path.mkdirs();}
        try {
            // The file is named by the current time in milliseconds, so two saves in the same
            // millisecond target one name. createNewFile then returns false, and the stream
            // overwrites the earlier file.
            long imgName = Calendar.getInstance().getTimeInMillis();
            File file = new File(path, imgName + ".jpg");
            file.createNewFile();
            FileOutputStream fo = new FileOutputStream(file);
            try {
                fo.write(os.toByteArray());
                // Asks the media scanner to index the new file so it shows in the gallery; the
                // scan runs asynchronously and no completion callback is passed.
                MediaScannerConnection.scanFile(this,
                        new String[] { file.getPath() },
                        new String[] { "image/jpeg" }, null);
            } finally {
                fo.close();
            }

            Log.d("TAG", "File Saved::--->" + file.getAbsolutePath());
            filepath = file.getAbsolutePath();
        } catch (IOException e) {
            e.printStackTrace();
        }

        return filepath;
    }

    public final void showImageSourceDialog() {
        AlertDialog.Builder dialog = new AlertDialog.Builder(this);
        dialog.setTitle("Select Action");
        // Item order matters: index 0 opens the gallery with request code 1 and index 1 the camera
        // with request code 2, the same codes onActivityResult switches on.
        String[] pictureDialogItems = {"Select photo from gallery", "Capture photo from camera"};
        dialog.setItems(pictureDialogItems,
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        switch (which) {
                            case 0:
                                Intent openGalleryIntent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                                startActivityForResult(openGalleryIntent, 1);
                                break;
                            case 1:
                                Intent openCameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                                startActivityForResult(openCameraIntent, 2);
                                break;
                        }
                    }
                });
        dialog.show();
    }

    /**
     * Any result other than RESULT_CANCELED is processed, and request codes other than 1 and 2 are
     * ignored. Both branches end with a stored image path that points at the MediaStore copy, not
     * at the file saveBitmapToFile wrote.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_CANCELED) {
            return;
        }
        switch (requestCode) {
            case 1:
                if (data == null) {
                    return;
                }
                Uri selectedImage = data.getData();
                try {
                    // Loads the full-size picked image. An IOException here or later in this
                    // branch shows "Failed!" and leaves the previously saved path as it was.
                    Bitmap bitmap = MediaStore.Images.Media.getBitmap(this.getContentResolver(), selectedImage);
                    saveBitmapToFile(bitmap);
                    Uri tempUri = insertImageUri(getApplicationContext(), bitmap);
                    // A null URI means MediaStore did not take the insert; throwing sends control
                    // to the catch, so the user gets the same failure toast.
                    if (tempUri == null) {
                        throw new IOException("image insert failed");
                    }
                    File finalFile = new File(getRealPathFromUri(tempUri));

                    imagePath = getRealPathFromUri(tempUri);
                    AdvisorPrefs.saveImagePath(getApplicationContext(), imagePath);
                    giftImage.setImageBitmap(bitmap);
                } catch (IOException e) {
                    e.printStackTrace();
                    Toast.makeText(this, "Failed!", Toast.LENGTH_SHORT).show();
                }
                break;
            case 2:
                // Without EXTRA_OUTPUT the camera returns only a small thumbnail, under the "data"
                // extra. A result without extras leaves the picture as it was.
                if (data == null || data.getExtras() == null) {
                    return;
                }
                Bitmap thumbnail = (Bitmap) data.getExtras().get("data");
                // The thumbnail is shown before anything is saved, so the view changes even when
                // the insert below fails.
                giftImage.setImageBitmap(thumbnail);
                saveBitmapToFile(thumbnail);
                Uri tempUri = insertImageUri(getApplicationContext(), thumbnail);
                // Returns before the stored image path is touched.
                if (tempUri == null) {
                    Toast.makeText(this, "Failed!", Toast.LENGTH_SHORT).show();
                    return;
                }
                File finalFile = new File(getRealPathFromUri(tempUri));

                imagePath = getRealPathFromUri(tempUri);
                AdvisorPrefs.saveImagePath(getApplicationContext(), imagePath);
                Toast.makeText(this, "Image Saved!", Toast.LENGTH_SHORT).show();

                break;
        }
    }
}
