/*
 * Chooses a KeyLayout for an Android input type value and caches it. Number and phone related
 * values and TYPE_NULL get the numeric layout, the listed email variations get the email layout,
 * and anything else gets the default layout. Each distinct value gets its own instance on first
 * request, and later requests return the cached one.
 */
package app.input.keymap;

import android.text.InputType;
import android.util.SparseArray;

public abstract class KeyLayouts {
    /**
     * Keyed by the raw input type int; entries are never removed.
     */
    private static SparseArray<KeyLayout> cache = new SparseArray<>();

    public static KeyLayout forKeyboardType(int inputType) {
        var cached = cache.get(inputType);
        if (cached != null) {
            return cached;
        }

        KeyLayout result;
        // The comparisons are on the whole value, not masked bits. A combined type such as
        // TYPE_CLASS_NUMBER | TYPE_NUMBER_FLAG_DECIMAL (0x2002) matches none of them and falls
        // through to the default layout.
        if (inputType == InputType.TYPE_NULL ||
                inputType ==  InputType.TYPE_CLASS_NUMBER ||
                inputType ==  InputType.TYPE_CLASS_PHONE ||
                inputType ==  InputType.TYPE_NUMBER_FLAG_DECIMAL ||
                inputType ==  InputType.TYPE_NUMBER_FLAG_SIGNED ||
                inputType ==  InputType.TYPE_NUMBER_VARIATION_PASSWORD) {
            result = new NumericKeyLayout();
            cache.put(inputType, result);
        }
        else if (inputType == InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS ||
                inputType == InputType.TYPE_TEXT_VARIATION_WEB_EMAIL_ADDRESS ||
                inputType == (InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS) ||
                inputType == (InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_WEB_EMAIL_ADDRESS)) {
            result = new EmailKeyLayout();
            cache.put(inputType, result);
        }
        else {
            result = new DefaultKeyLayout();
            cache.put(inputType, result);
        }
        return result;
    }
}
