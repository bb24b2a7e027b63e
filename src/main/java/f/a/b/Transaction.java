/*
 * Runs one 3DS2 transaction, from its authentication parameters to a single challenge outcome.
 * getAuthenticationRequestParameters builds and caches the encrypted device data and the ephemeral
 * key's JSON. doChallenge validates the challenge values, publishes this object through the static
 * current(), arms the timeout and launches ChallengeActivity, which must then call start. start
 * verifies the signed content and derives the session key on a worker thread, then hands the
 * submitter to the main thread and sends the first request; network callbacks and the timer are
 * also posted to the main looper. end is the single exit: it sets ended, drops pending work and
 * runs exactly one receiver method, and close releases the key and the worker afterwards.
 */
package f.a.b;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.adyen.threeds2.exception.SDKRuntimeException;
import com.adyen.threeds2.internal.certificate.CertificateListParser;
import com.adyen.threeds2.internal.certificate.SdkConfigParser;
import com.adyen.threeds2.internal.crypto.EcCurves;
import com.adyen.threeds2.internal.crypto.keys.EcKey;
import com.adyen.threeds2.internal.crypto.keys.KeyBase;
import com.adyen.threeds2.internal.crypto.keys.OctetKey;
import com.adyen.threeds2.internal.crypto.signing.SignedToken;
import com.adyen.threeds2.internal.deviceinfo.DeviceInfoCollector;
import com.adyen.threeds2.internal.deviceinfo.DeviceInfoMode;
import com.adyen.threeds2.internal.error.SdkErrors;
import com.adyen.threeds2.internal.error.SdkException;
import com.adyen.threeds2.internal.http.ResponseCallback;
import com.adyen.threeds2.internal.jwe.compact.EncrypterFactory;
import com.adyen.threeds2.internal.jwe.compact.JweEncrypter;
import com.adyen.threeds2.internal.jwe.compact.JweHeader;
import com.adyen.threeds2.internal.jwe.keymanagement.KeyManagers;
import com.adyen.threeds2.internal.message.BaseMessage;
import com.adyen.threeds2.internal.message.BaseResponseMessage;
import com.adyen.threeds2.internal.message.ChallengeRequest;
import com.adyen.threeds2.internal.message.ErrorCode;
import com.adyen.threeds2.internal.message.ProtocolMessage;
import com.adyen.threeds2.internal.message.RequestMessage;
import com.adyen.threeds2.internal.message.ResponseMessage;
import com.adyen.threeds2.internal.messages.AsyncRequestSubmitter;
import com.adyen.threeds2.internal.messages.FlagField;
import com.adyen.threeds2.internal.messages.TextField;
import com.adyen.threeds2.internal.n.cipher.aes.CipherRegistry;
import com.adyen.threeds2.internal.protocol.model.MessageDetail;
import com.adyen.threeds2.internal.ui.ChallengeActivity;
import com.adyen.threeds2.internal.util.Validation;

import config.source.bundle.arguments.ArgumentBundle;
import config.source.bundle.keys.BundleKeys;
import f.a.b.o.UiCustomization;
import f.a.b.p.ChallengeParameters;

import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.UUID;
import java.security.GeneralSecurityException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

/**
 * One 3DS2 transaction: its authentication request parameters (device data encrypted for the
 * directory server, ids, ephemeral key) and the challenge run against the ACS.
 */
public final class Transaction implements ResponseCallback<BaseResponseMessage> {

    /**
     * Serves both as the reference number in the request parameters and as an input to the session
     * key derivation in start, so changing it changes the derived key.
     */
    static final String SDK_REFERENCE_NUMBER = "3DS_SDK_REF_0001";

    /**
     * Static because the challenge activity is started by an Intent with no reference to this
     * object and finds it through current(). Only one challenge is tracked at a time, so a later
     * doChallenge replaces it.
     */
    private static Transaction challenging;

    private final Context context;
    private final ArgumentBundle config;
    private final UiCustomization uiCustomization;
    private final String messageVersion;
    /**
     * Random for each transaction. It goes into the authentication parameters and into every
     * challenge message, so both must come from the same instance.
     */
    private final String sdkTransactionId = UUID.randomUUID().toString();
    /**
     * Runs responses, errors, the timeout and the end of the challenge on the main thread, where
     * ended, screen and submitter are read and written.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * A single thread for signature verification and key agreement, which keeps that work off the
     * main thread; close shuts it down.
     */
    private final ExecutorService worker = Executors.newSingleThreadExecutor();
    /**
     * Created lazily by sdkEphemeralKey. Its JSON goes out in the request parameters and it
     * derives the session key in start, so the same key must serve both.
     */
    private EcKey sdkEphemeralKey;
    private AuthenticationRequestParameters authenticationRequestParameters;

    private ChallengeParameters challengeParameters;
    private ChallengeStatusReceiver receiver;
    private AsyncRequestSubmitter submitter;
    private ChallengeActivity screen;
    /**
     * Value put into each challenge request. send post-increments it, so requests carry 0, 1, 2
     * and so on; after two sends it is 2, and sendError reuses that 2 without advancing it.
     */
    private int requestCount;
    /**
     * Set once by end. Every later response, error or timeout checks it, so the receiver gets only
     * one outcome.
     */
    private boolean ended;

    Transaction(Context context, ArgumentBundle config, UiCustomization uiCustomization, String messageVersion) {
        this.context = context;
        this.config = config;
        this.uiCustomization = uiCustomization;
        this.messageVersion = messageVersion;
    }

    /**
     * Collects the device data and encrypts it for the directory server's key on first read.
     */
    public synchronized AuthenticationRequestParameters getAuthenticationRequestParameters() {
        // Built once and cached, so later calls return the same object and neither the device data
        // nor the key is generated again.
        if (authenticationRequestParameters == null) {
            final JSONObject deviceInfo = DeviceInfoCollector.create(context, config, Collections.emptyList())
                    .getDeviceInfo(DeviceInfoMode.DEFAULT);
            // Turns the configuration into a key object; the cast below requires it to be an
            // EncrypterFactory, otherwise a ClassCastException escapes unwrapped.
            final KeyBase directoryServerKey = SdkConfigParser.parse(null, config);
            final String deviceData;
            try {
                // The device info JSON is encrypted as UTF-8 bytes and serialized to a string.
                deviceData = ((EncrypterFactory) directoryServerKey).createEncrypter()
                        .encrypt(deviceInfo.toString().getBytes(StandardCharsets.UTF_8)).serialize();
            } catch (JSONException | GeneralSecurityException e) {
                // Checked failures become the SDK's unchecked exception, with the cause kept.
                throw new SDKRuntimeException(e.getMessage(), e);
            }
            authenticationRequestParameters = new AuthenticationRequestParameters(SDK_REFERENCE_NUMBER, sdkTransactionId, deviceData,
                    BundleKeys.getString(config, BundleKeys.SYSTEM_NAME), sdkEphemeralKey().toJson().toString());
        }
        return authenticationRequestParameters;
    }

    /**
     * Synchronized because it is called both from the caller's thread and from the worker in
     * start, and both must get the same key.
     */
    private synchronized EcKey sdkEphemeralKey() {
        if (sdkEphemeralKey == null) {
            sdkEphemeralKey = new EcKey(null, EcCurves.P_256);
        }
        return sdkEphemeralKey;
    }

    /**
     * Shows the challenge screen and runs the challenge; the receiver gets exactly one outcome,
     * at the latest after the timeout (minutes).
     */
    public void doChallenge(Activity activity, ChallengeParameters parameters, ChallengeStatusReceiver receiver, int timeoutMinutes) {
        // All checks run before any field is set, so if one throws, no state has changed and no
        // timer or screen has been started.
        Validation.requireUuid(parameters.getThreeDSServerTransactionId(), SdkErrors.INVALID_THREE_DS_SERVER_TRANS_ID);
        Validation.requireUuid(parameters.getAcsTransactionId(), SdkErrors.INVALID_ACS_TRANS_ID);
        Validation.requireNotEmpty(parameters.getAcsRefNumber(), SdkErrors.INVALID_ACS_REF_NO);
        Validation.requireNotEmpty(parameters.getAcsSignedContent(), SdkErrors.INVALID_ACS_SIGNED_CONTENT);
        this.challengeParameters = parameters;
        this.receiver = receiver;
        // Published before the activity starts so that the screen can fetch it through current().
        challenging = this;
        // The timer counts from this call, not from when the screen appears. For example, 5
        // minutes posts onTimeout after 300000 ms, and end removes it together with every other
        // pending post.
        mainHandler.postDelayed(this::onTimeout, TimeUnit.MINUTES.toMillis(timeoutMinutes));
        activity.startActivity(new Intent(activity, ChallengeActivity.class));
    }

    /**
     * The transaction of the challenge now running, for its screen.
     */
    public static Transaction current() {
        // Null before any doChallenge and after the current challenge has ended.
        return challenging;
    }

    public UiCustomization getUiCustomization() {
        return uiCustomization;
    }

    /**
     * Called by the challenge screen once shown: agrees the session key with the ACS from its
     * signed content and sends the first challenge request.
     */
    public void start(ChallengeActivity screen) {
        // The screen is stored first so that end can finish it later.
        this.screen = screen;
        // A challenge that ended before the screen came up, for example by timeout, closes the
        // screen at once and sends nothing.
        if (ended) {
            screen.finish();
            return;
        }
        worker.execute(() -> {
            try {
                final SignedToken signedContent = SignedToken.parse(challengeParameters.getAcsSignedContent());
                // The signed content is checked against the certificate list for the configured
                // system name before its header is read.
                signedContent.verifyAgainstAny(CertificateListParser.parse(
                        BundleKeys.getString(config, BundleKeys.SYSTEM_NAME), config));
                final JSONObject content = signedContent.getHeader().toJson();
                // The ACS ephemeral key and URL come from the signed header. A key that is not an
                // EcKey makes the cast throw ClassCastException, which the catch below turns into
                // a runtimeError.
                final EcKey acsKey = (EcKey) KeyBase.fromJson(content.getJSONObject("acsEphemPubKey"));
                // Combines this transaction's ephemeral key with the ACS public key, using the
                // reference number as an input, to derive the symmetric session key.
                final byte[] sessionKey = sdkEphemeralKey().deriveSharedSecret(null, null, SDK_REFERENCE_NUMBER,
                        acsKey.getPublicKey());
                // The derived key is used directly, with no wrapped key, to encrypt the challenge
                // messages.
                final JweEncrypter encrypter = new JweEncrypter(
                        new JweHeader(KeyManagers.DIRECT, CipherRegistry.INSTANCE, null),
                        new OctetKey(challengeParameters.getAcsTransactionId(), sessionKey));
                final AsyncRequestSubmitter submitter =
                        new AsyncRequestSubmitter(content.getString("acsURL"), encrypter, this);
                mainHandler.post(() -> {
                    this.submitter = submitter;
                    // If end ran while the worker was busy, the submitter is still stored but no
                    // first request goes out.
                    if (!ended) {
                        // The first request carries no user detail and takes count 0.
                        send(null);
                    }
                });
            } catch (JSONException | RuntimeException | LinkageError e) {
                // Any parse, verification or derivation failure, LinkageError included, ends the
                // challenge with runtimeError on the main thread; String.valueOf turns a null
                // message into the text "null".
                mainHandler.post(() -> end(() -> receiver.runtimeError(new RuntimeErrorEvent(String.valueOf(e.getMessage())))));
            }
        });
    }

    /** The user's entry on the challenge screen. */
    public void submit(String entry) {
        // Sends the entry as a new request with the next count. send dereferences submitter, so
        // this needs start to have set it first.
        send(new MessageDetail(new TextField(entry)));
    }

    /** The user cancelled on the challenge screen; the ACS is told. */
    public void cancel() {
        // The ACS is told only once a session exists. Cancelling before key agreement just ends
        // locally, and the message is sent before end marks the challenge ended.
        if (submitter != null) {
            send(new MessageDetail(new FlagField()));
        }
        end(() -> receiver.cancelled());
    }

    private void send(MessageDetail detail) {
        final BaseMessage request = new RequestMessage(messageVersion,
                challengeParameters.getThreeDSServerTransactionId(), challengeParameters.getAcsTransactionId(),
                sdkTransactionId, detail);
        // This request takes the current count, and the next one gets one more.
        request.setSdkTransactionCount(requestCount++);
        submitter.send(request);
    }

    private void sendError(ErrorCode errorCode) {
        if (submitter != null) {
            // An error goes out as a ChallengeRequest with an error code instead of a detail, and
            // is skipped before a session exists.
            final ChallengeRequest error = new ChallengeRequest(messageVersion,
                    challengeParameters.getThreeDSServerTransactionId(), challengeParameters.getAcsTransactionId(),
                    sdkTransactionId, errorCode, null);
            error.setSdkTransactionCount(requestCount);
            submitter.send(error);
        }
    }

    private void onTimeout() {
        if (!ended) {
            // The ACS is told of the timeout before the receiver hears of it.
            sendError(ErrorCode.TIMEOUT);
            end(() -> receiver.timedout());
        }
    }

    @Override
    public void onResponse(final BaseResponseMessage response) {
        // Moves handling onto the main thread, where ended and screen are read.
        mainHandler.post(() -> handleResponse(response));
    }

    @Override
    public void onError(final SdkException error) {
        mainHandler.post(() -> {
            if (ended) {
                return;
            }
            final ErrorCode code = error.getErrorCode();
            // Transport failures (timeout or I/O) become runtime errors and nothing is sent back.
            // Any other code is first reported to the ACS, then reaches the receiver as a protocol
            // error holding the code's string.
            if (code == ErrorCode.TIMEOUT || code == ErrorCode.IO_ERROR) {
                end(() -> receiver.runtimeError(new RuntimeErrorEvent(error.getFullMessage())));
            } else {
                sendError(code);
                end(() -> receiver.protocolError(new ProtocolErrorEvent(code.getCode())));
            }
        });
    }

    private void handleResponse(BaseResponseMessage response) {
        if (ended) {
            return;
        }
        // Anything other than a ResponseMessage is treated as an ACS error message, and the
        // event's code is null.
        if (!(response instanceof ResponseMessage)) {
            // the ACS answered with an error message
            end(() -> receiver.protocolError(new ProtocolErrorEvent(null)));
            return;
        }
        final ResponseMessage challengeResponse = (ResponseMessage) response;
        if (challengeResponse.isTerminal()) {
            // A terminal response ends the challenge with completed, using the response's flow
            // name as the status.
            end(() -> receiver.completed(new CompletionEvent(challengeResponse.getFlowName())));
            return;
        }
        // A non-terminal response carries the next screen's content; if no screen is attached yet,
        // that content is dropped.
        final ProtocolMessage screenContent = challengeResponse.getExtension();
        if (screen != null) {
            screen.show(screenContent);
        }
    }

    /**
     * Marks ended first, so re-entrant calls return at once, then tears down in order and runs the
     * outcome last.
     */
    private void end(Runnable outcome) {
        if (ended) {
            return;
        }
        ended = true;
        // A null token removes every pending post on this transaction's handler, so queued
        // responses and the timeout timer are both dropped.
        mainHandler.removeCallbacksAndMessages(null);
        if (screen != null) {
            screen.finish();
        }
        // Checked first so that a newer transaction which replaced this one stays current.
        if (challenging == this) {
            challenging = null;
        }
        outcome.run();
    }

    /**
     * Destroys the ephemeral private key and shuts down the worker; shutdown lets a running
     * verification finish. A later start would have its execute rejected, so call this only after
     * the outcome.
     */
    public synchronized void close() {
        if (sdkEphemeralKey != null) {
            sdkEphemeralKey.destroyPrivateKey();
        }
        worker.shutdown();
    }
}
