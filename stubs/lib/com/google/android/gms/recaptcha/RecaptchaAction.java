/*
 * Stand-in for play-services-recaptcha (not served): the action a token is asked for.
 */
package com.google.android.gms.recaptcha;

public class RecaptchaAction {
    private final RecaptchaActionType action;

    public RecaptchaAction(RecaptchaActionType action) {
        this.action = action;
    }

    public RecaptchaAction(String action) {
        this(new RecaptchaActionType(action));
    }

    public RecaptchaActionType getAction() {
        return action;
    }
}
