/*
 * String field under one fixed key, emitted only when the value is neither null nor empty.
 */
package com.adyen.threeds2.internal.messages;

import android.text.TextUtils;

import app.device.StringDecoder;

public abstract class NonEmptyStringField extends JsonField<String> {

    public NonEmptyStringField(String value) {
        super(StringDecoder.decode(69), value);
    }

    @Override
    boolean isValid(String value) {
        return !TextUtils.isEmpty(value);
    }
}
