/*
 * Writes a list as one delimited string under the NonEmptyStringField key.
 */
package com.adyen.threeds2.internal.messages;

import android.text.TextUtils;

import app.device.StringDecoder;

import java.util.List;

public class JoinedListField extends NonEmptyStringField {

    static {
        // Result is not used.
        StringDecoder.decode(74);
    }

    /**
     * An empty list joins to an empty string, which the inherited check then drops.
     */
    public JoinedListField(List<String> list) {
        super(TextUtils.join(StringDecoder.decode(73), list));
    }

}
