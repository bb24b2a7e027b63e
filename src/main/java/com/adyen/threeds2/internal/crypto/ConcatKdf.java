package com.adyen.threeds2.internal.crypto;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.adyen.threeds2.internal.Charsets;
import com.adyen.threeds2.internal.error.handling.ExceptionFactory;

import encoded.strings.StringDecoder;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Arrays;

/**
 * A {@code byte[]} derivation function
 *
 * @suppress
 */
public final class ConcatKdf {

    /**
     * Convert an int into a 4-byte, big-endian {@code byte[]}
     *
     * @param value Input
     * @return 4-byte big-endian {@code byte[]}
     */
    @NonNull
    private static byte[] intToBytes(final int value) {
        // Yields 4 bytes in big-endian order, the ByteBuffer default. For example, 256 becomes
        // {0x00, 0x00, 0x01, 0x00}.
        return ByteBuffer.allocate(Integer.SIZE / Byte.SIZE)
                .putInt(value)
                .array();
    }

    /**
     * Convert a {@code String} into a length-prefixed {@code byte[]}.
     *
     * @param value Input
     * @return Length-prefixed {@code byte[]}.
     */
    @NonNull
    private static byte[] toLengthPrefixedBytes(@Nullable final String value) {

        // Nulls are replaced by a default value.
        final String valueCorrected = value != null ? value : StringDecoder.decode(734);
        // The prefix is the char count of the string, not its encoded byte length. The two agree
        // only when every char encodes to one byte in Charsets.CHARSET; otherwise the buffer
        // overflows.
        return ByteBuffer.allocate((Integer.SIZE / Byte.SIZE) + valueCorrected.length())
                .putInt(valueCorrected.length())
                .put(valueCorrected.getBytes(Charsets.CHARSET))
                .array();
    }

    /**
     * Derive a {@code byte[]} key based upon a shared secret {@code byte[]}
     *
     * @param sharedSecret Shared secret to be jumbled
     * @param keySizeBits  Size of the derivate key, in bits (e.g. 128, 256)
     * @param algorithmIdentifier Algorithm identifier.
     * @param partyUInfo Information on party U.
     * @param partyVInfo Information on party V.
     * @return Derived key, never null
     */
    @NonNull
    public static byte[] deriveKey(@NonNull byte[] sharedSecret,
                                   final int keySizeBits,
                                   @Nullable final String algorithmIdentifier,
                                   @Nullable final String partyUInfo,
                                   @Nullable final String partyVInfo) {

        // This implements the following format:
        //
        //      H(counter || Z || AlgorithmId || PartyUInfo || PartyVInfo || suppPubInfo || SuppPrivInfo)
        //
        // with:
        //   * counter fixed as 0x00_00_00_01
        //   * AlgorithmId as the length of the algorithmIdentifier (4 bytes) || algorithmIdentifier
        //   * PartyUInfo as the length of the partyUInfo (4 bytes) || partyUInfo
        //   * PartyVInfo as the length of the partyVInfo (4 bytes) || partyVInfo
        //   * suppPubInfo as keySizeBits, represented as 4 bytes.
        //   * suppPrivInfo as empty.

        final byte[] counter = intToBytes(0x01);
        // A null identifier or info string is replaced by the default value before it is prefixed,
        // so the output is deterministic for null input.
        final byte[] algorithmIdentifierLengthPrefixedBytes = toLengthPrefixedBytes(algorithmIdentifier);
        final byte[] partyUInfoLengthPrefixedBytes = toLengthPrefixedBytes(partyUInfo);
        final byte[] partyVInfoLengthPrefixedBytes = toLengthPrefixedBytes(partyVInfo);
        final byte[] keySizeBitsAsBytes = intToBytes(keySizeBits);

        // No supplemental private information (suppPrivInfo)
        final byte[] suppPrivInfo = new byte[]{};

        // The write order below must match the format above. Reordering the fields changes the
        // derived key, so both parties would no longer agree.
        final ByteArrayOutputStream buffer = new ByteArrayOutputStream();
        try {
            buffer.write(counter);
            buffer.write(sharedSecret);
            buffer.write(algorithmIdentifierLengthPrefixedBytes);
            buffer.write(partyUInfoLengthPrefixedBytes);
            buffer.write(partyVInfoLengthPrefixedBytes);
            buffer.write(keySizeBitsAsBytes);
            buffer.write(suppPrivInfo);
        } catch (final IOException ex) {
            // ByteArrayOutputStream does not perform real I/O, so this path is kept only to
            // satisfy the checked signature.
            throw ExceptionFactory.wrap(ex);
        }

        final MessageDigest hashDigest = getDigest();
        hashDigest.update(buffer.toByteArray());
        // The hash output is truncated, or zero-padded if it is shorter, to keySizeBits / 8 bytes.
        // For example, 128 bits gives 16 bytes. Bit sizes that are not a multiple of 8 are rounded
        // down.
        return Arrays.copyOf(hashDigest.digest(), keySizeBits / Byte.SIZE);
    }

    /**
     * Get the hashing {@code MessageDigest} instance.
     *
     * @return {@code MessageDigest} instance, never null.
     */
    @NonNull
    private static MessageDigest getDigest() {
        try {
            return MessageDigest.getInstance(StringDecoder.decode(733));
        } catch (NoSuchAlgorithmException ex) {
            throw ExceptionFactory.wrap(ex);
        }
    }
}
