/*
 * Parses an EditText's whole text as an int; NumberFormatException otherwise.
 */
package app.income;

import android.widget.EditText;

public final class EditTextUtils {

	public static int parseIntText(EditText et) {
		return Integer.parseInt(et.getText().toString());
	}
}
