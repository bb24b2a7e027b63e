package belroria.sdk;

import android.content.Context;

/**
 * Public entry point. Every call forwards to BelroRiaCore, which catches its own exceptions
 * rather than throwing into the host app.
 */
public final class BelroRia {
    private static Tags tags = new Tags();

    public static class Tags {}
    /**
     * Returns one shared, empty Tags object so calls can be chained. It carries no state.
     */
    public static Tags tag(final String tag) {
        BelroRiaCore.setTag(tag);
        return tags;
    }
    public static Tags trackEvent(final String event, final String value) {
        BelroRiaCore.trackNamed(event, value);
        return tags;
    }
    public static void flush() {
        BelroRiaCore.flushEvents();
    }
    public static String getSessionId() {
        return BelroRiaCore.getSessionId();
    }
    public static void login(String userId) {
        BelroRiaCore.loginUser(userId);
    }
    public static void loginWithSession(final String userId, final String sessionId) {
        BelroRiaCore.loginWithSessionId(userId, sessionId);
    }
    public static void logout() {
        BelroRiaCore.logout();
    }

	/**
	 * Sets listener.
	 *
	 * @param listener  the listener
	 */
	public static void setListener(ErrorCallback listener) {
		// The listener gets both the ready event and error events, always posted on the main
		// thread.
		ErrorTracker.getInstance().setListener(listener);
	}

    /**
     * Creates a new Builder instance.
     *
     * @param context the application's context
     * @param applicationId the application id
     * @return the builder
     */
    public static Builder create(Context context, String applicationId) {
        return new Builder(context, applicationId);
    }

    /**
     * SDK configuration Builder class.
     */
    public static class Builder {
        private Context context;
        private String appKey;

        Builder(Context context, String appKey) {
            this.context = context;
            this.appKey = appKey;
        }

        /**
         * Builder setters write static state at once, not at start(). setDebug must come before
         * start(), because the debug flag is only read while initialization runs.
         */
        public Builder setAutoTracking(boolean automatic) {
            BelroRiaCore.setAutoTrackActivities(automatic);
            return this;
        }
        public Builder setDebug(boolean enabled) {
            BelroRiaCore.setDebugMode(enabled);
            return this;
        }
        /**
         * Only the first successful start initializes. Later calls do not change the
         * configuration.
         */
        public void start() {
            BelroRiaCore.initialize(context, appKey);
        }
    }

}//end of BelroRia
