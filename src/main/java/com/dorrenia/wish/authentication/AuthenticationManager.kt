/*
 * Coordinates the app's login, signup, relogin and logout, and publishes each outcome as a
 * LoginResult, both through the shared loginStateMutable and through a SingleLiveEvent returned to
 * each caller. User-started logins go through launchLoginFlow, which returns the event at once and
 * launches a PerformUserLoginAction on scope; performUserLoginSuspending posts IN_PROGRESS, awaits
 * a Deferred login, and then posts LOGGED_IN or LOGIN_ERROR. Saved-credential logins (cold launch,
 * ensureLoggedIn, relogin) go through loginWithSavedCredential and loginInContext, and successful
 * logins run postLogin. Failures become results through buildLoginErrorState, which clears the
 * session through handleError and clearSession. Work runs on two scopes: loginScope on the main
 * dispatcher, and scope on the default dispatcher, which logout replaces.
 */
package com.dorrenia.wish.authentication

import com.dorrenia.wish.api.service.commerce.PushTokenUpdater
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.dorrenia.wish.activity.settings.datacontrol.DataControlSettings
import com.dorrenia.wish.analytics.EventTracker
import com.dorrenia.wish.api.service.ApiServiceException
import com.dorrenia.wish.api.service.BaseApiService
import com.dorrenia.wish.api.service.commerce.AccountService
import com.dorrenia.wish.api.service.commerce.LogService
import com.dorrenia.wish.api.service.commerce.LoginErrorLogService
import com.dorrenia.wish.api.service.commerce.LoginRequest
import com.dorrenia.wish.api.service.commerce.LoginService
import com.dorrenia.wish.api.service.commerce.LogoutService
import com.dorrenia.wish.api.service.commerce.ProfileService
import com.dorrenia.wish.api.service.commerce.RemoveFcmTokenService
import com.dorrenia.wish.api.service.commerce.SignupTracker
import com.dorrenia.wish.api.service.commerce.UserInfoService
import com.dorrenia.wish.api.service.commerce.UserSettingsService
import com.dorrenia.wish.api.service.commerce.UserStatusService
import com.dorrenia.wish.api.service.payment.coroutine.awaitCall
import com.dorrenia.wish.api.service.payment.coroutine.awaitCallWithArgs
import com.dorrenia.wish.api.service.payment.coroutine.ApiCoroutineAwaiter
import com.dorrenia.wish.application.AppServices
import com.dorrenia.wish.application.BelroRiaManager
import com.dorrenia.wish.application.ProductBuyBarStore
import com.dorrenia.wish.auth.BaseActivity
import com.dorrenia.wish.authentication.AuthenticationLogger.AuthFlowError
import com.dorrenia.wish.authentication.AuthenticationLogger.AuthFlowStep
import com.dorrenia.wish.authentication.login.asGoogleCredential
import com.dorrenia.wish.authentication.login.asLegacyLoginMode
import com.dorrenia.wish.authentication.util.toLogName
import com.dorrenia.wish.cache.CacheManager
import com.dorrenia.wish.data.datacenter.AuthenticationDataCenter
import com.dorrenia.wish.data.datacenter.ConfigDataCenter
import com.dorrenia.wish.data.datacenter.ExperimentDataCenter
import com.dorrenia.wish.data.datacenter.ProfileDataCenter
import com.dorrenia.wish.data.datacenter.StatusDataCenter
import com.dorrenia.wish.feed2.ProductEventTracker
import com.dorrenia.wish.http.HttpClientManager
import com.dorrenia.wish.logging.CrashReporter
import com.dorrenia.wish.api.ApiRequest
import com.dorrenia.wish.api.ApiResponse
import com.dorrenia.wish.data.config.AppConfig
import com.dorrenia.wish.shoppingparty.ShoppingPartyManager
import com.dorrenia.wish.shoppingparty.facebook.FacebookManager
import com.dorrenia.wish.support.GoogleSignInManager
import com.google.android.gms.auth.api.Auth
import com.dorrenia.wish.util.SingleLiveEvent
import com.dorrenia.wish.util2.PreferenceStore
import com.google.firebase.appindexing.FirebaseAppIndex
import com.google.firebase.iid.FirebaseInstanceId
import java.util.concurrent.CancellationException
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext

/**
 * Kotlin runs this object's property initializers and its two init blocks in text order. The first
 * init block therefore runs before scope, loginStateMutable and startedLoggedIn further down are
 * initialized, and the second init block runs after them.
 */
object AuthenticationManager {

    /**
     * All launched work runs on the main dispatcher, so loginStateMutable can be set through value and
     * not postValue. A failed login's Deferred must not cancel the scope for the logins after it.
     */
    internal val loginScope = CoroutineScope(Dispatchers.Main + SupervisorJob())

    /**
     * LogoutService instance; removeAccounts calls it only when clearAuthToken is set.
     */
    private val accessLoginService by lazy { LogoutService() }
    internal val loginRepository by lazy { LoginRepository() }
    private val facebookLoginRepository by lazy { FacebookLogin() }
    private val userInfoService by lazy { UserInfoService() }
    private val userSettingsService by lazy { UserSettingsService() }
    private val googleLoginRepository by lazy { GoogleLogin() }
    private val loggingService by lazy { LoginErrorLogService() }
    /**
     * RemoveFcmTokenService instance; removeAccounts calls it with the stored user id and the
     * device push token.
     */
    private val accessProfileService by lazy { RemoveFcmTokenService() }

    init {
        // UserRefreshListener reacts to API_USER_REFRESHED by starting a cold launch when the user
        // switches from logged out to logged in.
        AppServices.getInstance().addEventListener(
            AppServices.EventType.API_USER_REFRESHED, UserRefreshListener
        )
    }

    /**
     * Observers first see IN_PROGRESS and then the outcome of loginWithSavedCredential.
     */
    fun ensureLoggedIn() {
        // loginWithSavedCredential turns LoginException and cancellation into a result, so in
        // those cases the second assignment always follows the IN_PROGRESS one. Any other
        // exception ends the coroutine and leaves IN_PROGRESS in place.
        loginScope.launch {
            // Show loading spinner until done with login
            loginStateMutable.value = LoginResult(LoginState.IN_PROGRESS)
            // Before this returns, a failed login has already cleared the session through
            // buildLoginErrorState.
            val loginResult = loginWithSavedCredential()
            loginStateMutable.value = loginResult
        }
    }

    /**
     * Signs up with the given email credential. Temporary user signups skip
     * the credential and last name checks.
     */
    fun signupWithEmail(
        credential: LoginCredential?,
        tempUserContext: TempUserContext? = null,
        signUpData: SignUpData? = null,
    ): Deferred<LoginData> = loginScope.async {
        // The credential and last-name checks run only for non-temporary signups; a temporary
        // signup passes its credential, even a null one, straight to loginWithSocial.
        if (tempUserContext == null || !tempUserContext.isTempLogin) {
            // A null credential, a null id or a null secret all fail the signup, logged as
            // MISSING_CREDENTIAL, before any network call.
            if (credential?.id == null || credential.credential == null) {
                AuthenticationLogger.logAuthFlowError(AuthenticationLogger.AuthFlowError.MISSING_CREDENTIAL)
                throw LoginException(LoginErrorContext(LoginMode.EMAIL))
            }

            // The last name is required unless the app config marks it optional. For example, with
            // isLastNameOptional false and signUpData null, the signup fails with invalidLastName
            // set.
            if (signUpData?.lastName == null && !AppConfig.getInstance().isLastNameOptional) {
                AuthenticationLogger.logAuthFlowError(AuthenticationLogger.AuthFlowError.INVALID_LAST_NAME)
                throw LoginException(LoginErrorContext(LoginMode.EMAIL, invalidLastName = true))
            }
        }

        // postLogin runs inside the same async block. A LoginException it throws, for example from
        // the status refresh, therefore fails the returned Deferred even though loginWithSocial
        // itself succeeded.
        loginRepository.loginWithSocial(
            credential = credential,
            signUpData = signUpData,
            tempUser = tempUserContext,
        ).also {
            postLogin(it)
        }
    }

    /**
     * Picks the repository by the credential's login mode, logs the matching method step, and then
     * runs postLogin with options.reloginToWish before returning the login data. Any exception
     * from the repository or from postLogin reaches the caller unchanged.
     */
    suspend fun loginToWish(
        credential: LoginCredential,
        tempUserContext: TempUserContext?,
        options: LoginOptions,
    ): LoginData {
        val loginData = when (credential.loginMode) {
            LoginMode.FACEBOOK -> {
                AuthenticationLogger.logAuthFlowStep(AuthenticationLogger.AuthFlowStep.METHOD_FB)
                facebookLoginRepository.loginWithCredential(credential, tempUserContext, options)
            }
            LoginMode.GOOGLE -> {
                AuthenticationLogger.logAuthFlowStep(AuthenticationLogger.AuthFlowStep.METHOD_GOOGLE)
                googleLoginRepository.completeLogin(credential, tempUserContext, options)
            }
            else -> {
                AuthenticationLogger.logAuthFlowStep(
                    if (tempUserContext != null && tempUserContext.isTempLogin) {
                        AuthenticationLogger.AuthFlowStep.METHOD_TEMPORARY
                    } else {
                        AuthenticationLogger.AuthFlowStep.METHOD_EMAIL
                    }
                )
                loginRepository.loginWithEmail(credential, options)
            }
        }
        postLogin(loginData, options.reloginToWish)
        return loginData
    }

    fun logExternalApiError(
        errorContext: LoginErrorContext,
        loginMode: LoginMode,
        message: String?,
    ) {
        // The log call is launched on loginScope and not awaited, so this returns before the log
        // is sent and its failure never reaches the caller.
        loginScope.launch {
            // Only one of the two error codes is reported, the first one that is set
            when {
                // For example, errorCode 0 with statusCode 401 takes the second branch and reports
                // only the status code; if both are 0 or less, neither code is sent.
                errorContext.errorCode > 0 ->
                    loggingService.logError(loginMode.toLogName(), message, errorContext.errorCode, null)
                errorContext.statusCode > 0 ->
                    loggingService.logError(loginMode.toLogName(), message, null, errorContext.statusCode)
                else ->
                    loggingService.logError(loginMode.toLogName(), message, null, null)
            }
        }
    }

    /**
     * Runs up to three teardown steps in order: removing the push token for the stored user, the
     * logout call when clearAuthToken is set, and the Google sign-out when the client is
     * connected.
     */
    suspend fun removeAccounts(
        removeFcm: Boolean = false,
        clearAuthToken: Boolean = false,
    ) {
        // With removeFcm false, the first failure that is not a cancellation is rethrown and the
        // steps after it are skipped. For example, if the token removal fails, neither the logout
        // call nor the Google sign-out runs.
        fun Exception.handle() {
            val isCancel = this is CancellationException
            if (!removeFcm && !isCancel) {
                throw this // errors are only ignored when removeFcm is set or on cancellation
            }
        }

        val task = FirebaseInstanceId.getInstance()
        // When the token is null, the token-removal step is skipped altogether.
        val token: String? = task.token
        val currentUserId = PreferenceStore.getString("LoggedInUser")

        token?.let {
            try {
                accessProfileService.awaitCallWithArgs(currentUserId, it)
            } catch (exception: Exception) {
                exception.handle()
            }
        }

        if (clearAuthToken) {
            try {
                accessLoginService.awaitCall()
            } catch (exception: Exception) {
                exception.handle()
            }
        }

        // The Google sign-out runs only when the client exists and reports a connection; a null
        // client skips it.
        if (GoogleSignInManager.getInstance().client?.isConnected == true) {
            try {
                disconnectGoogle()
            } catch (exception: Exception) {
                exception.handle()
            }
        }
    }

    /**
     * Suspends until the Google sign-out reports its status. The caller resumes with Unit on
     * success; otherwise an Exception carrying the status message is thrown.
     */
    suspend fun disconnectGoogle() = suspendCancellableCoroutine<Unit> { continuation ->
        Handler(Looper.getMainLooper()).post {
            val apiClient = GoogleSignInManager.getInstance().client
            Auth.GoogleSignInApi.signOut(apiClient).setResultCallback { status ->
                if (status.isSuccess) {
                    continuation.resume(Unit)
                } else {
                    continuation.resumeWithException(Exception(status.statusMessage))
                }
            }
            continuation.invokeOnCancellation { apiClient.disconnect() }
        }
    }

    /**
     * Keeps startedLoggedIn in step with whether the config holds a logged-in user id, and starts
     * a cold launch only on a change from false to true.
     */
    private object UserRefreshListener : AppServices.EventListener {
        override fun onEvent(
            eventType: AppServices.EventType,
            errorMessage: String?,
            data: Bundle?,
            request: ApiRequest?,
            cont: BaseApiService.ResponseListener?,
            response: ApiResponse?,
        ) {
            val wasStarted = AuthenticationManager.startedLoggedIn
            AuthenticationManager.startedLoggedIn = AppConfig.getInstance().hasLoggedInUserId()
            // Only react to the switch from logged out to logged in
            if (!wasStarted && AuthenticationManager.startedLoggedIn) {
                AuthenticationManager.startColdLaunch()
            }
        }
    }

  /**
   * Default-dispatcher scope for logins, logouts and relogins. It is a var because resetScope
   * swaps it, and the SupervisorJob keeps one failed child from cancelling the others.
   */
  internal var scope: CoroutineScope = CoroutineScope(Dispatchers.Default + SupervisorJob())
  /**
   * Code on scope runs off the main thread, so it updates this state through postValue; loginScope
   * code runs on the main thread and sets value directly.
   */
  internal val loginStateMutable = LoginStateData()
  /**
   * The same object as loginStateMutable, exposed publicly under a read-only name.
   */
  val loginStateData: LoginStateData = loginStateMutable
  internal val loginService: LoginService
    get() = loginServiceLazy.value
  private val loginServiceLazy: Lazy<LoginService> = lazy { LoginService() }
  internal val experimentService: LoginRepository
    get() = experimentServiceLazy.value
  private val experimentServiceLazy: Lazy<LoginRepository> = lazy { LoginRepository() }
  internal val statusService: FacebookLogin
    get() = statusServiceLazy.value
  private val statusServiceLazy: Lazy<FacebookLogin> = lazy { FacebookLogin() }
  private val accountService: LogService
    get() = accountServiceLazy.value
  /**
   * LogService instance used only by logProfileState.
   */
  private val accountServiceLazy: Lazy<LogService> = lazy { LogService() }
  private val userStatusService: UserStatusService
    get() = userStatusServiceLazy.value
  /**
   * UserStatusService instance awaited by refreshStatusIfNecessary.
   */
  private val userStatusServiceLazy: Lazy<UserStatusService> = lazy { UserStatusService() }
  internal val dataService: GoogleLogin
    get() = dataServiceLazy.value
  private val dataServiceLazy: Lazy<GoogleLogin> = lazy { GoogleLogin() }
  internal val sessionService: AccountService
    get() = sessionServiceLazy.value
  private val sessionServiceLazy: Lazy<AccountService> = lazy { AccountService() }
  internal val profileService: ProfileService
    get() = profileServiceLazy.value
  private val profileServiceLazy: Lazy<ProfileService> = lazy { ProfileService() }
  /**
   * Written by the second init block and by UserRefreshListener; a cold launch starts whenever it
   * first becomes true.
   */
  internal var startedLoggedIn = false

  init {
    // The experiment flag decides the starting value, so a cold-launch login starts as soon as the
    // object is initialized, before any user action.
    startedLoggedIn = ExperimentDataCenter.getInstance().shouldAutoLoginOnLaunch()
    if (startedLoggedIn) {
      startColdLaunch()
    }

    // The listener is registered under the ExperimentDataCenter class name as its key.
    AppServices.getInstance().addListener(AppServices.EventType.DATA_CENTER_UPDATED,
        ExperimentDataCenter::class.java.toString(), DataCenterUpdatedListener)
  }

  fun logoutAll() {
    // Clears local session state only: no server logout is made, and the Facebook and Google
    // sign-ins are kept.
    clearSession(false, false)
  }

  /**
   * Acts only when the saved credential is an email one; for a Facebook or Google credential, or
   * none, nothing changes.
   */
  fun changePassword(newPassword: String) {
    val savedCredentials = LoginCredentialStore.getSavedCredential()
    val emailCredential = savedCredentials?.takeIf { it.loginMode == LoginMode.EMAIL }

    if (savedCredentials !== null && emailCredential != null) {
      ShoppingPartyManager.getInstance().clearFacebookCredentials()
      // Only the secret is replaced. The updated credential is saved in the credential store and
      // also handed to ShoppingPartyManager in its Google credential form.
      val updatedCredential = emailCredential.copy(credential = newPassword)
      LoginCredentialStore.saveCredential(updatedCredential)
      ShoppingPartyManager.getInstance().saveGoogleCredential(
          updatedCredential.asGoogleCredential())
    }
  }

  fun loginWithEmail(email: String, password: String): SingleLiveEvent<LoginResult> {
    // Each of these entry points hands back a fresh event at once; the login itself runs later on
    // scope.
    return launchLoginFlow(LoginMode.EMAIL, block = LoginWithEmailAsync(email, password))
  }

  fun loginWithFacebook(activity: BaseActivity, context: TempUserContext?): SingleLiveEvent<LoginResult> {
    return launchLoginFlow(LoginMode.FACEBOOK, block = LoginWithFacebookAsync(activity, context))
  }

  fun loginWithGoogle(activity: BaseActivity, context: TempUserContext?): SingleLiveEvent<LoginResult> {
    return launchLoginFlow(LoginMode.GOOGLE, block = LoginWithGoogleAsync(activity, context))
  }

  fun login(activity: BaseActivity, loginMode: LoginMode, credential: LoginCredential?,
            signUpData: SignUpData?, tempUserContext: TempUserContext): SingleLiveEvent<LoginResult> {
    // This when has no else branch, so it covers every LoginMode; an email login always goes
    // through the signup flow.
    return when (loginMode) {
      LoginMode.FACEBOOK -> loginWithFacebook(activity, tempUserContext)
      LoginMode.GOOGLE -> loginWithGoogle(activity, tempUserContext)
      LoginMode.EMAIL -> loginWithEmailCredentials(credential, signUpData, tempUserContext)
    }
  }

  fun logout(deleteUser: Boolean, keepSession: Boolean): SingleLiveEvent<LoginResult> {
    val loginResultLiveData = SingleLiveEvent<LoginResult>()
    // Cancels logins, relogins and other work still running on the old scope before the logout
    // starts. Login work already running gets a CancellationException, which the login paths turn
    // into LOGIN_ERROR.
    resetScope()
    scope.launch(block = LogoutAction(deleteUser, keepSession, loginResultLiveData))
    return loginResultLiveData
  }

  /**
   * Cancelling alone would leave a dead scope. The new scope with its own SupervisorJob is what
   * later launches use.
   */
  private fun resetScope() {
    scope.cancel()
    scope = CoroutineScope(Dispatchers.Default + SupervisorJob())
  }

  fun loginWithSavedCredentials(): SingleLiveEvent<LoginResult> {
    val authFlowLogger = AuthenticationLogger
    authFlowLogger.logAuthFlowStep(AuthFlowStep.AUTH_FLOW_V2)
    authFlowLogger.logAuthFlowStep(AuthFlowStep.START_SAVED_IN_APP)
    val emailCredential = LoginCredentialStore.getEmailCredential()
    // With no email credential saved, the flow ends here as LOGIN_ERROR with errorCode 14, posted
    // to both the shared state and the returned event, and no network call is made.
    if (emailCredential == null) {
      authFlowLogger.logAuthFlowError(AuthFlowError.MISSING_CREDENTIAL)
      val loginLiveData = SingleLiveEvent<LoginResult>()
      val errorContext = LoginErrorContext(LoginMode.EMAIL)
      errorContext.errorCode = 14
      val result = LoginResult(LoginState.LOGIN_ERROR, errorContext = errorContext)
      loginStateMutable.postValue(result)
      loginLiveData.postValue(result)
      authFlowLogger.logAuthFlowEnd(true)
      return loginLiveData
    }
    // A saved email credential continues as an ordinary user-started email login with its stored
    // id and secret.
    return loginWithEmail(emailCredential.id, emailCredential.credential!!)
  }

  internal suspend fun loginWithSavedCredential(reLogin: Boolean = false): LoginResult {
    var errorContext: LoginErrorContext? = null
    var loginResult: LoginResult
    val savedCredential = LoginCredentialStore.getSavedCredential()
    try {
      // Takes the saved credential path only when a credential is saved and the profile is logged
      // out, the account is inactive, or the relogin experiment is on. Otherwise the result is
      // LOGGED_OUT and the flow end is logged as an error.
      refreshProfileState()
      if (savedCredential != null && (!ProfileDataCenter.getInstance().isLoggedIn ||
              !ProfileDataCenter.getInstance().isUserAccountActive ||
              ExperimentDataCenter.getInstance().shouldReloginActiveUser())) {
        CrashReporter.reportMessage("login called with loginMode: " +
            savedCredential.loginMode.name)
        if (savedCredential.loginMode != LoginMode.EMAIL) {
          // For Facebook and Google credentials, a LoginWithSavedCredentialAction is also launched
          // on scope alongside the login below, which does not wait for it.
          scope.launch(block = LoginWithSavedCredentialAction(savedCredential))
        }
        // The flag passed in is true only when the profile is both logged in and active.
        val tempUserContext = TempUserContext(ProfileDataCenter.getInstance().isLoggedIn &&
            ProfileDataCenter.getInstance().isUserAccountActive)
        val loginOptions = LoginOptions(sessionRefresh = true, reloginToWish = reLogin)
        // loginInContext runs under scope's job, so resetScope during this call surfaces here as
        // CancellationException.
        val loginData = loginInContext(savedCredential, tempUserContext, loginOptions)
        loginResult = LoginResult(LoginState.LOGGED_IN, loginData)
      } else {
        AuthenticationLogger.logAuthFlowError(AuthFlowError.MISSING_CREDENTIAL)
        errorContext = LoginErrorContext(LoginMode.EMAIL)
        loginResult = LoginResult(LoginState.LOGGED_OUT)
      }
    } catch (e: LoginException) {
      errorContext = e.errorContext
      loginResult = buildLoginErrorState(errorContext)
    } catch (e: CancellationException) {
      // A cancellation is not rethrown; it becomes an error result for the saved credential's
      // mode, and the session is cleared.
      errorContext = LoginErrorContext(savedCredential!!.loginMode)
      loginResult = buildLoginErrorState(errorContext)
    } finally {
      // Runs on every path, including LOGGED_OUT. The error flag is true whenever an errorContext
      // was set, including the branch with no credential.
      AuthenticationLogger.logAuthFlowEnd(errorContext != null)
    }
    return loginResult
  }

  internal fun startColdLaunch() {
    val authFlowLogger = AuthenticationLogger
    authFlowLogger.logAuthFlowStep(AuthFlowStep.AUTH_FLOW_V2)
    authFlowLogger.logAuthFlowStep(AuthFlowStep.START_COLD_LAUNCH)
    // Runs in the background; the LoginResult is dropped, so callers see only what the login steps
    // themselves publish.
    scope.launch {
      loginWithSavedCredential()
    }
  }

  private fun buildLoginErrorState(errorContext: LoginErrorContext): LoginResult {
    AuthenticationLogger.logAuthFlowStep(AuthFlowStep.UNABLE_TO_LOGIN)
    // Producing an error result also clears the session, so every login failure routed here logs
    // the user out locally.
    handleError(errorContext)
    return LoginResult(LoginState.LOGIN_ERROR, errorContext = errorContext)
  }

  fun handleError(errorContext: LoginErrorContext) {
    // For example, a LoginErrorContext with googleErrorCode 12 and no Facebook error clears the
    // Google sign-in but keeps the Facebook one; a context with neither clears only the common
    // session state.
    clearSession(errorContext.facebookCommunicationError,
        errorContext.googleErrorCode > 0 || errorContext.googlePreauthorizationMissing)
  }

  internal suspend fun loginInContext(credential: LoginCredential, tempUserContext: TempUserContext,
                                      loginOptions: LoginOptions): LoginData =
    withContext(scope.coroutineContext, LoginInContextAction(credential, tempUserContext, loginOptions))

  internal suspend fun performLogout(deleteUser: Boolean, keepSession: Boolean): LoginResult {
    try {
      // Steps run in a fixed order: Smart Lock is disabled and local data is removed before the
      // server steps; the deleted and save-attempted flags are written only after the server steps
      // succeed; the session is cleared last.
      PreferenceStore.setBoolean("DisableSmartLock", true)
      if (deleteUser) {
        ShoppingPartyManager.getInstance().clearFacebookCredentials()
      }
      FirebaseAppIndex.getInstance().removeAll()
      runLogoutSteps(deleteUser, keepSession)
      PreferenceStore.setBoolean("LoggedInUserDeleted", deleteUser)
      PreferenceStore.setBoolean("SmartLockSaveAttempted", false)
      clearSession(clearFb = true, clearGoogle = true)
      return LoginResult(LoginState.LOGGED_OUT)
    } catch (e: Exception) {
      val loginMode = LoginCredentialStore.getSavedCredential()!!.loginMode
      val errorContext = LoginErrorContext(loginMode).apply { errorMessage = e.message }
      return LoginResult(LoginState.LOGOUT_ERROR, errorContext = errorContext)
    }
  }

  internal suspend fun waitForSdkReady() {
    suspendCancellableCoroutine<Unit> { continuation ->
      GoogleSignInManager.getInstance().runWhenConnectedOrFailed({ continuation.resume(Unit) }, { continuation.resume(Unit) })
    }
  }

  private fun launchLoginFlow(loginMode: LoginMode, isSignup: Boolean = false, isTemporary: Boolean = false,
                              block: () -> Deferred<LoginData?>): SingleLiveEvent<LoginResult> {
    val loginLiveDataEvent = SingleLiveEvent<LoginResult>()
    // The event is returned before the action runs, so callers must observe it to get the result.
    scope.launch(block = PerformUserLoginAction(loginMode, isSignup, isTemporary, block, loginLiveDataEvent))
    return loginLiveDataEvent
  }

  suspend fun performUserLoginSuspending(loginMode: LoginMode, isSignup: Boolean, isTemporary: Boolean,
                                         block: () -> Deferred<LoginData?>): LoginResult {
    var errorContext: LoginErrorContext? = null
    try {
      // Uses postValue because this runs on scope's default dispatcher.
      loginStateMutable.postValue(LoginResult(LoginState.IN_PROGRESS))
      val authFlowLogger = AuthenticationLogger
      authFlowLogger.logAuthFlowStep(AuthFlowStep.AUTH_FLOW_V2)
      authFlowLogger.logAuthFlowStep(AuthFlowStep.START_FROM_USER)
      // For email, a temporary login takes precedence over a signup. For example, isTemporary true
      // and isSignup true logs METHOD_TEMPORARY.
      val methodStep = when (loginMode) {
        LoginMode.FACEBOOK -> AuthFlowStep.METHOD_FB
        LoginMode.GOOGLE -> AuthFlowStep.METHOD_GOOGLE
        LoginMode.EMAIL -> when {
          isTemporary -> AuthFlowStep.METHOD_TEMPORARY
          isSignup -> AuthFlowStep.METHOD_EMAIL_SIGNUP
          else -> AuthFlowStep.METHOD_EMAIL
        }
      }
      authFlowLogger.logAuthFlowStep(methodStep)
      logLoginType(loginMode)
      PreferenceStore.setString("login_mode", loginMode.asLegacyLoginMode().toString())
      CrashReporter.reportMessage("login called with loginMode: " + loginMode.name)
      // The block only creates the Deferred; await rethrows its failure here, where LoginException
      // and CancellationException become LOGIN_ERROR. Any other exception leaves this function,
      // and the finally clause still logs the end as a success.
      val deferred = block()
      val loginData = deferred.await()
      val result = LoginResult(LoginState.LOGGED_IN, loginData)
      loginStateMutable.postValue(result)
      return result
    } catch (e: LoginException) {
      errorContext = e.errorContext
      // Facebook and Google failures are also reported to the server, fire-and-forget on scope;
      // email failures are not.
      if (loginMode != LoginMode.EMAIL) {
        logLoginError(loginMode, "login_api_error", errorContext)
      }
      val result = buildLoginErrorState(errorContext)
      loginStateMutable.postValue(result)
      return result
    } catch (e: CancellationException) {
      errorContext = LoginErrorContext(loginMode)
      val result = buildLoginErrorState(errorContext)
      loginStateMutable.postValue(result)
      return result
    } finally {
      AuthenticationLogger.logAuthFlowEnd(errorContext != null)
    }
  }

  private fun logLoginType(loginMode: LoginMode) {
    val loginType = when (loginMode) {
      LoginMode.FACEBOOK -> "facebook"
      LoginMode.GOOGLE -> "google"
      else -> "email"
    }
    // The tag is flushed at once; the else branch covers EMAIL.
    BelroRiaManager.addTag("login_type", loginType)
    BelroRiaManager.flush()
  }

  private fun logLoginError(loginMode: LoginMode, source: String, errorContext: LoginErrorContext) {
    scope.launch(block = LogLoginErrorAction(errorContext, loginMode, source))
  }

  fun loginWithEmailCredentials(credential: LoginCredential?, signUpData: SignUpData?,
                                tempUserContext: TempUserContext?): SingleLiveEvent<LoginResult> {
    // Always runs as a signup; the temporary flag is set only when a context is given and
    // isTempLogin is true.
    return launchLoginFlow(LoginMode.EMAIL, true, tempUserContext != null && tempUserContext.isTempLogin,
        LoginWithEmailCredentialsAsync(tempUserContext, credential, signUpData))
  }

  /**
   * Runs the steps that follow a successful login and returns the given login data.
   *
   * @param loginData     data of the logged in user
   * @param isRelogin     passed on to the login context sent to the Facebook manager
   */
  suspend fun postLogin(loginData: LoginData, isRelogin: Boolean = false): LoginData {
    if (loginData.isNewUser) {
      EventTracker.logEventOnceIfSignedIn(EventTracker.EventName.CLICK_FIRST_CREATE_ACCOUNT_DONE)
    }
    refreshProfileState()
    // The profile log is skipped when the login data has no user id.
    loginData.userId?.let { logProfileState(it) }
    // A LoginException thrown here stops postLogin, so the Facebook notice, the preference writes
    // and the push token upload do not happen.
    refreshStatusIfNecessary(loginData.loginMode)
    val context = LoginRequest.RequestLoginContext()
    context.isRelogin = isRelogin
    FacebookManager.getInstance().notifyLogin(loginData.isNewUser, context,
        loginData.loginMode.asLegacyLoginMode())
    PreferenceStore.setBoolean("UnhandledUpdate", false)
    PreferenceStore.setBoolean("ReferrerLoginSent", true)
    // The device's push token goes to the logged-in user; logout removes it ("uploadedPushToken").
    PushTokenUpdater.uploadTokenIfNeeded()
    // Product event tracking and the signup tracker are reset only for a new session, not for a
    // refresh of an existing one.
    if (loginData.isNewSession) {
      ProductEventTracker.getInstance().refresh()
      SignupTracker.reset()
    }
    return loginData
  }

  internal suspend fun refreshStatusIfNecessary(loginMode: LoginMode) {
    // Skips the status call when each of status, experiments and config is present and not
    // stale; when one of them is missing or stale the fetch below runs.
    if ((StatusDataCenter.getInstance().hasStatus() && !StatusDataCenter.getInstance().isStale) &&
        (ExperimentDataCenter.getInstance().hasExperiments() && !ExperimentDataCenter.getInstance().isStale) &&
        (ConfigDataCenter.getInstance().hasConfig() && !ConfigDataCenter.getInstance().isStale)) {
      return
    }

    try {
      AuthenticationLogger.logAuthFlowStep(AuthFlowStep.GET_USER_STATUS)
      // Suspends until the user status call completes.
      ApiCoroutineAwaiter.await(userStatusService)
      AuthenticationLogger.logAuthFlowStep(AuthFlowStep.GET_STATUS_SUCCESS)
    } catch (exception: ApiServiceException) {
      CrashReporter.reportMessage("getUserStatusService Failure")
      val authFlowLogger = AuthenticationLogger
      authFlowLogger.logAuthFlowStep(AuthFlowStep.GET_STATUS_FAIL)
      authFlowLogger.logAuthFlowErrorCode(exception.code, exception.message)
      val errorContext = LoginErrorContext(loginMode)
      errorContext.errorMessage = exception.message
      throw LoginException(errorContext)
    } catch (cancelled: CancellationException) {
      throw LoginException(LoginErrorContext(loginMode))
    }
  }

  private fun refreshProfileState() {
    if (!ProfileDataCenter.getInstance().isLoggedIn) {
      // Only the staleness check runs here; its result is not used.
      ProfileDataCenter.getInstance().isStale
    }
  }

  private fun logProfileState(userId: String) {
    // Sends the log only when the profile is both logged out and not stale.
    if (!ProfileDataCenter.getInstance().isLoggedIn && !ProfileDataCenter.getInstance().isStale) {
      accountService.sendLog(userId, null, null)
    }
  }

  internal suspend fun runLogoutSteps(deleteUser: Boolean, keepSession: Boolean) {
    // Like loginInContext, this runs under scope's job, so resetScope also cancels the logout
    // steps.
    withContext(scope.coroutineContext, LogoutStepsAction(keepSession, deleteUser))
  }

  fun clearSession(clearFb: Boolean, clearGoogle: Boolean) {
    // Runs for logouts and for every login error. Cached data and all five data centers are
    // invalidated, and the auth token and session id are removed, so the next request goes out
    // without credentials.
    CacheManager.getInstance().clear()

    // The stored user name, email and id are cleared only when the profile is logged in with an
    // active account; otherwise they are kept.
    if (ProfileDataCenter.getInstance().isLoggedIn && ProfileDataCenter.getInstance().isUserAccountActive) {
      PreferenceStore.setString("LoggedInUserName", null)
      PreferenceStore.setString("user_login_email", null)
      PreferenceStore.setString("LoggedInUser", null)
    }
    HttpClientManager.getInstance().setAuthToken(null)
    HttpClientManager.getInstance().setSessionId(null)
    AuthenticationDataCenter.getInstance().setDirty(true)
    ProfileDataCenter.getInstance().setDirty(true)
    ExperimentDataCenter.getInstance().setDirty(true)
    ConfigDataCenter.getInstance().setDirty(true)
    StatusDataCenter.getInstance().setDirty(true)

    DataControlSettings.reset()

    // Logins and logouts clear the session off the main thread; the store's LiveData is set on it.
    Handler(Looper.getMainLooper()).post { ProductBuyBarStore.clear() }
    LoginCredentialStore.backupReloginPassword()
    LoginCredentialStore.clearPassword()
    // Facebook and Google sign-out are optional. For example, a plain login error with no provider
    // flags keeps both provider sign-ins.
    if (clearFb) {
      FacebookManager.getInstance().loginManager.logOut()
      LoginCredentialStore.clearFbUserId()
    }

    if (clearGoogle) {
      // Signs out only through a connected client, without waiting for the result.
      GoogleSignInManager.getInstance().client?.takeIf { it.isConnected }?.let { Auth.GoogleSignInApi.signOut(it) }
      LoginCredentialStore.clearGoogleUserId()
    }

    // Removing this key pairs with the push token upload in postLogin.
    PreferenceStore.remove("uploadedPushToken")
  }

  val isLoggedIn: Boolean
    get() {
      val authenticationDataCenter = AuthenticationDataCenter.getInstance()
      // An existing but invalid session counts as logged out and posts LOGGED_OUT. With no session
      // at all, the answer comes from the last applied login state; a null state counts as logged
      // out.
      if (authenticationDataCenter.hasSession() && !authenticationDataCenter.isSessionValid) {
        loginStateMutable.postValue(LoginResult(LoginState.LOGGED_OUT))
        return false
      }
      return loginStateMutable.value?.loginState == LoginState.LOGGED_IN
    }

  /** The Java callers' form of [relogin]: returns at once; the event gets the settled result. */
  @JvmName("relogin")
  fun reloginEvent(): SingleLiveEvent<LoginResult> {
    val reloginEvent = SingleLiveEvent<LoginResult>()
    scope.launch { reloginEvent.postValue(relogin()) }
    return reloginEvent
  }

  suspend fun relogin(): LoginResult {
    // postValue applies on the main thread later, so this check sees only the last applied state,
    // not one posted a moment ago.
    val loginState = loginStateMutable.value?.loginState
    if (loginState == LoginState.IN_PROGRESS) {
      // While a login is in progress, ReloginAction runs on the main dispatcher and no new login
      // is started.
      return withContext(Dispatchers.Main, ReloginAction())
    }
    loginStateMutable.postValue(LoginResult(LoginState.IN_PROGRESS))
    val authFlowLogger = AuthenticationLogger
    authFlowLogger.logAuthFlowStep(AuthFlowStep.AUTH_FLOW_V2)
    authFlowLogger.logAuthFlowStep(AuthFlowStep.RETRY)
    // Runs with reLogin true, which reaches postLogin through LoginOptions.reloginToWish.
    val loginResult = loginWithSavedCredential(true)
    loginStateMutable.postValue(loginResult)
    return loginResult
  }
}

/**
 * The login state, which also keeps (weakly) the screen that a logout or account deletion was
 * started from.
 */
class LoginStateData : MutableLiveData<LoginResult>() {
  /**
   * Held weakly, so the screen can still be garbage-collected; each setActivity call replaces the
   * previous reference.
   */
  private var activityRef: java.lang.ref.WeakReference<BaseActivity>? = null

  fun setActivity(activity: BaseActivity) {
    activityRef = java.lang.ref.WeakReference(activity)
  }
}
