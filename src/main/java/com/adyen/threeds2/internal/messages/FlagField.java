/*
 * Boolean JSON field fixed to true, so toJson always writes it.
 */
package com.adyen.threeds2.internal.messages;

import app.device.StringDecoder;

public class FlagField extends JsonField<Boolean> {

    public FlagField() {
        super(StringDecoder.decode(71), true);
    }

    @Override
    boolean isValid(Boolean value) {
        return value;
    }
}
