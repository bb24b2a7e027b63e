/*
 * Concrete NonEmptyStringField that adds no behaviour of its own.
 */
package com.adyen.threeds2.internal.messages;

public class StringField extends NonEmptyStringField {

    public StringField(String value) {
        super(value);
    }

}
