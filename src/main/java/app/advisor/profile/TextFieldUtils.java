/*
 * Holds a single static helper that turns an AppCompatEditText's current content into a String.
 */
package app.advisor.profile;

import androidx.appcompat.widget.AppCompatEditText;

public final class TextFieldUtils {
  /** Returned string is already trimmed. */
  public static String getTrimmedText(AppCompatEditText editText) {
    return editText.getText().toString().trim();
  }
}
