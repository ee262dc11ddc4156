/*
 * One click listener is reused across several screens. The typed constructors limit what can be
 * passed in, and onClick picks its behaviour from the owner's runtime type at click time. The
 * order of the instanceof tests matters, and the last branch treats every remaining owner as an
 * Activity.
 */
package app.advisor.profile;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.dalvelor.madsmaniaadvisor.myprofilesection.SyncData;
import com.dalvelor.madsmaniaadvisor.myprofilesection.UploadKycDoc;
import com.dalvelor.madsmaniaadvisor.registration.LoginSignUpActivity;
import com.dalvelor.madsmaniaadvisor.registration.TermsAndConditionsActivity;
import com.dalvelor.madsmaniaadvisor.registration.ThankYouScreen;

import app.account.EmailVerificationDialog;
import app.account.GymCreationFragment;
import app.account.LoginFragment;
import app.account.RegisterFragment;

/**
 * What a click does depends on the owner: the sign-up, register and login fragments show the terms
 * dialog, the email dialog's cancel dismisses it, the thank-you screen returns to login, and the
 * profile screens go back.
 */
public final class TermsClickListener implements View.OnClickListener {
    /**
     * Stored as Object so one field can hold any of the constructor types; onClick casts it back.
     */
    public final Object owner;

    public TermsClickListener(GymCreationFragment owner) {
        this.owner = owner;
    }

    public TermsClickListener(RegisterFragment owner) {
        this.owner = owner;
    }

    public TermsClickListener(LoginFragment owner) {
        this.owner = owner;
    }

    public TermsClickListener(EmailVerificationDialog owner) {
        this.owner = owner;
    }

    public TermsClickListener(ThankYouScreen owner) {
        this.owner = owner;
    }

    public TermsClickListener(SyncData owner) {
        this.owner = owner;
    }

    public TermsClickListener(UploadKycDoc owner) {
        this.owner = owner;
    }

    /**
     * The final branch casts to Activity, which fits SyncData and UploadKycDoc; a new owner type
     * that is not the dialog, a Fragment or ThankYouScreen must be an Activity, or the cast fails.
     */
    @Override
    public void onClick(View view) {
        // The dialog is a Fragment too, so it is tested first.
        if (owner instanceof EmailVerificationDialog) {
            ((EmailVerificationDialog) owner).dismiss();
        } else if (owner instanceof Fragment) {
            // GymCreationFragment, RegisterFragment and LoginFragment all reach this branch as
            // Fragments, and the terms dialog is shown on the host activity they are attached to
            // at click time.
            TermsAndConditionsActivity.showTermsDialog(((Fragment) owner).getActivity());
        } else if (owner instanceof ThankYouScreen) {
            ThankYouScreen screen = (ThankYouScreen) owner;
            screen.startActivity(new Intent(screen, LoginSignUpActivity.class));
            // finish removes the thank-you screen, so Back from login does not return to it.
            screen.finish();
        } else {
            ((Activity) owner).onBackPressed();
        }
    }
}
