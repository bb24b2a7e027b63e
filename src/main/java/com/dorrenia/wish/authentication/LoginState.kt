/*
 * States of a login or logout attempt, including error outcomes.
 */
package com.dorrenia.wish.authentication

enum class LoginState {
    LOGGED_OUT,
    LOGGED_IN,
    IN_PROGRESS,
    LOGIN_ERROR,
    LOGOUT_ERROR,
}
