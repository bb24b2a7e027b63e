/*
 * Robolectric shadow of SupportMapFragment. getMapAsync installs proxy delegates into
 * CameraUpdateFactory and BitmapDescriptorFactory, then posts a GoogleMap built on a proxy whose
 * calls map answers. The camera lives in the static target and zoom, which pan and camera moves
 * change; markers gathers each addMarker's options and is cleared on every getMapAsync, while
 * target and zoom carry over from map to map. visibleRegion derives the bounds the app reads from
 * the camera and the display size. Every delegate comes from proxy, which routes each call by
 * method name and turns null into a zero value for primitive returns.
 */
package com.dorrenia.wish.jobs;

import android.content.res.Resources;
import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;

import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.dynamic.ObjectWrapper;
import com.google.android.gms.internal.maps.zze;
import com.google.android.gms.internal.maps.zzt;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.internal.ICameraUpdateFactoryDelegate;
import com.google.android.gms.maps.internal.IGoogleMapDelegate;
import com.google.android.gms.maps.internal.IProjectionDelegate;
import com.google.android.gms.maps.internal.IUiSettingsDelegate;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.VisibleRegion;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the map renderer that the Google Play services app supplies on a device (a device
 * service, as the location provider is): SupportMapFragment.getMapAsync hands the app's callback a
 * GoogleMap whose delegate keeps the camera (target and zoom) and the markers added, and projects a
 * visible region from the camera and the screen size (Web Mercator, 256 dp tiles).
 */
@Implements(SupportMapFragment.class)
public class MapStandIn {
    /** The markers on the map, as the app added them. */
    public static final List<MarkerOptions> markers = new ArrayList<>();
    /**
     * Start at 0,0 at zoom 2; getMapAsync never resets these, so a later map begins at the last
     * camera.
     */
    private static LatLng target = new LatLng(0, 0);
    private static float zoom = 2;

    /** The user drags the map so that its centre shows the point. */
    public static void pan(LatLng to) {
        // Only the stored target changes; the app sees it on its next getCameraPosition or
        // projection call.
        target = to;
    }

    @Implementation
    protected void getMapAsync(OnMapReadyCallback callback) {
        // The factory proxy wraps what each call receives: its first argument, or the method name
        // when it has none. A LatLng argument thus comes back as a wrapped LatLng and a float as a
        // wrapped Float, which map's camera cases unwrap.
        CameraUpdateFactory.zza(proxy(ICameraUpdateFactoryDelegate.class, (name, args) ->
                ObjectWrapper.wrap(args == null ? name : args[0])));
        // Each descriptor is the wrapped first argument of the call that made it.
        BitmapDescriptorFactory.zza(proxy(zze.class, (name, args) -> ObjectWrapper.wrap(args[0])));
        markers.clear();
        // Posted to the main looper, so the callback runs after getMapAsync returns, and only once
        // the test lets the looper run.
        new Handler(Looper.getMainLooper()).post(() -> callback.onMapReady(new GoogleMap(proxy(IGoogleMapDelegate.class, MapStandIn::map))));
    }

    private static Object map(String name, Object[] args) {
        switch (name) {
            case "moveCamera":
            case "animateCamera":
                // Unwraps what the factory proxy wrapped; anything but a LatLng or a Float, such
                // as a method name, leaves the camera as it was.
                Object update = ObjectWrapper.unwrap((IObjectWrapper) args[0]);
                if (update instanceof LatLng) {
                    target = (LatLng) update;
                } else if (update instanceof Float) {
                    zoom = (Float) update;
                }
                return null;
            case "getCameraPosition":
                // The camera reports the stored target and zoom with tilt and bearing of 0.
                return new CameraPosition(target, zoom, 0, 0);
            case "getUiSettings":
                // Every UI settings call answers null, which proxy turns into false or zero where
                // a primitive is declared.
                return proxy(IUiSettingsDelegate.class, (method, values) -> null);
            case "getProjection":
                // Only getVisibleRegion is answered; any other projection call gets null or a zero
                // value.
                return proxy(IProjectionDelegate.class, (method, values) -> "getVisibleRegion".equals(method) ? visibleRegion() : null);
            case "addMarker":
                MarkerOptions options = (MarkerOptions) args[0];
                markers.add(options);
                // A one-element array, so the lambda can replace the wrapper it captured: zze
                // stores the wrapper passed and zzk returns it, starting from a wrapped null.
                IObjectWrapper[] tag = {ObjectWrapper.wrap(null)};
                return proxy(zzt.class, (method, values) -> {
                    switch (method) {
                        case "getPosition": return options.getPosition();
                        case "zze": tag[0] = (IObjectWrapper) values[0]; return null;
                        case "zzk": return tag[0];
                        // Removes this marker's options from the shared list, so tests see only
                        // markers still on the map.
                        case "remove": markers.remove(options); return null;
                        default: return null;
                    }
                });
            case "clear":
                markers.clear();
                return null;
            default:
                return null;
        }
    }

    private static VisibleRegion visibleRegion() {
        DisplayMetrics metrics = Resources.getSystem().getDisplayMetrics();
        // The world spans 256·2^zoom dp for 360 degrees, so half a screen of widthPixels/density
        // dp spans 180·dpWidth/(256·2^zoom) degrees; a 360 dp screen at zoom 2 gives 180·360/1024
        // ≈ 63.3.
        double halfLng = 180.0 * metrics.widthPixels / metrics.density / (256 * Math.pow(2, zoom));
        // The latitude half-span scales the longitude one by the screen's height over width and by
        // the cosine of the target's latitude; at latitude 60 it is half its equator value.
        double halfLat = halfLng * metrics.heightPixels / metrics.widthPixels * Math.cos(Math.toRadians(target.latitude));
        LatLng nearLeft = new LatLng(target.latitude - halfLat, target.longitude - halfLng);
        LatLng farRight = new LatLng(target.latitude + halfLat, target.longitude + halfLng);
        // Corners go near-left, near-right, far-left, far-right, then the bounds spanning
        // near-left to far-right.
        return new VisibleRegion(nearLeft, new LatLng(nearLeft.latitude, farRight.longitude),
                new LatLng(farRight.latitude, nearLeft.longitude), farRight, new LatLngBounds(nearLeft, farRight));
    }

    private interface Answer {
        /**
         * Gets the method's name and its arguments, which are null for a method with none.
         */
        Object answer(String method, Object[] args);
    }

    /** The delegate interface answered by name; unnamed methods return the type's default value. */
    @SuppressWarnings("unchecked")
    private static <T> T proxy(Class<T> type, Answer answer) {
        return (T) Proxy.newProxyInstance(MapStandIn.class.getClassLoader(), new Class<?>[]{type}, (self, method, args) -> {
            Object value = answer.answer(method.getName(), args);
            // A proxy returning null from a method declared primitive throws NullPointerException,
            // so a zero value is returned instead; void methods keep null.
            if (value == null && method.getReturnType().isPrimitive() && method.getReturnType() != void.class) {
                Class<?> type1 = method.getReturnType();
                // boolean, float, double and long get their own zero; any other primitive gets
                // Integer 0.
                return type1 == boolean.class ? false : type1 == float.class ? 0f : type1 == double.class ? 0d : type1 == long.class ? 0L : 0;
            }
            return value;
        });
    }
}
