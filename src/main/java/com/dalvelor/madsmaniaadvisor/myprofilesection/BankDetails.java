/*
 * Collects a user's bank account details on a form and lets them attach a cheque image from the
 * gallery or the camera. The country spinner lists distinct names from CountryDbHelper, and each
 * selection is stored in selectedCountry. The back and OK buttons both use
 * BankDetailsClickListener, with modes 0 and 1. The attachment field uses PermissionClickListener,
 * given the camera permission state read at creation. showImageSourceDialog starts request 1
 * (gallery) or 2 (camera). onActivityResult writes the returned bitmap to a JPEG file, inserts it
 * into MediaStore, and puts the path resolved from that MediaStore entry into the attachment
 * field.
 */
package com.dalvelor.madsmaniaadvisor.myprofilesection;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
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

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.dalvelor.madsmaniaadvisor.R;

import app.advisor.profile.BankDetailsClickListener;
import app.nav.PermissionClickListener;

import base.BaseActivity;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;

import app.welteto.CountryDbHelper;

import model.Country;

public class BankDetails extends BaseActivity {

    public TextView header;
    public ImageView backButton;
    /**
     * checkImageInput is not typed into. onActivityResult fills it with the resolved path of the
     * attached image.
     */
    public EditText accountHolderInput, accountNumberInput, ifscInput,
            bankNameInput, branchNameInput, branchAddressInput, branchStateInput,
            postalCodeInput,checkImageInput, branchCityInput;
    public Button okButton;
    public Spinner countrySpinner;
    public ArrayAdapter<String> spinnerAdapter;
    /**
     * Distinct country names in the order getCountries returns them; a repeated name is kept only
     * once.
     */
    public ArrayList<String> countryNames = new ArrayList<>();
    /**
     * selectedCountry is the only one of these fields not given an initial value below, so it
     * stays null until the spinner reports a selection.
     */
    public String accountHolder, accountNumber, ifscCode, bankName, branchName, branchAddress, branchState, postalCode,
            checkImagePath, branchCity, selectedCountry;

    {
        accountHolder = "";
        accountNumber = "";
        ifscCode = "";
        bankName = "";
        branchName = "";
        branchAddress = "";
        branchState = "";
        postalCode = "";
        checkImagePath = "";
        branchCity="";
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // finish() runs after the default back handling, so the activity closes even if the base
        // class would keep it open.
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.bank_details);

        // The permission state is read once here and handed to PermissionClickListener. A grant
        // made later while this screen is open does not change that stored value.
        int permissionCheck =  ContextCompat.checkSelfPermission(this,Manifest.permission.CAMERA);

        header = findViewById(R.id.txtheader);
        backButton = findViewById(R.id.imgbackbtn);
        accountHolderInput = findViewById(R.id.accountHolderName);
        accountNumberInput = findViewById(R.id.etxAccountNumber);
        ifscInput = findViewById(R.id.extIfscCode);
        countrySpinner = findViewById(R.id.countrySpinner);
        okButton = findViewById(R.id.btn_ok);
        bankNameInput = findViewById(R.id.extBankName);
        branchNameInput = findViewById(R.id.etxBranchName);
        branchAddressInput = findViewById(R.id.etxBranchAddress);
        branchStateInput = findViewById(R.id.extBranchStatee);
        postalCodeInput = findViewById(R.id.etxPostalCode);
        checkImageInput = findViewById(R.id.extAttachCanCheck);
        branchCityInput = findViewById(R.id.extBranchCity);

        header.setText("My Bank Details");
        // Mode 0 is passed for the back button and mode 1 for the OK button further down; the same
        // listener class serves both.
        backButton.setOnClickListener(new BankDetailsClickListener(this,0));

        CountryDbHelper countryDbHelper = new CountryDbHelper(getApplicationContext());
        ArrayList<Country> countries = (ArrayList<Country>) countryDbHelper.getCountries();
        if(countries.size() > 0) {
            for (Country country : countries
            ) {
                String c = country.name;
                if (!countryNames.contains(c)) {
                    countryNames.add(c);
                }
            }
        }

        // The adapter is backed by countryNames, which is fully filled by the loop above before
        // the adapter is created.
        spinnerAdapter = new ArrayAdapter<String>(getApplicationContext(), android.R.layout.simple_spinner_item, countryNames);
        spinnerAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        countrySpinner.setAdapter(spinnerAdapter);
        countrySpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                selectedCountry = countrySpinner.getSelectedItem().toString();
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        checkImageInput.setOnClickListener(new PermissionClickListener(this,permissionCheck));
        okButton.setOnClickListener(new BankDetailsClickListener(this,1));
    }

    /**
     * Adds the bitmap to the device image collection under the title "bankCheck" and returns the
     * resulting content URI, or null when the insert fails.
     */
    public Uri insertBitmapToGallery(Context context, Bitmap bitmap) {
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG,40, byteArrayOutputStream);

        // insertImage stores the bitmap under the title "bankCheck" and returns the new content
        // URI as a string, or null when the insert fails.
        String path = MediaStore.Images.Media.insertImage(context.getContentResolver(),bitmap,  "bankCheck", null);
        return path == null ? null : Uri.parse(path);
    }

    /**
     * Resolves a content URI to a file path by reading the DATA column of the first row the
     * resolver returns. The finally block closes the cursor even when reading throws.
     */
    public String getRealPathFromUri(Uri uri){
        Cursor cursor = getContentResolver().query(uri, null, null, null, null);
        try {
            cursor.moveToFirst();
            int idx = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA);
            return cursor.getString(idx);
        } finally {
            cursor.close();
        }
    }

    /**
     * Writes the bitmap as a JPEG at quality 90 into Dalvelor/advisor/document on external
     * storage. The file is named by the current time in milliseconds plus ".jpg". Returns its
     * absolute path, or "" if writing throws.
     */
    public String saveBitmapToFile(Bitmap bitmap) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 90, bytes);

        // The directory sits under the external storage root and is created, with any missing
        // parents, on first use.
        File wallpaperDirectory = new File( Environment.getExternalStorageDirectory()+"/Dalvelor/advisor/document");
        // have the object build the directory structure, if needed.
        if (!wallpaperDirectory.exists()) {
            wallpaperDirectory.mkdirs();
        }

        try {
            File f = new File(wallpaperDirectory, Calendar.getInstance().getTimeInMillis() + ".jpg");
            f.createNewFile();
            FileOutputStream fo = new FileOutputStream(f);
            try {
                fo.write(bytes.toByteArray());
                // Asks the media scanner to index the new file as image/jpeg so that gallery apps
                // can see it; no completion callback is needed.
                MediaScannerConnection.scanFile(BankDetails.this, new String[] { f.getPath() }, new String[] { "image/jpeg" },null);
            } finally {
                // Closing in finally releases the stream even when the write throws, before the
                // IOException reaches the outer catch.
                fo.close();
            }

            Log.d("TAG", "File Saved::--->" + f.getAbsolutePath());

            return f.getAbsolutePath();
        } catch (IOException e1) {
            e1.printStackTrace();
        }

        return "";
    }

    /**
     * The two list items map to request codes used by onActivityResult: index 0 opens the gallery
     * picker as request 1, and index 1 opens the camera as request 2.
     */
    public final void showImageSourceDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Select Action");
        String galleryText = "Select photo from gallery";
        String cameraText = "Capture photo from camera";
        String[] pictureDialogItems = {
                galleryText,
                cameraText
        };
        builder.setItems(pictureDialogItems,
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        switch (which) {
                            case 0:
                                Intent galleryIntent = new Intent(Intent.ACTION_PICK,
                                        MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                                startActivityForResult(galleryIntent, 1);

                                break;
                            case 1:
                                Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                                startActivityForResult(intent, 2);
                                break;
                        }
                    }
                });
        builder.show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick or capture leaves the attachment
        // field unchanged.
        if(resultCode == RESULT_CANCELED){
            return;
        }

        // Gallery result: the picked image is loaded in full, saved to a file and inserted into
        // MediaStore, so a single pick produces two new copies.
        if (requestCode == 1) {
            if (data == null) {
                return;
            }

            Uri contentURI = data.getData();
            String temp = "Failed!";
            try {
                Bitmap bitmap = MediaStore.Images.Media.getBitmap(this.getContentResolver(), contentURI);
                saveBitmapToFile(bitmap);
                Uri uri = insertBitmapToGallery(getApplicationContext(), bitmap);
                if (uri == null) {
                    // Throwing here sends a failed insert to the same catch and toast as a failed
                    // load.
                    throw new IOException("image insert failed");
                }

                File finalFile = new File(getRealPathFromUri(uri));
                String path = getRealPathFromUri(uri);
                // The field shows the path of the MediaStore copy, not the path saveBitmapToFile
                // returned.
                checkImageInput.setText(path);
                // A successful pick returns here, so the "Failed!" toast below is reached only
                // through the catch block.
                return;

            } catch (IOException e) {
                e.printStackTrace();
            }
            Toast.makeText(this, temp, Toast.LENGTH_SHORT).show();

        } else if (requestCode == 2) {
            String temp;
            // The capture intent carries no output URI, so the camera returns only a small
            // thumbnail bitmap under the "data" extra. A result without extras leaves the field as
            // it was.
            if (data == null || data.getExtras() == null) {
                return;
            }
            // This is the small thumbnail from the "data" extra, so both the saved file and the
            // gallery entry are only as large as that thumbnail.
            Bitmap bitmap = (Bitmap) data.getExtras().get("data");
            saveBitmapToFile(bitmap);
            temp = "Image Saved!";
            Uri uri = insertBitmapToGallery(getApplicationContext(), bitmap);
            // The JPEG file has already been written by this point, so a failed gallery insert
            // still leaves that file behind while the field keeps its old text.
            if (uri == null) {
                Toast.makeText(this, "Failed!", Toast.LENGTH_SHORT).show();
                return;
            }
            File finalFile = new File(getRealPathFromUri(uri));
            String path = getRealPathFromUri(uri);
            checkImageInput.setText(path);

            // "Image Saved!" is shown only once the gallery insert has succeeded and the field has
            // been updated.
            Toast.makeText(this, temp, Toast.LENGTH_SHORT).show();
        }

    }

}
