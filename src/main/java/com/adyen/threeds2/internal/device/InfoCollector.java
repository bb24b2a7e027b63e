package com.adyen.threeds2.internal.device;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import app.device.StringDecoder;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Base type for collecting info on the device. This type automatically checks for required
 * permissions so it doesn't need to be concerned with that.
 */
public abstract class InfoCollector implements ValueProvider {
    /**
     * @return required permissions to collect info.
     */
    protected abstract List<String> getRequiredPermissions();

    /**
     * Ensure that the required permissions are requested by the app and, from API 23 on, granted.
     * If they aren't, then this throws an exception.
     *
     * @param context context for access to system services
     * @throws SdkException on error determining the permissions.
     */
    private void checkPermissions(final Context context) throws SdkException {
        final String packageName = context.getPackageName();
        final PackageInfo packageInfo;
        try {
            // GET_PERMISSIONS fills requestedPermissions. Not finding this app's own package is
            // treated as unrecoverable and thrown as a RuntimeException, not an SdkException.
            packageInfo = context.getPackageManager().getPackageInfo(packageName,
                    PackageManager.GET_PERMISSIONS);
        } catch (final PackageManager.NameNotFoundException e) {
            throw new RuntimeException(StringDecoder.decode(394) + packageName, e);
        }

        // check to see if the required permissions are present
        final List<String> requiredPermissions = getRequiredPermissions();
        // requestedPermissions is null when the manifest declares none; the empty list then makes
        // any required permission fail.
        final List<String> presentPermissions = packageInfo.requestedPermissions != null
                ? Arrays.asList(packageInfo.requestedPermissions)
                : Collections.<String>emptyList();

        // First pass on every API level: each required permission must be declared in the
        // manifest. An empty required list passes both passes.
        for (final String required : requiredPermissions) {
            if (presentPermissions.contains(required) == false) {
                throw new SdkException(SdkException.ErrorCode.PERMISSION_DENIED, null);

            }
        }

        // Runtime grants exist from API 23; on earlier versions, declaring the permission is
        // enough.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            for (final String required : requiredPermissions) {
                if (context.checkSelfPermission(required) != PackageManager.PERMISSION_GRANTED) {
                    throw new SdkException(SdkException.ErrorCode.PERMISSION_DENIED, null);
                }
            }
        }
    }

    /**
     * Final so subclasses cannot skip the permission check; readValue runs only after it passes.
     */
    @Override
    public final Object getValue(final Context context) throws SdkException {
        checkPermissions(context);
        return readValue(context);
    }

    /**
     * Access the value.
     *
     * @return value collected by this object. This can be a String, long, etc. If there is no data,
     *         this can also return null.
     * @throws SdkException on error collecting the value.
     */
    protected abstract Object readValue(final Context context) throws SdkException;
}
