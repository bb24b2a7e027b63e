/*
 * JSON field that is written only when its value matches one fixed decoded string.
 */
package com.adyen.threeds2.internal.messages;

import app.device.StringDecoder;

public class EqualityField extends KeyedStringField {

    static {
        // Result is not used.
        StringDecoder.decode(67);
    }

    public EqualityField() {
        super(StringDecoder.decode(65));
    }

    /**
     * Any other value, null included, leaves the key out.
     */
    @Override
    boolean isValid(String value) {
        return StringDecoder.decode(66).equals(value);
    }

}
