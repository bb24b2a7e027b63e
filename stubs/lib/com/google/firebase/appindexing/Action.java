/*
 * Stand-in for firebase-appindexing (not served): a user action, with the assistant's action token
 * and its completion status.
 */
package com.google.firebase.appindexing;

public class Action {
    private final String actionToken;
    private final String actionStatus;

    /**
     * In the library Action is an interface; here it is a plain class.
     */
    public Action(String actionToken, String actionStatus) {
        this.actionToken = actionToken;
        this.actionStatus = actionStatus;
    }

    public String getActionToken() {
        return actionToken;
    }

    public String getActionStatus() {
        return actionStatus;
    }
}
