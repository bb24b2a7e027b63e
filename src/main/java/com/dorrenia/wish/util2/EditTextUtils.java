/*
 * Reads an EditText's content as trimmed text. Blank input becomes null, or "" in the string form.
 */
package com.dorrenia.wish.util2;

import android.widget.EditText;

/**
 * Reads what the user typed into a field.
 */
public class EditTextUtils {
    /**
     * The trimmed text, or null when the field is missing or blank.
     */
    public static String getText(EditText editText) {
        if (editText == null || editText.getText() == null) {
            return null;
        }
        String text = editText.getText().toString().trim();
        // Input that is only whitespace trims to empty and is treated as no input.
        return text.isEmpty() ? null : text;
    }

    /**
     * The trimmed text, or "" when there is none.
     */
    public static String getTextString(EditText editText) {
        String text = getText(editText);
        return text == null ? "" : text;
    }
}
