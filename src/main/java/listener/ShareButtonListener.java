/*
 * One listener class serves three buttons of the share screen, chosen by kind. The back arrow
 * closes the screen. The two language buttons check the entered name and mobile, store them, and
 * open the message screen.
 */
package listener;

import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;

import com.dalvelor.madsmaniaadvisor.drawablemenuitem.Share_MADSadvisor;
import com.dalvelor.madsmaniaadvisor.drawablemenuitem.Share_Message;

/**
 * kind 0 shares in English, 1 in Hindi: the receiver's name and mobile go to "MySP"
 * (receiverName, receiverMobile) and Share_Message opens with the language as extra "lang".
 * kind 2 is the back arrow.
 */
public final class ShareButtonListener implements View.OnClickListener {
    public final Share_MADSadvisor screen;
    public final int kind;

    public ShareButtonListener(Share_MADSadvisor screen, int kind) {
        this.screen = screen;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        // The back arrow skips the input checks; any kind other than 0 and 2 later takes the Hindi
        // branch.
        if (kind == 2) {
            screen.onBackPressed();
            return;
        }
        // Only an exact empty string is rejected, so whitespace-only input passes. The name is
        // checked first, and an empty mobile is flagged only once the name is filled.
        String name = screen.nameInput.getText().toString();
        String mobile = screen.mobileInput.getText().toString();
        if (name.equals("")) {
            screen.nameInput.setError("Please Enter Name");
        } else if (mobile.equals("")) {
            screen.mobileInput.setError("Please Enter Mobile Number");
        } else {
            // Mode 0 is MODE_PRIVATE on the same "MySP" file AdvisorPrefs uses. apply updates the
            // in-memory values at once, so they are readable before Share_Message starts.
            SharedPreferences.Editor editor = screen.getApplicationContext().getSharedPreferences("MySP", 0).edit();
            editor.putString("receiverName", name);
            editor.putString("receiverMobile", mobile);
            editor.apply();
            Intent intent = new Intent(screen.getApplicationContext(), Share_Message.class);
            // The language must equal the msglang (advisormsg.json FIELD3) of the stored messages.
            intent.putExtra("lang", kind == 0 ? "English" : "Hindi");
            screen.startActivity(intent);
        }
    }
}
