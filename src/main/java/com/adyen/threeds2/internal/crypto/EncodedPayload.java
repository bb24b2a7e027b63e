package com.adyen.threeds2.internal.crypto;

import androidx.annotation.NonNull;

import com.adyen.threeds2.internal.util.JsonUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Base class for payloads that are kept as {@code byte[]} and exchanged in encoded form.
 *
 * @suppress
 */
public class EncodedPayload {

    /**
     * JSON <-> byte[] utility
     */
    private static final JsonUtils codec = JsonUtils.createDefault();

    /**
     * The {@code byte[]} represented by 'this' instance.
     */
    private final byte[] bytes;

    /**
     * .ctor
     *
     * @param bytes {@code byte[]} to be encoded.
     */
    protected EncodedPayload(@NonNull final byte[] bytes) {
        // The input is cloned so later changes to the caller's array cannot alter this payload.
        this.bytes =  bytes.clone();
    }

    /**
     * .ctor
     *
     * @param encoded Encoded {@code byte[]}
     */
    protected EncodedPayload(@NonNull final String encoded) {
        // Decoding happens in the constructor, so malformed input fails at construction time.
        this.bytes = getCodec().decodeToBytes(encoded);
    }

    /**
     * Get a defensive copy of the {@code byte[]} that is represented by 'this' instance.
     *
     * @return {@code byte[]}
     */
    @NonNull
    public final byte[] getBytes() {
        // A copy is returned so callers cannot mutate the payload's internal state.
        return this.bytes.clone();
    }

    /**
     * Generate an encoded {@code String} version of 'this' instance.
     *
     * @return Encoded {@code String}, never null.
     */
    @NonNull
    public final String encode() {
        return getCodec().encodeToString(this.bytes);
    }

    /**
     * Create a {@code JSONObject} equivalent of 'this' instance.
     *
     * @return {@code JSONObject}, never null.
     * @throws JSONException
     */
    @NonNull
    public final JSONObject toJson() throws JSONException {
        // Assumes the bytes are JSON text in the codec's charset. Any other content throws
        // JSONException.
        return new JSONObject(new String(this.getBytes(), getCodec().getCharset()));
    }

    /**
     * {@link JsonUtils} helper.
     *
     * @return {@link JsonUtils}, never null.
     */
    @NonNull
    protected final JsonUtils getCodec() {
        return codec;
    }
}
