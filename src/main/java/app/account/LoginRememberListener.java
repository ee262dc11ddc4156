/*
 * Stores the remember-login checkbox state as "userLogin" in the "MySP" preferences each time it
 * changes, replacing the shared static AdvisorPrefs.editor on every call.
 */
package app.account;

import android.content.Context;
import android.widget.CompoundButton;

import prefs.AdvisorPrefs;

public final class LoginRememberListener implements CompoundButton.OnCheckedChangeListener {
    public final LoginFragment owner;

    public LoginRememberListener(LoginFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onCheckedChanged(CompoundButton button, boolean isChecked) {
        (AdvisorPrefs.editor = owner.getActivity().getSharedPreferences("MySP", Context.MODE_PRIVATE).edit()).putBoolean("userLogin", isChecked);
        // apply writes asynchronously, so the call returns before the value reaches disk.
        AdvisorPrefs.editor.apply();
    }
}
