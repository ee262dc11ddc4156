/*
 * Activity where an advisor enters KYC details: it prefills name, gym id, mobile and email from
 * the stored advisor records, fills three dropdowns from string-array resources, and lets four
 * attachment fields each pick an image. Taps are handed to listener objects that receive this
 * activity plus an index, which is why most fields are public. requestCameraAndStoragePermissions
 * opens showImageSourceDialog once all three permissions are granted, and that dialog starts
 * either the gallery (request code 1) or the camera (request code 2). onActivityResult saves the
 * returned bitmap into the app's files directory and writes the saved path into the field that
 * selectedDocType names.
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
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;

import com.karumi.dexter.Dexter;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.DexterError;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.PermissionRequestErrorListener;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;
import com.dalvelor.madsmaniaadvisor.R;

import androidx.appcompat.app.AppCompatActivity;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import app.welteto.AdvisorDbHelper;

import model.AdvisorRecord;

import app.advisor.profile.KycDocClickListener;
import app.advisor.profile.DocPickClickListener;
import app.advisor.profile.IdentitySpinnerListener;
import app.advisor.profile.AddressSpinnerListener;
import app.advisor.profile.QualificationSpinnerListener;

public class KycDocPage extends AppCompatActivity
{
    public AppCompatButton updateButton;
    public ImageView backButton;

    public AppCompatEditText advisorNameEdit;
    public EditText advisorGymIdEdit;
    public EditText identityProofEdit;
    public EditText addressProofEdit;
    public EditText mobileEdit;
    public EditText emailEdit;
    public EditText panCardNumberEdit,panCardImageEdit;
    public EditText qualificationProofEdit;

    public Spinner qualificationSpinner,identitySpinner,addressSpinner;

    public ArrayAdapter<String> identityAdapter, addressAdapter,qualificationAdapter;

    public String[] addressProofTypes, identityCardTypes, qualificationTypes;

    public TextView headerText;

    /**
     * Absolute path of the most recently saved image; it becomes "" when saveBitmapToFile fails,
     * and keeps its previous value when loading the gallery bitmap throws.
     */
    public String imagePath = "";
    public String identityDocName = "";
    public String panImagePath;
    public String qualificationImagePath;

    /**
     * gymIdText, identityImagePath, addressDocName and addressImagePath start as "" and are never
     * reassigned in this class, so anything reading them sees "" until it sets them through the
     * public fields.
     */
    public String gymIdText = "",identityImagePath = "",addressDocName = "",addressImagePath = "";
    public String advisorName;

    public String panCardNumber = "";
    public String mobileNumber = "";
    public String emailAddress = "";
    public String gymId = "";

    /**
     * Replaced in onCreate by the full list from AdvisorDbHelper.getAllAdvisors(); the initial
     * empty list only matters if something reads it before onCreate.
     */
    public List<AdvisorRecord> advisorRecords = new ArrayList<>();
    public AdvisorDbHelper advisorDbHelper;

    /**
     * Index handed to the first listener of each group: the update button and the identity-proof
     * field.
     */
    private static final int defaultIndex = 0;
    public String qualification = "";

    @Override
    public void onBackPressed()
    {
        super.onBackPressed();
        finish();
    }
    /**
     * Passed to MediaStore.Images.Media.insertImage as the image title; it stays "" unless set
     * from outside.
     */
    public String imageDescription = "";
    /**
     * Chooses which field receives a picked image: "1" identity, "2" address, "3" PAN card image,
     * any other value (including this "0" default) the qualification field.
     */
    public String selectedDocType = "0";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.kyc_details);

        /* get string-array values for drop down from resources*/

        identityCardTypes = getResources().getStringArray(R.array.identityCardArrays);

       /*check runtime permission for camera to capture image */

        int permissionCamera = androidx.core.content.ContextCompat.checkSelfPermission(KycDocPage.this, Manifest.permission.CAMERA);

        /* find reference by Id to layout elements */

        advisorNameEdit = findViewById(R.id.advisorName);
        advisorGymIdEdit = findViewById(R.id.advisorGymID);
        mobileEdit = findViewById(R.id.etxMobile);
        emailEdit = findViewById(R.id.etxEmail);
        identityProofEdit = findViewById(R.id.etxAttachProofOfIdentityDoc);
        addressProofEdit = findViewById(R.id.etxAttachProofOfAddress);
        panCardNumberEdit = findViewById(R.id.etxPanCardNumber);
        panCardImageEdit = findViewById(R.id.etxAttachPanCardImage);
        qualificationProofEdit = findViewById(R.id.etxQualificationProof);
        updateButton = findViewById(R.id.btn_update);
        headerText = findViewById(R.id.txtheader);
        backButton = findViewById(R.id.imgbackbtn);
        qualificationSpinner = findViewById(R.id.qualificationSpinner);
        identitySpinner = findViewById(R.id.proofOfIdentitySpinner);
        addressSpinner = findViewById(R.id.proofOfAddressSpinner);

        /* set Text*/

        headerText.setText("Advisor Kyc Details");

         // These arrays must be loaded before the three ArrayAdapters below are built from them.
         addressProofTypes = getResources().getStringArray(R.array.addressProofArrays);
         identityCardTypes = getResources().getStringArray(R.array.identityCardArrays);
         qualificationTypes = getResources().getStringArray(R.array.qualificationArrays);

         /* get database object of advisor*/

        advisorDbHelper = new AdvisorDbHelper(this);

        /*get all advisor records*/

        advisorRecords = advisorDbHelper.getAllAdvisors();

        /* fill advisor details when records exist*/

        if(advisorRecords.size() != 0)
        {
            // Each pass overwrites the same four fields, so only the last record's values reach
            // the screen; with two records, the second one's name, gym id, email and mobile are
            // shown.
            for(int itemCount = 0; itemCount < advisorRecords.size(); itemCount++ )
            {
                AdvisorRecord advisor = advisorRecords.get(itemCount);
                gymId = advisor.gymId;
                advisorName = advisor.name;
                emailAddress = advisor.email;
                mobileNumber = advisor.mobile;
            }
            // Runs only when at least one record exists; with none, the four fields keep whatever
            // the layout gives them.
            advisorNameEdit.setText(advisorName);
            advisorGymIdEdit.setText(gymId);
            mobileEdit.setText(mobileNumber);
            emailEdit.setText(emailAddress);
        }

        /* spinner adapter to set array values in identity proof spinner*/

        identityAdapter = new ArrayAdapter<String>(getApplicationContext(), android.R.layout.simple_spinner_item, identityCardTypes);
        identityAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        identitySpinner.setAdapter(identityAdapter);

        // Each spinner gets its own listener type, built with this activity so it can read the
        // adapters and fields above.
        identitySpinner.setOnItemSelectedListener(new IdentitySpinnerListener(KycDocPage.this));

        /* spinner adapter to set array values in address proof spinner*/

        addressAdapter = new ArrayAdapter<String>(getApplicationContext(), android.R.layout.simple_spinner_item, addressProofTypes);
        addressAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        addressSpinner.setAdapter(addressAdapter);

        addressSpinner.setOnItemSelectedListener(new AddressSpinnerListener(KycDocPage.this));

        /* spinner adapter to set array values in qualification spinner*/

        qualificationAdapter = new ArrayAdapter<String>(getApplicationContext(), android.R.layout.simple_spinner_item, qualificationTypes);
        qualificationAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        qualificationSpinner.setAdapter(qualificationAdapter);

        qualificationSpinner.setOnItemSelectedListener(new QualificationSpinnerListener(KycDocPage.this));

        /* call methods on button click*/

        updateButton.setOnClickListener(new KycDocClickListener(KycDocPage.this,defaultIndex));

        // The update and back buttons share one listener class and are told apart by the second
        // argument: 0 for update, 1 for back.
        backButton.setOnClickListener(new KycDocClickListener(KycDocPage.this,1));

        // permissionCamera is read once in onCreate and passed as a fixed value, so a permission
        // granted later is not reflected in these listeners; the last argument 0 to 3 marks
        // identity, address, PAN image and qualification in that order.
        identityProofEdit.setOnClickListener(new DocPickClickListener(KycDocPage.this,permissionCamera,defaultIndex));

        addressProofEdit.setOnClickListener(new DocPickClickListener(KycDocPage.this,permissionCamera,1));

        panCardImageEdit.setOnClickListener(new DocPickClickListener(KycDocPage.this,permissionCamera,2));

        qualificationProofEdit.setOnClickListener(new DocPickClickListener(KycDocPage.this,permissionCamera,3));
    }

    /* insert image into the media store and return its uri*/

    public Uri insertBitmapAsUri(Context context, Bitmap bitmap) //context parameter is a context of your application
    {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 40, bytes); //image quality 40%
        String pathImage;
        // The bitmap goes to insertImage, not the compressed bytes above; insertImage returns the
        // new row's content URI as a string, which is parsed into a Uri.
        pathImage = MediaStore.Images.Media.insertImage(context.getContentResolver(), bitmap, imageDescription, null);
        return  Uri.parse(pathImage);
    }

    /* get image path from image uri*/

    public String getRealPathFromUri(Uri imageSelectUri)
    {
        // Reads the DATA column of the first row for the given URI; the finally block closes the
        // cursor even when moving or reading throws.
        Cursor cursor = getContentResolver().query(imageSelectUri,null,null,null,null);
        try {
            cursor.moveToFirst();
            int index = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA);
            return cursor.getString(index);
        } finally {
            cursor.close();
        }
    }
    /*runtime permission for camera and storage*/

    public final void requestCameraAndStoragePermissions()
    {
        // Camera, write-storage and read-storage are requested together, and onSameThread delivers
        // the callbacks on the thread that called check().
        Dexter.withActivity(this).withPermissions(Manifest.permission.CAMERA,Manifest.permission.WRITE_EXTERNAL_STORAGE,Manifest.permission.READ_EXTERNAL_STORAGE).withListener(new MultiplePermissionsListener()
        {
            @Override
            public void onPermissionsChecked(MultiplePermissionsReport multiplePermissionsReport)
            {
                // The image-source dialog opens only when every one of the three permissions is
                // granted; a partial grant leads to nothing visible here.
                if (multiplePermissionsReport.areAllPermissionsGranted())
                {
                    showImageSourceDialog();
                    Toast.makeText(getApplicationContext(), "All permissions are granted by user!", Toast.LENGTH_SHORT).show();
                }
                multiplePermissionsReport.isAnyPermissionPermanentlyDenied();
            }

            @Override
            public void onPermissionRationaleShouldBeShown(List<PermissionRequest> list, PermissionToken permissionToken)
            {
                // Continuing at once lets the system permission prompt appear without first
                // showing any rationale screen.
                permissionToken.continuePermissionRequest();
            }
        }).withErrorListener(new PermissionRequestErrorListener()
        {
            @Override
            public void onError(DexterError error)
            {
                // Dexter request errors only show a toast; no dialog is opened.
                Toast.makeText(getApplicationContext(), "Some Error! ", Toast.LENGTH_SHORT).show();
            }
        }).onSameThread()
                .check();
    }

    /* load image and save in storage*/

    public String saveBitmapToFile(Bitmap bitmap)
    {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        // Compressed at JPEG quality 90 into memory first, so the file is written in one call
        // below.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 90, bytes);
        // Lives under the app's private files directory; mkdirs creates both "advisor" and
        // "document" levels when missing.
        File profileDir = new File(getFilesDir(), "advisor/document");

        if (!profileDir.exists()) {
            profileDir.mkdirs();
        }
        try {
            // The name is the current time in milliseconds plus ".jpg", so each save gets a new
            // file unless two saves land in the same millisecond.
            File imgFile = new File(profileDir, Calendar.getInstance().getTimeInMillis() + ".jpg");


            imgFile.createNewFile();

            FileOutputStream fileOut = new FileOutputStream(imgFile);
            try {
                fileOut.write(bytes.toByteArray());
                MediaScannerConnection.scanFile(this, new String[]{imgFile.getPath()},
                        new String[]{"image/jpeg"}, null);
            } finally {
                // Closing in finally releases the stream even if the write or the media scan call
                // throws.
                fileOut.close();
            }

            Log.d("TAG", "File Saved::--->" + imgFile.getAbsolutePath());

            // Callers store this absolute path in the attachment fields; on IOException the method
            // falls through and returns "" instead.
            return imgFile.getAbsolutePath();
        } catch (IOException e) {
            e.printStackTrace();
        }

        return "";
    }


    /* alert dialog to choice proper way to set image*/


    public final void showImageSourceDialog()
    {
        AlertDialog.Builder pictureDialog = new AlertDialog.Builder(this);
        pictureDialog.setTitle("Select Action");
        String[] imageActions =
                {
                        "Select photo from gallery",
                        "Capture photo from camera"
                };
        // The item index matches the array position: 0 is the gallery, 1 is the camera.
        pictureDialog.setItems(imageActions,
                new DialogInterface.OnClickListener()
                {
                    @Override
                    public void onClick(DialogInterface dialog, int which)
                    {
                        switch (which)
                        {
                            case 0:
                                // Request code 1 is what onActivityResult uses to treat the result
                                // as a gallery pick with a content URI.
                                startActivityForResult(new Intent(Intent.ACTION_PICK,
                                                MediaStore.Images.Media.EXTERNAL_CONTENT_URI), 1);
                                break;
                            case 1:

                                // Request code 2 marks a camera result, read back as a bitmap from
                                // the "data" extra.
                                startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), 2);
                                break;
                        }
                    }
                });
        pictureDialog.show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent)
    {

        super.onActivityResult(requestCode, resultCode, intent);
        // A cancelled gallery or camera screen returns before the intent is touched, leaving every
        // field unchanged.
        if (resultCode == RESULT_CANCELED) {
            return;
        }
        // Only the two request codes started by showImageSourceDialog are handled; any other code
        // is ignored.
        switch (requestCode)
        {
            case 1:
            {
                if (intent == null) {
                    return;
                }
                Uri contentURI = intent.getData();
                try {
                    // Loads the full image behind the picked content URI, which can throw
                    // IOException when the URI cannot be opened.
                    Bitmap bitmap = MediaStore.Images.Media.getBitmap(this.getContentResolver(), contentURI);

                    // identity documents stay in the app's own storage, out of the shared gallery
                    imagePath = saveBitmapToFile(bitmap);

                    // Example: with selectedDocType still "0", none of the three tests match and
                    // the saved path goes into the qualification field.
                    if (selectedDocType.equalsIgnoreCase("1"))
                    {

                        identityProofEdit.setText(imagePath);
                    }
                    else if (selectedDocType.equalsIgnoreCase("2"))
                    {

                        addressProofEdit.setText(imagePath);
                    }
                    else if (selectedDocType.equalsIgnoreCase("3"))
                    {

                        panCardImageEdit.setText(imagePath);
                    }
                    else {

                        qualificationProofEdit.setText(imagePath);
                    }
                }
                catch (IOException e)
                {
                    e.printStackTrace();
                    // On failure imagePath and all four fields keep their previous values.
                    Toast.makeText(this, "Failed!", Toast.LENGTH_SHORT).show();
                }
                break;
            }
            case 2:{
                // a camera result without extras leaves the fields as they were
                if (intent == null || intent.getExtras() == null) {
                    return;
                }
                // Without an output URI on the capture intent, the camera returns only a small
                // thumbnail bitmap under the "data" extra.
                Bitmap thumbnail = (Bitmap) intent.getExtras().get("data");
                // identity documents stay in the app's own storage, out of the shared gallery
                imagePath = saveBitmapToFile(thumbnail);

                // Same routing as the gallery case: "1" identity, "2" address, "3" PAN card image,
                // anything else qualification.
                if (selectedDocType.equalsIgnoreCase("1"))
                {
                   identityProofEdit.setText(imagePath);
                }
                else if (selectedDocType.equalsIgnoreCase("2")) {

                   addressProofEdit.setText(imagePath);
                }
                else if (selectedDocType.equalsIgnoreCase("3")) {

                    panCardImageEdit.setText(imagePath);
                }
                else {

                    qualificationProofEdit.setText(imagePath);
                }
                Toast.makeText(this, "Image Saved!", Toast.LENGTH_SHORT).show();
                break;
            }
        }
    }
    /*start activity for upload document*/

    public void upLoadFile(View view)
    {
        // Opens UploadKycDoc; the clicked view is not used.
        Intent intent = new Intent(getApplicationContext(), UploadKycDoc.class);
        startActivity(intent);
    }
}
