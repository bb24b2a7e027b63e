/*
 * String field whose key is fixed here; subclasses supply the value and the validity rule.
 */
package com.adyen.threeds2.internal.messages;

import app.device.StringDecoder;

public abstract class KeyedStringField extends JsonField<String> {

    public KeyedStringField(String value) {
        super(StringDecoder.decode(68), value);
    }
}
