/*
 * Stand-in for play-services-recaptcha (not served): the name of an action, such as "login".
 */
package com.google.android.gms.recaptcha;

public class RecaptchaActionType {
    private final String name;

    public RecaptchaActionType(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
