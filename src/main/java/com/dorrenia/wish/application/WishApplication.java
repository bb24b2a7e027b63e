package com.dorrenia.wish.application;

import android.app.Application;
import android.content.pm.PackageManager;

import com.dorrenia.home.R;
import com.dorrenia.wish.api.service.AppIndexingUpdateService;
import com.dorrenia.wish.application.sift.SiftLifecycleCallbacks;
import com.dorrenia.wish.authentication.AuthenticationManager;
import com.dorrenia.wish.data.datacenter.ProfileDataCenter;
import com.dorrenia.wish.http.OkHttpClientManager;
import com.dorrenia.wish.logging.CrashReporter;
import com.dorrenia.wish.notifications.worker.GetNotificationStatusWorker;
import com.dorrenia.wish.security.GoogleRecaptchaManager;
import com.dorrenia.wish.util2.AppVersionTracker;
import com.dorrenia.wish.util2.PreferenceStore;
import com.google.firebase.FirebaseApp;

import androidx.work.Configuration;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

/**
 * The application: holds the process-wide instance and wires the start-up pieces of this package
 * together in onCreate.
 */
public class WishApplication extends Application implements Configuration.Provider {
    private static final String INSTALL_MARKER = "install_marker";

    private static WishApplication instance;

    private boolean isUpdate;
    private boolean isRestore;
    private boolean isFreshDownload;

    public static WishApplication getInstance() {
        return instance;
    }

    public static String getAppName() {
        return instance.getString(R.string.app_name);
    }

    /**
     * The scheme of the app's own deep links, as in "<scheme>://home".
     */
    public static String getDeepLinkScheme() {
        return instance.getString(R.string.deep_link_scheme);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        readInstallState();

        FirebaseApp.initializeApp(this);
        CrashReporter.INSTANCE.setCrashReportingEnabled(true);

        ActivityLifecycleDispatcher.getInstance().register(this);
        ReturnToFeedHandler.getInstance().register();
        registerActivityLifecycleCallbacks(new SiftLifecycleCallbacks());
        RemoteConfigManager.INSTANCE.init();
        BelroRiaManager.INSTANCE.initialize(this);
        ApiGuardManager.INSTANCE.registerDataCenterListener();
        GoogleRecaptchaManager.INSTANCE.init();
        OkHttpClientManager.getInstance();
        // First use of the object runs its init, which starts the cold-launch login when due.
        AuthenticationManager.INSTANCE.getLoginStateData();

        InstallReferrerFetcher.INSTANCE.fetchInstallReferrer(this, new InstallReferrerFetcher.ReferrerCallback() {
            @Override
            public void onReferrerReceived(InstallReferrerInfo info) {
                PingSender.sendReferrerPing(info);
            }

            @Override
            public void onReferrerUnavailable() {
                PingSender.sendServerAdvertisingPing();
            }
        });
        if (isRestore) {
            PingSender.sendRestorePing();
        }

        GetNotificationStatusWorker.Scheduler.enqueue(this);
        AppIndexingUpdateService.enqueue(this);
    }

    /**
     * A restore brings the preferences back from a backup but not the no-backup marker file; a
     * fresh download has neither.
     */
    private void readInstallState() {
        boolean hadVersion = PreferenceStore.getString("InstalledAppVersion") != null
                || PreferenceStore.getString("PromptInstalledAppVersion") != null;
        File marker = new File(getNoBackupFilesDir(), INSTALL_MARKER);
        boolean hadMarker = marker.exists();
        isFreshDownload = !hadVersion && !hadMarker;
        isRestore = hadVersion && !hadMarker;
        try {
            marker.createNewFile();
        } catch (java.io.IOException e) {
            CrashReporter.INSTANCE.reportException(e);
        }
        AppVersionTracker.recordInstalledVersion();
        isUpdate = PreferenceStore.getBoolean("UnhandledUpdate");
    }

    /** WorkManager sets itself up from this on first use (its start-up provider is not merged in). */
    @Override
    public Configuration getWorkManagerConfiguration() {
        return new Configuration.Builder().build();
    }

    public String getVersionNumber() {
        try {
            return getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    public boolean isUpdate() {
        return isUpdate;
    }

    public boolean isRestore() {
        return isRestore;
    }

    public boolean isFreshDownload() {
        return isFreshDownload;
    }

    /**
     * True until the first login of this install has gone through (postLogin sets the flag).
     */
    public boolean isFirstLoginSession() {
        return !PreferenceStore.getBoolean("ReferrerLoginSent");
    }

    public boolean isSignedIn() {
        return ProfileDataCenter.getInstance().isLoggedIn();
    }

    public boolean isLightActionBarEnabled() {
        return getResources().getBoolean(R.bool.light_action_bar_enabled);
    }

    public Map<String, String> getLoggingExtras() {
        Map<String, String> extras = new HashMap<>();
        extras.put("is_restore", String.valueOf(isRestore));
        extras.put("is_update", String.valueOf(isUpdate));
        return extras;
    }
}
