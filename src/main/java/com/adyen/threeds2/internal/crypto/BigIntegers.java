package com.adyen.threeds2.internal.crypto;

import androidx.annotation.NonNull;

import encoded.strings.StringDecoder;

import java.math.BigInteger;
import java.util.Arrays;

/**
 * BigInteger helper.
 *
 * @suppress
 */
public final class BigIntegers {

    /**
     * Create a {@code BigInteger} from an encoded, MSB {@code byte[]}
     *
     * @param value Input
     * @return {@code BigInteger}, never null
     */
    @NonNull
    public static BigInteger toBigInteger(@NonNull final byte[] value) {
        // Force signum to +, the bytes are read as an unsigned magnitude
        return new BigInteger(1, value);
    }

    /**
     * Get the unsigned {@code byte[]} representation of this {@code BigInteger}.
     *
     * @param value Input, must not be negative.
     * @return {@code byte[]}, never null.
     */
    @NonNull
    public static byte[] toUnsignedBytes(@NonNull final BigInteger value) {
        // Negative values are rejected because their two's-complement bytes cannot be read back as
        // an unsigned magnitude.
        if (value.signum() < 0) {
            throw new IllegalArgumentException(StringDecoder.decode(732));
        }

        final byte[] valueAsBytes = value.toByteArray();

        // In order to ensure that the encoding of the value does not result in a byte indicating
        // the sign of the number, a zero byte is added at the beginning of the byte[] in cases
        // which otherwise result it the top bit of the most significant byte of the value
        // being set, which would cause the byte to represent a negative number.

        // This prefixed zero byte can be skipped in order to get the 'natural' BigInteger representation
        // (which only ever contains as much data as is required).

        if ((value.bitLength() % 8) == 0 && valueAsBytes[0] == 0 && valueAsBytes.length > 1) {
            int offset = 1;
            return Arrays.copyOfRange(valueAsBytes, offset, valueAsBytes.length);
        }

        return valueAsBytes;
    }
}
