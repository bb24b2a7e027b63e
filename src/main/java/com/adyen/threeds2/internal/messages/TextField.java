/*
 * String field with its own fixed key, written only when the value is non-null and non-empty.
 */
package com.adyen.threeds2.internal.messages;

import android.text.TextUtils;

import app.device.StringDecoder;

public class TextField extends JsonField<String> {

    public TextField(String value) {
        super(StringDecoder.decode(70), value);
    }

    @Override
    boolean isValid(String value) {
        return !TextUtils.isEmpty(value);
    }
}
