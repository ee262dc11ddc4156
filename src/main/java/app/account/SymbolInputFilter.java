/*
 * Rejects a whole edit when any inserted character is a surrogate or an other-symbol, such as
 * emoji. Returning "" drops the insertion, and returning null keeps it unchanged.
 */
package app.account;

import android.text.InputFilter;
import android.text.Spanned;

public final class SymbolInputFilter implements InputFilter {

    public static final SymbolInputFilter INSTANCE = new SymbolInputFilter();

    @Override
    public final CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        // Checks only the inserted range start to end; text already in dest is never examined.
        while (start < end) {
            int type = Character.getType(source.charAt(start));
            if (type == Character.SURROGATE || type == Character.OTHER_SYMBOL) {
                return "";
            }
            start++;
        }
        return null;
    }
}
