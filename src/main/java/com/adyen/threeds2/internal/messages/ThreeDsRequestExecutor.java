/*
 * Performs one protocol round trip for a message. It serialises the request to JSON, encrypts it
 * with the JWE encrypter when the message requires it, and sends it over HTTP with the server
 * transaction id. It then decodes the reply, decrypts it if needed and parses it. createTask wraps
 * this in a Callable so it can run on a worker thread, and each run checks the parsed reply
 * against fields of the request before returning it. Failures surface as SdkException carrying an
 * ErrorCode, except JSON or crypto errors while building the request, which escape as
 * RuntimeException.
 */
package com.adyen.threeds2.internal.messages;

import android.annotation.SuppressLint;
import android.text.TextUtils;

import app.device.StringDecoder;

import com.adyen.threeds2.internal.Charsets;
import com.adyen.threeds2.internal.SdkConfig;
import com.adyen.threeds2.internal.error.SdkException;
import com.adyen.threeds2.internal.http.BaseHttpTask;
import com.adyen.threeds2.internal.http.HttpRequest;
import com.adyen.threeds2.internal.http.HttpResponse;
import com.adyen.threeds2.internal.http.PayloadVersionSet;
import com.adyen.threeds2.internal.message.BaseMessage;
import com.adyen.threeds2.internal.message.BaseResponseMessage;
import com.adyen.threeds2.internal.message.ErrorCode;
import com.adyen.threeds2.internal.http.messages.model.ErrorMessage;
import com.adyen.threeds2.internal.message.ResponseMessage;
import com.adyen.threeds2.internal.protocol.JsonSerializable;
import com.adyen.threeds2.internal.protocol.JsonUtils;
import com.adyen.threeds2.internal.jwe.compact.CompactJwe;
import com.adyen.threeds2.internal.jwe.compact.JweEncrypter;

import java.io.IOException;
import java.net.SocketTimeoutException;
import java.nio.charset.Charset;
import java.security.GeneralSecurityException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

import org.json.JSONException;
import org.json.JSONObject;

class ThreeDsRequestExecutor extends BaseHttpTask {

    /**
     * Both timeouts are 10 seconds expressed in milliseconds, i.e. 10000.
     */
    private static final int connectTimeout = (int) TimeUnit.SECONDS.toMillis(10);

    private static final int readTimeout = (int) TimeUnit.SECONDS.toMillis(10);

    /**
     * Used for every request body, and for replies whose content type names no charset.
     */
    private static final Charset charset = Charsets.UTF_8;

    /**
     * Set on every HTTP request this instance builds.
     */
    private final String serverTransId;

    /**
     * Used both to encrypt outgoing bodies and to decrypt encrypted replies.
     */
    private final JweEncrypter encryptor;

    ThreeDsRequestExecutor(String serverTransId, JweEncrypter encryptor) {
        this.serverTransId = serverTransId;
        this.encryptor = encryptor;
    }

    /**
     * Returns a fresh Callable bound to this request; nothing is sent until call() runs, and each
     * call performs a new round trip.
     */
    final Callable<BaseResponseMessage> createTask(final BaseMessage request) {
        return new Callable<BaseResponseMessage>() {

            @SuppressLint("SyntheticAccessor")
            public BaseResponseMessage executeAndValidate() throws SdkException {
                final BaseResponseMessage response = execute(request);

                validateResponse(response, request);

                return response;
            }

            @Override
            @SuppressLint("SyntheticAccessor")
            public BaseResponseMessage call() throws SdkException {
                return executeAndValidate();
            }
        };
    }

    /**
     * Throws on the first mismatch found and otherwise returns the response as given.
     */
    private BaseResponseMessage validateResponse(final BaseResponseMessage response,
                                                 final BaseMessage request)
            throws SdkException {
        // An empty reply is accepted only when the request's protocol version equals
        // ErrorMessage.TYPE; otherwise it is reported as INVALID_RESPONSE.
        if (response == null) {
            if (!ErrorMessage.TYPE.equals(request.getProtocolVersion())) {
                throw new SdkException(
                        StringDecoder.decode(55),
                        ErrorCode.INVALID_RESPONSE
                );
            }
        } else {
            // Replies whose protocol version is ErrorMessage.TYPE skip every field check below.
            if (!ErrorMessage.TYPE.equals(response.getProtocolVersion())) {
                // Checks run in this order and stop at the first failure: this exact,
                // case-sensitive comparison, then three case-insensitive identifier comparisons,
                // then the page count.
                if (!request.getSdkTransactionId().equals(response.getMessageVersion())) {
                    // The error text lists every version from SdkConfig, joined with a decoded
                    // separator, next to the version the reply carried.
                    final String supportedVersions = TextUtils.join(
                            StringDecoder.decode(56),
                            SdkConfig.getSupportedVersions()
                    );
                    final String message = String.format(
                            StringDecoder.decode(57),
                            response.getMessageVersion(),
                            supportedVersions
                    );

                    throw new SdkException(message, ErrorCode.UNSUPPORTED_VERSION);
                } else if (!request.getDeviceInfo().equalsIgnoreCase(response.getTransactionId())) {
                    throw new SdkException(
                            StringDecoder.decode(58),
                            ErrorCode.MISMATCH
                    );
                } else if (!request.getSdkAppId().equalsIgnoreCase(response.getMessageCategory())) {
                    throw new SdkException(
                            StringDecoder.decode(59),
                            ErrorCode.MISMATCH
                    );
                } else if (!request.getSdkReferenceNumber()
                        .equalsIgnoreCase(response.getSdkTransactionId())) {
                    throw new SdkException(
                            StringDecoder.decode(60),
                            ErrorCode.MISMATCH
                    );
                } else if ((response instanceof ResponseMessage)
                        && (request.getSdkTransactionCount() != ((ResponseMessage) response)
                        .getTotalPages())) {
                    throw new SdkException(
                            StringDecoder.decode(61),
                            ErrorCode.INVALID_DATA
                    );
                }
            }
        }

        return response;
    }

    /**
     * Returns null for a missing or zero-length body; otherwise the content type must map to a
     * known payload version, or the reply is rejected.
     */
    private BaseResponseMessage parseResponse(final HttpResponse response) throws SdkException {
        final byte[] body = response.getBody();
        JSONObject result;

        if ((body == null) || (body.length <= 0)) {
            result = null;
        } else {
            // An unrecognised content type gives null versionInfo, which makes version and charset
            // null, so the body is treated as unencrypted and then rejected below.
            final PayloadVersionSet.VersionInfo versionInfo =
                    PayloadVersionSet.find(response.getContentType());

            final PayloadVersionSet.Version version =
                    (versionInfo == null) ? null : versionInfo.getVersion();
            final Charset charset = (versionInfo == null) ? null : versionInfo.getCharset();
            final boolean isEncryptedPayload =
                    (version == PayloadVersionSet.Version.ENCRYPTED);

            byte[] data = body;

            // Encrypted bodies are read as a compact JWE token and replaced by the decrypted
            // bytes; any crypto failure becomes INVALID_DATA.
            if (isEncryptedPayload) {
                try {
                    data = decrypt(body, charset);
                } catch (GeneralSecurityException e) {
                    throw new SdkException(
                            StringDecoder.decode(51),
                            e,
                            ErrorCode.INVALID_DATA
                    );
                }
            }

            // For unencrypted bodies only PLAIN is accepted, so an unknown or null version fails
            // here before any JSON parsing.
            if (!isEncryptedPayload && (version != PayloadVersionSet.Version.PLAIN)) {
                throw new SdkException(
                        StringDecoder.decode(53),
                        ErrorCode.INVALID_RESPONSE
                );
            }

            // Malformed JSON, whether decrypted or plain, is reported as INVALID_RESPONSE.
            try {
                result = decodeJson(data, charset);
            } catch (JSONException e) {
                throw new SdkException(
                        StringDecoder.decode(52),
                        e,
                        ErrorCode.INVALID_RESPONSE
                );
            }

            final BaseResponseMessage message = BaseResponseMessage.parse(result);

            // A reply sent without the JWE layer whose parsed message reports isEncrypted() is
            // refused.
            if (!isEncryptedPayload && message.isEncrypted()) {
                throw new SdkException(
                        StringDecoder.decode(54),
                        ErrorCode.INVALID_RESPONSE
                );
            }

            return message;
        }

        return null;
    }

    /**
     * Falls back to the class charset, UTF-8, when the content type gave none.
     */
    private JSONObject decodeJson(byte[] body, Charset charset) throws JSONException {
        final String jsonString = new String(body, (charset == null) ? this.charset : charset);

        return new JSONObject(jsonString);
    }

    /**
     * Request JSON is always encoded with the class charset, whatever charset a reply may use.
     */
    private byte[] toJsonBytes(JsonSerializable request) throws JSONException {
        return request.toJson().toString().getBytes(charset);
    }

    /**
     * Encrypts the bytes into a JWE, serialises it to its compact string and returns that string's
     * bytes as the body.
     */
    private byte[] encrypt(byte[] data) throws InvalidAlgorithmParameterException, InvalidKeyException,
            NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
        return encryptor.encrypt(data).serialize().getBytes(charset);
    }

    /**
     * Inverse of encrypt: the bytes are read as text in the reply charset (UTF-8 if none), parsed
     * as a compact JWE and decrypted.
     */
    private byte[] decrypt(byte[] data, Charset charset) throws GeneralSecurityException {
        final String token = new String(data, (charset == null) ? this.charset : charset);

        return encryptor.decrypt(CompactJwe.parse(token));
    }

    /**
     * requiresEncryption picks both parts together: encrypted messages get the second-version
     * params and a JWE body, others the first-version params and raw JSON.
     */
    private HttpRequest buildRequest(BaseMessage request) throws InvalidAlgorithmParameterException,
            InvalidKeyException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException,
            NoSuchPaddingException, JSONException {
        final HttpRequest.Builder builder = new HttpRequest.Builder();

        builder.setServerTransId(serverTransId);

        if (request.requiresEncryption()) {
            builder.setParams(JsonUtils.buildSecondVersionParams());
            builder.setBody(encrypt(toJsonBytes(request)));
        } else {
            builder.setParams(JsonUtils.buildFirstVersionParams());
            builder.setBody(toJsonBytes(request));
        }

        return builder.build();
    }

    /**
     * Build, send, then parse, in that order; a null result comes only from an empty reply body.
     */
    private BaseResponseMessage execute(BaseMessage request) throws SdkException {
        final HttpRequest httpRequest;

        try {
            httpRequest = buildRequest(request);
        } catch (JSONException | GeneralSecurityException e) {
            // Build failures become unchecked here, so they bypass the SdkException handling and
            // reach whoever runs the Callable.
            throw new RuntimeException(e);
        }

        final HttpResponse response;

        try {
            response = sendRequest(httpRequest);
        } catch (SocketTimeoutException e) {
            throw new SdkException(StringDecoder.decode(49), e, ErrorCode.TIMEOUT);
        } catch (IOException e) {
            throw new SdkException(StringDecoder.decode(50), e, ErrorCode.IO_ERROR);
        }

        return parseResponse(response);
    }

    @Override
    protected int getConnectTimeout() {
        return connectTimeout;
    }

    @Override
    protected int getReadTimeout() {
        return readTimeout;
    }
}
