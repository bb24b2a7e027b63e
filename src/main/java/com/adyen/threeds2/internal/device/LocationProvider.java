package com.adyen.threeds2.internal.device;

import android.annotation.SuppressLint;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

import com.adyen.threeds2.internal.util.Logger;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import app.device.StringDecoder;

import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

/**
 * Provider for location attributes.
 */
public final class LocationProvider {
    /**
     * Location cached after the first successful lookup, shared by all location attributes.
     */
    private Location lastLocation;

    /**
     * @return location providers specifying the location attributes that this class provides data for.
     */
    public Collection<? extends ValueProvider> getLocationProviders() {
        // return location attribute providers
        return Arrays.<ValueProvider>asList(new LatitudeProvider(), new LongitudeProvider());
    }

    /**
     * Attempt to get the device location.
     *
     * @param context context for access to system services
     * @return the device location.
     * @throws SdkException if no source yields a location.
     */
    synchronized Location getLocation(final Context context) throws SdkException {
        // Sources are queried in turn until one yields a location.
        if (lastLocation != null) {
            // Once a source yields a location it is reused for the life of this object, so
            // latitude and longitude always come from the same fix.
            return lastLocation;
        }

        // Sources are tried in list order. A null result is stored but does not stop the loop, and
        // only a non-null value counts as cached.
        for (final LocationSource source : getLocationSources()) {
            lastLocation = source.locate(context);
            if (lastLocation != null) {
                return lastLocation;
            }
        }

        // When every source returns null the field stays null, so the next call queries all
        // sources again.
        throw new SdkException(SdkException.ErrorCode.UNAVAILABLE, null);
    }

    /**
     * Returns a list of possible location sources.
     */
    private List<LocationSource> getLocationSources() {
        // List order is priority: Play Services first, then three LocationManager lookups. New
        // source objects are built on every call.
        return Arrays.asList(
                new PlayServicesLocationProvider(),
                new PrimaryManagerLocationSource(),
                new SecondaryManagerLocationSource(),
                new FallbackManagerLocationSource()
        );
    }

    /**
     * A generic location source for device location so we can iterate the individual providers
     * when attempting to get location.
     */
    private interface LocationSource {
        /**
         * Look up the location from this source.
         *
         * @param context context for access to system services
         * @return location from this source, or null if none is available
         */
        Location locate(final Context context);
    }

    /**
     * Location provider utilizing Google Play Services {@link com.google.android.gms.location.FusedLocationProviderClient}
     */
    static final class PlayServicesLocationProvider implements LocationSource {
        private static final String logTag = "c$g$c";

        /**
         * Lint is silenced; the location permission is checked by LocationAttributeProvider before
         * these providers reach getLocation.
         */
        @Override
        @SuppressLint("MissingPermission")
        public Location locate(final Context context) {
            // Stays null on any caught failure or when no last location exists, so the caller
            // moves on to the next source.
            Location loc = null;
            try {
                final FusedLocationProviderClient fusedLocationProviderClient =
                        new FusedLocationProviderClient(context);
                final Task<Location> locTask =
                        fusedLocationProviderClient.getLastLocation();
                // Waits at most 500 ms while the synchronized getLocation lock is held.
                // Tasks.await throws IllegalStateException on the main thread, which is not caught
                // here, so this must run off the main thread.
                loc = Tasks
                        .await(locTask, 500, TimeUnit.MILLISECONDS);
            } catch (final NoClassDefFoundError ignore) {
                // this implies the class wasn't found - so don't try to use it
            } catch (final InterruptedException e) {
                // Each failure is logged under its own message and the source then reports null.
                Logger.errorWithStackTrace(logTag, StringDecoder.decode(425), e);
            } catch (final ExecutionException e) {
                Logger.errorWithStackTrace(logTag, StringDecoder.decode(426), e);
            } catch (final TimeoutException e) {
                Logger.errorWithStackTrace(logTag, StringDecoder.decode(427), e);
            }

            return loc;
        }
    }

    /**
     * Location source using the last known location of a {@link LocationManager} provider.
     */
    static final class PrimaryManagerLocationSource implements LocationSource {
        /**
         * The three manager sources differ only in the decoded service and provider names they
         * pass.
         */
        @SuppressLint("MissingPermission")
        public Location locate(final Context context) {
            final LocationManager locationManager =
                    (LocationManager) context.getSystemService(StringDecoder.decode(428));
            // getLastKnownLocation returns a cached fix or null; it never requests a new one.
            return locationManager != null
                    ? locationManager.getLastKnownLocation(StringDecoder.decode(429))
                    : null;
        }
    }

    /**
     * Location source using the last known location of a {@link LocationManager} provider.
     */
    static final class SecondaryManagerLocationSource implements LocationSource {
        @SuppressLint("MissingPermission")
        public Location locate(final Context context) {
            final LocationManager locationManager =
                    (LocationManager) context.getSystemService(StringDecoder.decode(432));
            return locationManager != null
                    ? locationManager.getLastKnownLocation(StringDecoder.decode(433))
                    : null;
        }
    }

    /**
     * Location source using the last known location of a {@link LocationManager} provider.
     */
    static final class FallbackManagerLocationSource implements LocationSource {
        @SuppressLint("MissingPermission")
        public Location locate(final Context context) {
            final LocationManager locationManager =
                    (LocationManager) context.getSystemService(StringDecoder.decode(434));
            return locationManager != null
                    ? locationManager.getLastKnownLocation(StringDecoder.decode(435))
                    : null;
        }
    }

    /**
     * Base for the location attribute providers.
     */
    private abstract class LocationAttributeProvider extends InfoCollector {
        /**
         * Latitude and longitude share one permission, checked by InfoCollector before getLocation
         * runs.
         */
        @Override
        protected List<String> getRequiredPermissions() {
            return Collections.singletonList(StringDecoder.decode(424));
        }
    }

    /**
     * Location latitude provider.
     */
    private final class LatitudeProvider extends LocationAttributeProvider {
        /**
         * A non-static inner class, so it reads the enclosing object's cached location.
         */
        @Override
        public String getKey() {
            return StringDecoder.decode(430);
        }

        @Override
        protected Object readValue(final Context context) throws SdkException {
            return getLatitude2(context);
        }

        /**
         * @param context context for access to system services
         * @return latitude of the device location
         */
        protected Double getLatitude2(final Context context) throws SdkException {
            // Throws UNAVAILABLE when no source yields a location; the double is boxed to fit the
            // Object value.
            return getLocation(context).getLatitude();
        }
    }

    /**
     * Location longitude provider.
     */
    private final class LongitudeProvider extends LocationAttributeProvider {
        @Override
        public String getKey() {
            return StringDecoder.decode(431);
        }

        @Override
        public Object readValue(final Context context) throws SdkException {
            return getLongitude2(context);
        }

        /**
         * @param context context for access to system services
         * @return longitude of the device location
         */
        public Double getLongitude2(final Context context) throws SdkException {
            // Uses the same cached location as the latitude, so both values describe one fix.
            return getLocation(context).getLongitude();
        }
    }
}
