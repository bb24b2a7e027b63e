/*
 * Converts login data between the split LoginCredential, SignUpData and TempUserContext types and
 * the single RequestLoginContext request object, in both directions. The apply helpers fill a
 * context and the RequestLoginContext extensions read one back. Paired functions also translate
 * error contexts and login-mode enums between the legacy API types and the newer authentication
 * types. asGoogleCredential reads shared singletons (ProfileDataCenter, GoogleManager), so it
 * reflects whatever profile or Google session is current when it is called.
 */
@file:JvmName("CredentialMappers")

package com.dorrenia.wish.authentication.login

import android.net.Uri
import com.dorrenia.wish.api.service.LoginApi.ApiLoginMode
import com.dorrenia.wish.api.service.commerce.LoginRequest.RequestLoginContext
import com.dorrenia.wish.authentication.LoginCredential
import com.dorrenia.wish.authentication.LoginErrorContext
import com.dorrenia.wish.authentication.LoginMode
import com.dorrenia.wish.authentication.LoginOptions
import com.dorrenia.wish.authentication.SignUpData
import com.dorrenia.wish.authentication.TempUserContext
import com.dorrenia.wish.data.datacenter.ProfileDataCenter
import com.dorrenia.wish.shoppingparty.ErrorTracking.AuthFailure
import com.dorrenia.wish.support.GoogleManager
import com.google.android.gms.auth.api.credentials.Credential
import com.google.android.gms.auth.api.credentials.IdentityProviders

/**
 * Builds a fresh context and copies in only the parts that are non-null. The credential, sign-up
 * and temp-user helpers write separate fields, so their order does not change the result.
 */
fun toRequestLoginContext(
    credential: LoginCredential? = null,
    signUpData: SignUpData? = null,
    tempUser: TempUserContext? = null,
    options: LoginOptions? = null,
) = RequestLoginContext().apply {
    credential?.let { applyCredential(it, this) }

    // Missing options, or a null sessionRefresh inside them, both become false rather than leaving
    // the field unset.
    sessionRefresh = options?.sessionRefresh ?: false

    signUpData?.let { applySignUpData(it, this) }
    tempUser?.let { applyTempUser(it, this) }
}

/**
 * Writes only the fields for the credential's mode and leaves the others as they were. Fields
 * already filled for another mode therefore survive and can change what asCredential later
 * returns.
 */
fun applyCredential(credential: LoginCredential, requestLoginContext: RequestLoginContext) {
    requestLoginContext.apply {
        when (credential.loginMode) {
            LoginMode.EMAIL -> {
                email = credential.id
                emailCredential = credential.credential
            }
            // Facebook stores just the id; credential.credential is dropped for this mode.
            LoginMode.FACEBOOK -> fbId = credential.id
            LoginMode.GOOGLE -> {
                googleId = credential.id
                googleCredential = credential.credential
            }
        }
    }
}

private fun applySignUpData(signUpData: SignUpData, context: RequestLoginContext) {
    context.apply {
        firstName = signUpData.firstName
        lastName = signUpData.lastName
    }
}

private fun applyTempUser(tempUser: TempUserContext, context: RequestLoginContext) {
    context.apply {
        isTempLogin = tempUser.isTempLogin
        tempUserId = tempUser.tempUserId
        tempUserSignupSource = tempUser.tempUserSignupSource
        tempUserSignupSourceExtraInfo = tempUser.tempUserSignupSourceExtraInfo
    }
}

/**
 * Picks a mode by fixed priority: Facebook, then Google, then email, skipping blank ids. For
 * example, a context with both googleId and email set yields a GOOGLE credential. Returns null
 * when all three are blank.
 */
fun RequestLoginContext.asCredential(): LoginCredential? {
    return when {
        // isNullOrBlank has already ruled out null here, which is why the non-null assertion is
        // used on the mutable property.
        !fbId.isNullOrBlank() -> LoginCredential(LoginMode.FACEBOOK, fbId!!)
        !googleId.isNullOrBlank() -> LoginCredential(
            LoginMode.GOOGLE,
            googleId!!,
            googleCredential,
        )
        !email.isNullOrBlank() -> LoginCredential(LoginMode.EMAIL, email!!, emailCredential)
        else -> null
    }
}

/**
 * Builds a Play Services Credential for the current user, or null when the required identity is
 * not available.
 */
fun LoginCredential.asGoogleCredential(): com.google.android.gms.auth.api.credentials.Credential? {
    return when (loginMode) {
        // Returns null without a stored profile id; otherwise the login secret becomes the
        // credential's password.
        LoginMode.EMAIL -> {
            val name = ProfileDataCenter.getInstance().name
            val userId = ProfileDataCenter.getInstance().fbId
            if (userId != null) {
                Credential.Builder(userId)
                    .apply {
                        setName(name)
                        setPassword(credential)
                    }.build()
            } else null
        }
        LoginMode.FACEBOOK -> {
            val name = ProfileDataCenter.getInstance().name
            val userId = ProfileDataCenter.getInstance().fbId
            // A missing image URL falls back to an empty string so Uri.parse always gets a
            // non-null argument.
            val profileUrl = ProfileDataCenter.getInstance().profileImage?.url ?: ""
            if (userId != null) {
                Credential.Builder(userId)
                    .apply {
                        setAccountType(IdentityProviders.FACEBOOK)
                        setProfilePictureUri(Uri.parse(profileUrl))
                        setName(name)
                    }.build()
            } else null
        }
        // Takes its data from the live Google sign-in session rather than from this credential,
        // and uses the account email as the id.
        LoginMode.GOOGLE -> {
            val loginSession = GoogleManager.getInstance().loginSession
            val acct = loginSession.loggedInAccount
            val token = acct?.email
            if (acct != null && token != null) {
                Credential.Builder(acct.email)
                    .apply {
                        setAccountType(IdentityProviders.GOOGLE)
                        setName(acct.displayName)
                        setProfilePictureUri(acct.photoUrl)
                    }.build()
            } else null
        }
    }
}

/**
 * The this@ labels read from the receiver; bare names inside apply would resolve to the new object
 * and copy its own fields onto themselves.
 */
fun LoginErrorContext.asLegacyErrorContext() = AuthFailure().apply {
    googleErrorCode = this@asLegacyErrorContext.googleErrorCode
    googlePreauthorizationMissing = this@asLegacyErrorContext.googlePreauthorizationMissing
    facebookCommunicationError = this@asLegacyErrorContext.facebookCommunicationError
    errorMessage = this@asLegacyErrorContext.errorMessage
    errorCode = this@asLegacyErrorContext.errorCode
    facebookErrorCode = this@asLegacyErrorContext.facebookErrorCode
    email = this@asLegacyErrorContext.email
    shouldDisplayErrorMessage = this@asLegacyErrorContext.shouldDisplayErrorMessage
}

/**
 * The mode comes from the argument and is converted to the new enum; the other eight fields are
 * copied one to one.
 */
fun AuthFailure.asNewErrorContext(loginMode: ApiLoginMode) = LoginErrorContext(
    loginMode = loginMode.asNewLoginMode()
).apply {
    googleErrorCode = this@asNewErrorContext.googleErrorCode
    googlePreauthorizationMissing = this@asNewErrorContext.googlePreauthorizationMissing
    facebookCommunicationError = this@asNewErrorContext.facebookCommunicationError
    errorMessage = this@asNewErrorContext.errorMessage
    errorCode = this@asNewErrorContext.errorCode
    facebookErrorCode = this@asNewErrorContext.facebookErrorCode
    email = this@asNewErrorContext.email
    shouldDisplayErrorMessage = this@asNewErrorContext.shouldDisplayErrorMessage
}

/**
 * Both mode mappings are exhaustive when expressions without an else, so adding an enum constant
 * fails compilation until it is mapped.
 */
fun LoginMode.asLegacyLoginMode() = when (this) {
    LoginMode.EMAIL -> ApiLoginMode.EMAIL
    LoginMode.FACEBOOK -> ApiLoginMode.FACEBOOK
    LoginMode.GOOGLE -> ApiLoginMode.GOOGLE
}

fun ApiLoginMode.asNewLoginMode() = when (this) {
    ApiLoginMode.EMAIL -> LoginMode.EMAIL
    ApiLoginMode.FACEBOOK -> LoginMode.FACEBOOK
    ApiLoginMode.GOOGLE -> LoginMode.GOOGLE
}

/**
 * Reads back exactly the fields applySignUpData writes.
 */
fun RequestLoginContext.asSignUpData() = SignUpData(
    firstName = this.firstName,
    lastName = this.lastName,
)

/**
 * Reads back the four fields applyTempUser writes.
 */
fun RequestLoginContext.asTempUserContext() = TempUserContext(
    isTempLogin = this.isTempLogin,
    tempUserId = this.tempUserId,
    tempUserSignupSource = this.tempUserSignupSource,
    tempUserSignupSourceExtraInfo = this.tempUserSignupSourceExtraInfo,
)
