package app.account;

import android.content.Context;
import android.widget.CompoundButton;

import androidx.fragment.app.a0_2;

import app.util.AdvisorPrefs;

public final class LoginRememberListener implements CompoundButton.OnCheckedChangeListener {
    public final LoginFragment owner;

    public LoginRememberListener(LoginFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onCheckedChanged(CompoundButton button, boolean isChecked) {
        LoginFragment fragment = owner;
        a0_2 fragmentManager = LoginFragment.fragmentManager;
        (AdvisorPrefs.editor = fragment.k().getSharedPreferences("MySP", Context.MODE_PRIVATE).edit()).putBoolean("userLogin", isChecked);
        AdvisorPrefs.editor.apply();
    }
}
