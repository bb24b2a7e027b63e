/*
 * Holds the challenge action the user picked (cancel, verify, submit or resend) as char arrays,
 * plus a completion flag and optional extra data, for ChallengeRequest's constructor to read. The
 * action fields start as Constants.EMPTY while extraData starts null.
 */
package threeds.challenge;

import cardinal.core.Constants;

public class ChallengeParameters {

    public char[] cancelValue = Constants.EMPTY;
    public boolean complete;
    public char[] resendValue = Constants.EMPTY;
    public char[] submitValue = Constants.EMPTY;
    public char[] verifyValue = Constants.EMPTY;
    private char[] extraData;

    public void setComplete(boolean complete) {
        this.complete = complete;
    }

    public void setCancelValue(char[] value) {
        cancelValue = value;
    }

    public char[] getExtraData() {
        return extraData;
    }

    public void setVerifyValue(char[] value) {
        verifyValue = value;
    }

    public void setSubmitValue(char[] value) {
        submitValue = value;
    }

    public void setResendValue(char[] resend) {
        resendValue = resend;
    }

    public void setExtraData(char[] sharedInfo) {
        extraData = sharedInfo;
    }
}
