package com.dorrenia.wish.authentication

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import androidx.lifecycle.MutableLiveData
import com.dorrenia.wish.api.service.BaseApiService
import com.dorrenia.wish.api.service.commerce.LoginErrorLogService
import com.dorrenia.wish.api.service.commerce.LogoutService
import com.dorrenia.wish.api.service.commerce.RemoveFcmTokenService
import com.dorrenia.wish.api.service.commerce.UserInfoService
import com.dorrenia.wish.api.service.commerce.UserSettingsService
import com.dorrenia.wish.api.service.commerce.coroutine.awaitCall
import com.dorrenia.wish.api.service.commerce.coroutine.awaitCallWithArgs
import com.dorrenia.wish.api.service.social.GoogleSignInService
import com.dorrenia.wish.application.AppServices
import com.dorrenia.wish.authentication.util.toLogName
import com.dorrenia.wish.network.ApiRequest
import com.dorrenia.wish.network.ApiResponse
import com.dorrenia.wish.network.config.AppConfig
import com.dorrenia.wish.shoppingparty.google.GoogleManager
import com.dorrenia.wish.util2.PreferenceStore
import com.google.firebase.iid.FirebaseInstanceId
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import java.util.concurrent.CancellationException
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

object AuthenticationManager {

    /**
     * All launched work runs on the main dispatcher, so loginState can be set through value and
     * not postValue.
     */
    private val loginScope = CoroutineScope(Dispatchers.Main)
    private val loginState = MutableLiveData<LoginResult>()
    private var hasStartedLoggedIn = false

    private val accessLoginService by lazy { LogoutService() }
    private val loginRepository by lazy { EmailLoginRepository() }
    private val facebookLoginRepository by lazy { FacebookLoginRepository() }
    private val userInfoService by lazy { UserInfoService() }
    private val userSettingsService by lazy { UserSettingsService() }
    private val googleLoginRepository by lazy { GoogleLoginRepository() }
    private val loggingService by lazy { LoginErrorLogService() }
    private val accessProfileService by lazy { RemoveFcmTokenService() }

    /**
     * The refresh listener is registered once, when this object is first used.
     */
    init {
        AppServices.addEventListener(
            AppServices.EventType.API_USER_REFRESHED, UserRefreshListener
        )
    }

    /**
     * Observers first see IN_PROGRESS and then the outcome of checkLoginState.
     */
    fun ensureLoggedIn() {
        loginScope.launch {
            // Show loading spinner until done with login
            loginState.value = LoginResult(LoginState.IN_PROGRESS)
            val loginResult = checkLoginState()
            loginState.value = loginResult
        }
    }

    /**
     * Signs up with the given email credential. Temporary user signups skip
     * the credential and last name checks.
     */
    fun signupWithEmail(
        credential: Credential?,
        tempUserContext: TempUserContext? = null,
        signUpData: SignUpData? = null,
    ): Deferred<LoginData> = loginScope.async {
        // The credential and last name checks run only when there is no temp context or it is not
        // a temp login.
        if (tempUserContext == null || !tempUserContext.isTempLogin) {
            if (credential?.user == null || credential.password == null) {
                AuthenticationLogger.logAuthFlowError(AuthenticationLogger.AuthFlowError.MISSING_CREDENTIAL)
                throw LoginException(LoginErrorContext(LoginMode.EMAIL))
            }

            // A null last name is accepted only when the app config marks it optional.
            if (signUpData?.lastName == null && !AppConfig.getInstance().isLastNameOptional) {
                AuthenticationLogger.logAuthFlowError(AuthenticationLogger.AuthFlowError.INVALID_LAST_NAME)
                throw LoginException(LoginErrorContext(LoginMode.EMAIL, credentialError = true))
            }
        }

        // postLogin runs only after the repository returns; a thrown login error skips it and
        // fails the Deferred.
        loginRepository.loginWithSocial(
            credential = credential,
            signUpData = signUpData,
            tempUserContext = tempUserContext,
        ).also {
            postLogin(it)
        }
    }

    suspend fun loginToWish(
        credential: Credential,
        tempUserContext: TempUserContext?,
        options: LoginOptions,
    ): LoginData {
        // Facebook and Google have their own repositories; every other mode uses the email
        // repository, logged as temporary or email.
        val loginData = when (credential.loginMode) {
            LoginMode.FACEBOOK -> {
                AuthenticationLogger.logAuthFlowStep(AuthenticationLogger.AuthFlowStep.METHOD_FB)
                facebookLoginRepository.login(credential, tempUserContext, options)
            }
            LoginMode.GOOGLE -> {
                AuthenticationLogger.logAuthFlowStep(AuthenticationLogger.AuthFlowStep.METHOD_GOOGLE)
                googleLoginRepository.login(credential, tempUserContext, options)
            }
            else -> {
                AuthenticationLogger.logAuthFlowStep(
                    if (tempUserContext != null && tempUserContext.isTempLogin) {
                        AuthenticationLogger.AuthFlowStep.METHOD_TEMPORARY
                    } else {
                        AuthenticationLogger.AuthFlowStep.METHOD_EMAIL
                    }
                )
                loginRepository.login(credential, options)
            }
        }
        // postLogin runs before the data is returned, so the caller receives it only after
        // post-login work is done.
        postLogin(loginData, options.storeCapturedCredential)
        return loginData
    }

    fun logExternalApiError(
        errorContext: LoginErrorContext,
        loginMode: LoginMode,
        message: String?,
    ) {
        // Logging is launched without waiting, so this returns before the error is sent.
        loginScope.launch {
            // Only one of the two error codes is reported, the first one that is set
            when {
                // A positive errorCode wins over statusCode; zero or negative values count as
                // unset.
                errorContext.errorCode > 0 ->
                    loggingService.logError(loginMode.toLogName(), message, errorContext.errorCode, null)
                errorContext.statusCode > 0 ->
                    loggingService.logError(loginMode.toLogName(), message, null, errorContext.statusCode)
                else ->
                    loggingService.logError(loginMode.toLogName(), message, null, null)
            }
        }
    }

    suspend fun removeAccounts(
        removeFcm: Boolean = false,
        clearAuthToken: Boolean = false,
    ) {
        // Errors go through here; they are rethrown unless removeFcm is set or the error is a
        // cancellation, so without removeFcm the first failure stops the remaining steps.
        fun Exception.handle() {
            val isCancel = this is CancellationException
            if (!removeFcm && !isCancel) {
                throw this // errors are only ignored when removeFcm is set or on cancellation
            }
        }

        val task = FirebaseInstanceId.getInstance()
        val token: String? = task.n()
        val currentUserId = PreferenceStore.getString("LoggedInUser")

        // Without a token the FCM removal call is skipped and only the later steps run.
        token?.let {
            try {
                accessProfileService.awaitCallWithArgs(currentUserId, it)
            } catch (exception: Exception) {
                exception.handle()
            }
        }

        // The logout service is called only when clearAuthToken is set.
        if (clearAuthToken) {
            try {
                accessLoginService.awaitCall()
            } catch (exception: Exception) {
                exception.handle()
            }
        }

        // Google is disconnected only when the sign-in helper reports a connection.
        if (GoogleManager.getInstance().signInHelper.isConnected) {
            try {
                disconnectGoogle()
            } catch (exception: Exception) {
                exception.handle()
            }
        }
    }

    /**
     * Suspends until the sign-out callback fires, resuming with Unit on success or with an
     * Exception carrying the callback message on failure.
     */
    suspend fun disconnectGoogle() = suspendCancellableCoroutine<Unit> { continuation ->
        Handler(Looper.getMainLooper()).post {
            val googleManager = GoogleManager.getInstance()
            val apiClient = googleManager.signInHelper.signOut(object : GoogleSignInService.SignOutCallback {
                override fun onFailure(message: String?) {
                    continuation.resumeWithException(Exception(message))
                }

                override fun onSuccess() {
                    continuation.resume(Unit)
                }
            })
            // The cancellation handler is registered inside the posted block, so it only takes
            // effect once the main looper has run that block.
            continuation.invokeOnCancellation { apiClient.c() }
        }
    }

    private object UserRefreshListener : AppServices.EventListener {
        override fun onUserRefreshed(
            eventType: AppServices.EventType,
            errorMessage: String?,
            data: Bundle?,
            request: ApiRequest?,
            cont: BaseApiService.ResponseListener?,
            response: ApiResponse?,
        ) {
            val wasStarted = AuthenticationManager.hasStartedLoggedIn
            // The flag is refreshed on every user refresh event, so it also goes back to false
            // when no logged in user id is present.
            AuthenticationManager.hasStartedLoggedIn = AppConfig.getInstance().hasLoggedInUserId()
            // Only react to the switch from logged out to logged in
            if (!wasStarted && AuthenticationManager.hasStartedLoggedIn) {
                AuthenticationManager.callStartColdLaunch()
            }
        }
    }
}
