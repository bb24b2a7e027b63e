/*
 * Stand-in for Google Play's install-referrer service (the Play Store's GetInstallReferrerService),
 * which can't be had: it puts a Play Store package with that service on the Robolectric device and
 * answers the served installreferrer library's binding with what Play records of an install: the
 * referrer of the link the app was installed from, when it was clicked and when the install began.
 * It answers only the package the install was for.
 */
package play;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.os.Bundle;

import com.google.android.finsky.externalreferrer.IGetInstallReferrerService;

public final class InstallReferrerServiceStandIn extends IGetInstallReferrerService.Stub {
    private static final String PLAY_PACKAGE = "com.android.vending";
    private static final ComponentName SERVICE = new ComponentName(PLAY_PACKAGE,
            "com.google.android.finsky.externalreferrer.GetInstallReferrerService");

    private final String installedPackage;
    private final String referrer;
    private final long clickSeconds;
    private final long installBeginSeconds;
    private int requests;

    private InstallReferrerServiceStandIn(String installedPackage, String referrer, long clickSeconds, long installBeginSeconds) {
        this.installedPackage = installedPackage;
        this.referrer = referrer;
        this.clickSeconds = clickSeconds;
        this.installBeginSeconds = installBeginSeconds;
    }

    /**
     * The app was installed through Play from a link with the referrer, clicked at clickSeconds;
     * the install began at installBeginSeconds.
     */
    public static InstallReferrerServiceStandIn installFromLink(Application app, String referrer, long clickSeconds,
                                                                long installBeginSeconds) {
        InstallReferrerServiceStandIn service = new InstallReferrerServiceStandIn(app.getPackageName(), referrer,
                clickSeconds, installBeginSeconds);
        PackageInfo play = new PackageInfo();
        play.packageName = PLAY_PACKAGE;
        play.versionCode = 80837300;
        shadowOf(app.getPackageManager()).installPackage(play);
        shadowOf(app.getPackageManager()).addServiceIfNotPresent(SERVICE);
        shadowOf(app.getPackageManager()).addIntentFilterForService(SERVICE,
                new IntentFilter("com.google.android.finsky.BIND_GET_INSTALL_REFERRER_SERVICE"));
        shadowOf(app).setComponentNameAndServiceForBindService(SERVICE, service);
        return service;
    }

    @Override
    public synchronized Bundle c(Bundle request) {
        requests++;
        Bundle details = new Bundle();
        if (installedPackage.equals(request.getString("package_name"))) {
            details.putString("install_referrer", referrer);
            details.putLong("referrer_click_timestamp_seconds", clickSeconds);
            details.putLong("install_begin_timestamp_seconds", installBeginSeconds);
        }
        return details;
    }

    /** How many times the app asked for the referrer. */
    public synchronized int requests() {
        return requests;
    }
}
