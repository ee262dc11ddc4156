/*
 * Profile hub screen: onCreate sets the header and wires the back image to NavClickListener, and
 * each remaining public method opens one profile-related activity. The navigation methods take a
 * View and have the shape of layout onClick handlers. Every one builds its Intent with the
 * application context and starts the target without finishing this screen, so back from the target
 * returns here.
 */
package com.dalvelor.madsmaniaadvisor.dashboardmodule;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalvelor.madsmaniaadvisor.R;
import com.dalvelor.madsmaniaadvisor.drawablemenuitem.Your_MemberShip_Detail;
import com.dalvelor.madsmaniaadvisor.myprofilesection.BankDetails;
import com.dalvelor.madsmaniaadvisor.myprofilesection.EditProfile;
import com.dalvelor.madsmaniaadvisor.myprofilesection.KycDocPage;
import com.dalvelor.madsmaniaadvisor.myprofilesection.MyPassword;
import com.dalvelor.madsmaniaadvisor.myprofilesection.MyStatus;
import com.dalvelor.madsmaniaadvisor.myprofilesection.PersonalDetails;
import com.dalvelor.madsmaniaadvisor.myprofilesection.SubordinateTeam;
import com.dalvelor.madsmaniaadvisor.myprofilesection.SupervisorDetails;
import com.dalvelor.madsmaniaadvisor.myprofilesection.SyncData;

import androidx.appcompat.app.AppCompatActivity;

import app.nav.NavClickListener;

public class MyProfile extends AppCompatActivity {

    public static final int DEFAULT_VALUE = 0;
    public TextView headerText;
    public ImageView backButton;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.my_profile);
        
        headerText = findViewById(R.id.txtheader);
        backButton = findViewById(R.id.imgbackbtn);
        
        headerText.setText("My Profile");
        backButton.setOnClickListener(new NavClickListener(this));
    }

    @Override
    public void onBackPressed() {
        // Back runs the default back handling before closing this screen.
        super.onBackPressed();
        finish();
    }

    /**
     * Launched from this activity's startActivity, so no new-task flag is needed even though the
     * Intent uses the application context.
     */
    public void personalDetails(View view) {
        startActivity(new Intent(getApplicationContext(), PersonalDetails.class));
    }

    public void bankDetails(View view) {
        startActivity(new Intent(getApplicationContext(), BankDetails.class));
    }

    public void changePassword(View view) {
        startActivity(new Intent(getApplicationContext(), MyPassword.class));
    }

    public void editProfile(View view) {
        startActivity(new Intent(getApplicationContext(), EditProfile.class));
    }

    public void myStatus(View view) {
        startActivity(new Intent(getApplicationContext(), MyStatus.class));
    }

    /**
     * The only target here outside the myprofilesection package; it opens Your_MemberShip_Detail
     * from drawablemenuitem.
     */
    public void myPlan(View view) {
        startActivity(new Intent(getApplicationContext(), Your_MemberShip_Detail.class));
    }

    /**
     * Opens SubordinateTeam; the method name and class name differ, which matters when searching
     * for callers.
     */
    public void subOrdinate(View view) {
        startActivity(new Intent(getApplicationContext(), SubordinateTeam.class));
    }

    public void syncData(View view) {
        startActivity(new Intent(getApplicationContext(), SyncData.class));
    }

    public void kycDoc(View view) {
        startActivity(new Intent(getApplicationContext(), KycDocPage.class));
    }

    /**
     * Opens SupervisorDetails; as with the other methods, this screen stays on the back stack
     * underneath.
     */
    public void superior(View view) {
        startActivity(new Intent(getApplicationContext(), SupervisorDetails.class));
    }
}
