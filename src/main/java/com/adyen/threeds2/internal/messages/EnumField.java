/*
 * JSON field whose default value is the name of the DEFAULT message type.
 */
package com.adyen.threeds2.internal.messages;

import app.device.StringDecoder;

import com.adyen.threeds2.internal.error.SdkException;
import com.adyen.threeds2.internal.message.MessageType;

public class EnumField extends JsonField<String> {

    public EnumField() {
        super(StringDecoder.decode(72), MessageType.DEFAULT.name());
    }

    /**
     * Valid only when MessageType.fromString accepts the value; a rejection arrives as
     * SdkException, so toJson then leaves the key out.
     */
    @Override
    boolean isValid(String value) {
        try {
            MessageType.fromString(value);

            return true;
        } catch (SdkException e) {
            return false;
        }
    }
}
