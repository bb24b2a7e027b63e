/*
 * Writes and reads the last login's mode and account data as string preferences under fixed keys.
 * saveCredential records the mode and then only that mode's fields, leaving other modes' fields as
 * they were. getSavedCredential reads the mode back and rebuilds a credential from that mode's
 * fields alone. The clear methods remove single fields, after which getSavedCredential returns
 * null for that mode.
 */
package com.dorrenia.wish.authentication

import com.dorrenia.wish.util2.PreferenceStore

/**
 * The credential of the last successful login, kept in the preferences for silent re-login and
 * cold launches: the email and password, or the Facebook or Google account id.
 */
object LoginCredentialStore {
    private const val KEY_MODE = "saved_login_mode"
    private const val KEY_EMAIL = "user_login_email"
    private const val KEY_PASSWORD = "user_login_password"
    private const val KEY_RELOGIN_PASSWORD = "user_relogin_password"
    private const val KEY_FB_USER_ID = "fb_user_id"
    private const val KEY_GOOGLE_USER_ID = "google_user_id"

    @JvmStatic
    fun saveCredential(credential: LoginCredential) {
        // The mode is stored by enum name, so renaming a LoginMode constant makes values saved
        // earlier read back as no mode.
        PreferenceStore.setString(KEY_MODE, credential.loginMode.name)
        when (credential.loginMode) {
            LoginMode.EMAIL -> {
                PreferenceStore.setString(KEY_EMAIL, credential.id)
                PreferenceStore.setString(KEY_PASSWORD, credential.credential)
            }
            // Facebook and Google keep only the account id; their token is not stored, so a
            // credential rebuilt from them has a null credential field.
            LoginMode.FACEBOOK -> PreferenceStore.setString(KEY_FB_USER_ID, credential.id)
            LoginMode.GOOGLE -> PreferenceStore.setString(KEY_GOOGLE_USER_ID, credential.id)
        }
    }

    /**
     * The credential of the mode last logged in with, if it is still complete.
     */
    @JvmStatic
    fun getSavedCredential(): LoginCredential? {
        // An unknown or missing name maps to null instead of throwing as valueOf would, and
        // getSavedCredential then returns null.
        val mode = PreferenceStore.getString(KEY_MODE)?.let { name -> LoginMode.values().firstOrNull { it.name == name } }
        return when (mode) {
            LoginMode.EMAIL -> getEmailCredential()
            LoginMode.FACEBOOK -> PreferenceStore.getString(KEY_FB_USER_ID)?.let { LoginCredential(LoginMode.FACEBOOK, it) }
            LoginMode.GOOGLE -> PreferenceStore.getString(KEY_GOOGLE_USER_ID)?.let { LoginCredential(LoginMode.GOOGLE, it) }
            null -> null
        }
    }

    @JvmStatic
    fun getEmailCredential(): LoginCredential? {
        val email = PreferenceStore.getString(KEY_EMAIL)
        val password = PreferenceStore.getString(KEY_PASSWORD)
        // Both values are needed: after clearPassword an email login reads as null here even
        // though the email is still stored.
        return if (email != null && password != null) LoginCredential(LoginMode.EMAIL, email, password) else null
    }

    /**
     * Keeps the password where a later sign-in screen can offer it once it is cleared.
     */
    @JvmStatic
    fun backupReloginPassword() {
        // Copies only when a password exists, so calling it after clearPassword leaves the earlier
        // backup in place.
        PreferenceStore.getString(KEY_PASSWORD)?.let { PreferenceStore.setString(KEY_RELOGIN_PASSWORD, it) }
    }

    @JvmStatic
    fun clearPassword() {
        PreferenceStore.remove(KEY_PASSWORD)
    }

    @JvmStatic
    fun clearFbUserId() {
        PreferenceStore.remove(KEY_FB_USER_ID)
    }

    @JvmStatic
    fun clearGoogleUserId() {
        PreferenceStore.remove(KEY_GOOGLE_USER_ID)
    }
}
