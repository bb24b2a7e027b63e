/*
 * Assembles the fields of an outgoing challenge request. The constructor copies identifiers and
 * the message version from a ChallengeSession, fixes the message type to "CReq", and takes at most
 * one user action from ChallengeParameters. Other fields, such as device info, encrypted payload,
 * notification URL and sequence number, are filled later through setters and read back through
 * getters. clearSensitiveData overwrites a set of these buffers on a background thread.
 */
package threeds.challenge;

import android.os.AsyncTask;

import cardinal.core.CharArrays;
import cardinal.core.Constants;
import cardinal.core.EventLog;

public class ChallengeRequest {


    private char[] resendValue;

    private char[] verifyValue;

    private char[] cancelValue;

    private char[] submitData;

    private char[] deviceInfo;

    private char[] encryptedPayload;
    private char[] messageVersion;
    private char[] messageType;

    private char[] sdkTransId;
    private char[] acsTransactionId;
    private char[] sdkAppId;
    private final EventLog logger;
    private char[] sequenceNumber;
    private char[] responseToken;
    private ChallengeSession session;
    private char[] extraData;
    private char[] sdkReferenceNumber;
    private char[] sensitiveData;
    private char[] transactionBuffer;
    private char[] notificationUrl;


    private boolean complete;

    /**
     * Actions are checked in a fixed order (cancel, verify, submit, resend), and only the first
     * non-empty one is stored. For example, params with both cancelValue and submitValue set yield
     * a request carrying only the cancel value. When no action is set, a session whose version is
     * 2.2.0 (compared ignoring case) gets responseToken set to Constants.yesChars, unless the
     * challenge status rules it out.
     */
    public ChallengeRequest(ChallengeSession session, ChallengeParameters params) {
        logger = EventLog.getInstance();
        this.session = session;
        sdkAppId = CharArrays.toChars(session.getSdkAppId());
        sdkTransId = CharArrays.toChars(session.getSdkTransId());
        acsTransactionId = CharArrays.toChars(session.getAcsTransactionId());
        setMessageType(CharArrays.toChars("CReq"));
        setMessageVersion(CharArrays.toChars(session.getMessageVersion()));
        if (!CharArrays.isNullOrEmpty(params.cancelValue)) {
            logger.logInfo("CREQ", "Cancel called");
            setCancelValue(params.cancelValue);
        } else if (!CharArrays.isNullOrEmpty(params.verifyValue)) {
            logger.logInfo("CREQ", "Verify called");
            setVerifyValue(params.verifyValue);
        } else if (!CharArrays.isNullOrEmpty(params.submitValue)) {
            setSubmitData(params.submitValue);
        } else if (!CharArrays.isNullOrEmpty(params.resendValue)) {
            logger.logInfo("CREQ", "Resend called");
            setResendValue(params.resendValue);
        } else if (session.getMessageVersion().equalsIgnoreCase("2.2.0")) {
            if (isStatusAllowed()) {
                this.setResponseToken(Constants.yesChars);
            }
        }
        // Extra data is copied whichever action was chosen, but only when it is present and
        // non-empty.
        if (params.getExtraData() != null && !CharArrays.isNullOrEmpty(params.getExtraData())) {
            setExtraData(params.getExtraData());
        }
        // This is the only place complete is raised; a request built from params with complete
        // false keeps the default false.
        if (params.complete){
            this.setComplete(true);
        }
    }

    /**
     * True unless the session's challenge status equals exactly "05" or "04"; any other value,
     * including an empty string, allows the response token.
     */
    private boolean isStatusAllowed() {
        return !session.getChallengeStatus().equals("05") && !session.getChallengeStatus()
                .equals("04");
    }

    private void setComplete(boolean complete) {
        this.complete = complete;
    }

    public char[] getResponseToken() {
        return responseToken;
    }

    public void setNotificationUrl(char[] notificationUrl) {
        this.notificationUrl = notificationUrl;
    }

    public char[] getNotificationUrl() {
        return notificationUrl;
    }

    public void setEncryptedPayload(char[] encryptedPayload) {
        this.encryptedPayload = encryptedPayload;
    }

    public char[] getEncryptedPayload() {
        return encryptedPayload;
    }

    public void setDeviceInfo(char[] deviceInfo) {
        this.deviceInfo = deviceInfo;
    }

    public char[] getDeviceInfo() {
        return deviceInfo;
    }

    /**
     * The overwrite runs on AsyncTask's shared executor, so this method returns before the arrays
     * are padded. Arrays are padded in place, so any holder of the same references sees the padded
     * contents. cancelValue, verifyValue, extraData, responseToken and the session identifiers are
     * not touched.
     */
    public void clearSensitiveData() {
        AsyncTask.execute(new Runnable() {
            @Override
            public void run() {
                CharArrays.fillWithPad(submitData);
                CharArrays.fillWithPad(sensitiveData);
                CharArrays.fillWithPad(transactionBuffer);
                CharArrays.fillWithPad(resendValue);
                CharArrays.fillWithPad(sequenceNumber);
                CharArrays.fillWithPad(deviceInfo);
                CharArrays.fillWithPad(notificationUrl);
                CharArrays.fillWithPad(encryptedPayload);
            }
        });
    }

    /**
     * Pads the number to three digits by prefixing "00" and keeping the last three characters: 7
     * becomes "007" and 42 becomes "042", while 1234 becomes "234".
     */
    public void setSequenceNumber(int num) {
        String numStr = "00" + num;
        sequenceNumber = CharArrays.toChars(numStr.substring(numStr.length() - 3));
    }

    public void setCancelValue(char[] value) {
        cancelValue = value;
    }

    public void setVerifyValue(char[] value) {
        verifyValue = value;
    }

    public char[] getCancelValue() {
        return cancelValue;
    }

    public void setSubmitData(char[] value) {
        submitData = value;
    }

    public char[] getVerifyValue() {
        return verifyValue;
    }

    public void setMessageType(char[] value) {
        this.messageType = value;
    }

    public char[] getSubmitData() {
        return submitData;
    }

    public void setMessageVersion(char[] value) {
        this.messageVersion = value;
    }

    public boolean isComplete() {
        return complete;
    }

    public void setResendValue(char[] resendValue) {
        this.resendValue = resendValue;
    }

    public char[] getResendValue() {
        return resendValue;
    }

    public void setExtraData(char[] extraData) {
        this.extraData = extraData;
    }

    public char[] getExtraData() {
        return extraData;
    }

    public void setSdkReferenceNumber(char[] sdkReferenceNumber) {
        this.sdkReferenceNumber = sdkReferenceNumber;
    }

    public char[] getSdkReferenceNumber() {
        return sdkReferenceNumber;
    }

    public void setResponseToken(char[] responseToken) {
        this.responseToken = responseToken;
    }
}
