/*
 * Shows or hides the owner's password text as the show-password checkbox toggles, updating the
 * checkbox label to match.
 */
package app.account;

import android.text.InputType;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.widget.CompoundButton;

import com.dalvelor.madsmaniaadvisor.R;

public class PasswordToggleListener implements CompoundButton.OnCheckedChangeListener {
    public final LoginFragment owner;

    public PasswordToggleListener(LoginFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            owner.showPasswordCheckBox.setText(R.string.hide_pwd);// change checkbox text
            // Input type and transformation are set together: the type picks the keyboard variant,
            // and the transformation decides whether characters are masked.
            owner.passwordInput.setInputType(InputType.TYPE_CLASS_TEXT);
            owner.passwordInput.setTransformationMethod(HideReturnsTransformationMethod.getInstance());// show password
        } else {
            owner.showPasswordCheckBox.setText(R.string.show_pwd);// change checkbox text
            // Restores the password variation so the keyboard again treats the field as a
            // password.
            owner.passwordInput.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            owner.passwordInput.setTransformationMethod(PasswordTransformationMethod.getInstance());// hide password
        }
    }
}
