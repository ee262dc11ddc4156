/*
 * Returns an EditText's content with surrounding whitespace removed.
 */
package app.dashboard.listeners;

import android.widget.EditText;

public final class EditTextUtils {
    public static String getTrimmedText(EditText editText) {
        return editText.getText().toString().trim();
    }
}
