/*
 * Shows pickup locations as pins on a Google map beside a swipeable pager of location cards, and
 * hands the chosen location back to the calling screen. onActivate binds the views and asks for
 * the map. onMapReady configures the map and pager, then starts a location permission check.
 * Depending on the outcome, the check leads to a search near the device's last known location or
 * to a default search through WishBluePickupLocationPresenter. The presenter answers first through
 * updateLocation, which positions the camera and asks for nearby pickup locations, and then
 * through showPickupLocations, which rebuilds the pins. The markers array, the pager's page
 * indexes and each marker's Integer tag all share one index, so tapping a pin and swiping a card
 * select the same location.
 */
package com.dorrenia.wish.activity.cart.shipping;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import com.dorrenia.home.R;
import com.dorrenia.wish.analytics.EventTracker;
import com.dorrenia.wish.logging.CrashReporter;
import com.dorrenia.wish.application.WishApplication;
import com.dorrenia.wish.auth.BaseActivity;
import com.dorrenia.wish.auth.BaseMainFragment;
import com.dorrenia.wish.auth.MainPresenter;
import com.dorrenia.wish.actionbar.BarTheme;
import com.dorrenia.wish.model.CartItem;
import com.dorrenia.wish.data.model.ShippingAddress;
import com.dorrenia.wish.model.WishBluePickupLocation;
import com.dorrenia.wish.dialog.BaseDialogFragment;
import com.dorrenia.wish.dialog.multibutton.ButtonSpec;
import com.dorrenia.wish.dialog.multibutton.DialogFactory;
import com.dorrenia.wish.util2.ScreenUtil;
import com.dorrenia.wish.ui.button.ThemedButton;
import com.dorrenia.wish.ui.viewpager.SafeWrappingViewPager;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MapStyleOptions;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.VisibleRegion;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Bound to WishBluePickupLocationMapActivity; WishBluePickupLocationPresenter reaches this
 * fragment through withMainContent and withMainContentTag, and the fragment reaches the presenter
 * through withMainFragment.
 */
public class WishBluePickupLocationMapFragment extends BaseMainFragment<WishBluePickupLocationMapActivity> implements OnMapReadyCallback {

    /**
     * getPickupType picks the value from the activity's isCashPayment flag, and
     * getPickupActionText turns it into the card button text.
     */
    enum PickupType {
        PRODUCT_PICKUP,
        CASH_PAYMENT,
    }

    /**
     * Null until onMapReady; moveCamera, the marker helpers and showPickupLocations dereference
     * it, so they depend on that callback having run.
     */
    private GoogleMap map;
    private ImageView closeMapButton;
    private ImageView centerOnLocationButton;
    private ThemedButton searchAreaButton;
    private SafeWrappingViewPager locationViewPager;

    /**
     * The last fix from the fused location client. It is sent as the user's position on every
     * pickup search and is used by the center button, and it stays null until a non-null fix
     * arrives.
     */
    private Location lastLocation;

    private AddressPagerAdapter cardAdapter;
    private ViewPager.OnPageChangeListener pageChangeListener;

    /**
     * One slot per pickup location, at the same index as its card in the pager. A slot stays null
     * where the location itself was null, and it is replaced whenever that pin switches between
     * the selected and unselected icons.
     */
    private Marker[] markers;
    /**
     * The marker currently drawn with the selected icon; resetSelectedMarker reads it to restore
     * the plain icon before another pin is selected.
     */
    private Marker selectedMarker;

    /**
     * The smaller screen side in dp, set in onActivate and read by computeMapZoom.
     */
    private float screenDp;
    private boolean showsPickupPins;

    private FusedLocationProviderClient locationClient;
    private ViewGroup headerContainer;

    public static @NonNull PickupType getPickupType(boolean isCashPayment) {
        if (isCashPayment) {
            return PickupType.CASH_PAYMENT;
        } else {
            return PickupType.PRODUCT_PICKUP;
        }
    }

    /**
     * Resolves the string through the application context, so it works without a fragment or
     * activity. pickupType must not be null, because switching on null throws
     * NullPointerException; any non-cash value falls through to the pick-up text.
     */
    public static String getPickupActionText(PickupType pickupType) {
        Context context = WishApplication.getInstance().getApplicationContext();
        switch (pickupType) {
            case CASH_PAYMENT:
                return context.getString(R.string.pay_here);
            case PRODUCT_PICKUP:
            default:
                return context.getString(R.string.pick_up_here);
        }
    }

    /**
     * Goes through runWhenReady so the check receives the host activity; onMapReady calls this as
     * its last step, so a granted permission can use the map at once.
     */
    private void checkInitialPermission() {
        runWhenReady(this::checkLocationPermission);
    }

    /**
     * There are three outcomes. If the permission is already granted, the location is read
     * immediately. If Android says a rationale should be shown, the explanation dialog appears
     * first and its button then makes the request. Otherwise the system request is made directly.
     * Both request paths end in createPermissionCallback, which reads the location on grant or
     * runs a default search on denial.
     */
    @SuppressLint("MissingPermission")
    private void checkLocationPermission(@NonNull WishBluePickupLocationMapActivity activity) {
        if (ContextCompat.checkSelfPermission(getWishActivity(), Manifest.permission.ACCESS_FINE_LOCATION)
                == PackageManager.PERMISSION_GRANTED) {
            fetchCurrentLocation();
        } else if (shouldShowRequestPermissionRationale(Manifest.permission.ACCESS_FINE_LOCATION)) {
            showPermissionExplanation(createPermissionCallback());
        } else {
            requestLocationPermission(createPermissionCallback());
        }
    }

    /**
     * Returning true consumes the click, so the map's default marker handling (centering and info
     * window) does not run; selectMarker moves the camera itself.
     */
    private boolean onMarkerClicked(Marker marker) {
        selectMarker(marker);
        return true;
    }

    /**
     * Rechecks the permission because the grant callback also lands here. getLastLocation can
     * deliver null when the device has no fix, and moveToLocation turns that into a default
     * search.
     */
    @SuppressLint("MissingPermission")
    private void fetchCurrentLocation() {
        if (ContextCompat.checkSelfPermission(getWishActivity(), Manifest.permission.ACCESS_FINE_LOCATION)
                == PackageManager.PERMISSION_GRANTED) {
            if (map != null) {
                map.setMyLocationEnabled(true);
            }
            locationClient.getLastLocation()
                    .addOnSuccessListener(location -> moveToLocation(location));
        } else {
            searchWithoutLocation();
        }
    }

    /**
     * Stores a non-null fix in lastLocation before searching near it, so later pickup searches can
     * send it as the user's position.
     */
    private void moveToLocation(@Nullable Location location) {
        if (location != null) {
            lastLocation = location;
            searchAtLocation(lastLocation.getLatitude(), lastLocation.getLongitude());
        } else {
            searchWithoutLocation();
        }
    }

    // Zoom level derived from the smaller screen dimension in dp.
    private float computeMapZoom() {
        // The zoom is log2(screenDp * 40075 / 10240). For screenDp 360 that is log2(14,427,000 /
        // 10240), about log2(1409), which is roughly 10.46. A wider smallest side gives a higher
        // zoom, and onMapReady's minimum zoom preference of 6 bounds it from below.
        float canvasSize = 10240;
        float worldSize = screenDp * 40075;
        return (float) (Math.log(worldSize / canvasSize) / Math.log(2.0f));
    }

    /**
     * The same callback serves both the explanation-dialog path and the direct-request path in
     * checkLocationPermission.
     */
    private MainPresenter.PopupQueueListener createPermissionCallback() {
        return new MainPresenter.PopupQueueListener() {
            @SuppressLint("MissingPermission")
            @Override
            public void onPermissionGranted() {
                fetchCurrentLocation();
            }

            @Override
            public void onPermissionDenied() {
                searchWithoutLocation();
            }
        };
    }

    /**
     * Used when no device position can be had; the presenter then searches with null coordinates
     * and answers through updateLocation.
     */
    private void searchWithoutLocation() {
        withMainFragment(((WishBluePickupLocationMapActivity activity, WishBluePickupLocationPresenter mainFragment) -> {
            mainFragment.searchDefaultLocations();
        }));
    }

    /**
     * Asks the presenter for a location near the device coordinates; the answer comes back through
     * updateLocation.
     */
    private void searchAtLocation(double lat, double lng) {
        withMainFragment(((WishBluePickupLocationMapActivity activity, WishBluePickupLocationPresenter mainFragment) -> {
            mainFragment.searchNearLocation(lat, lng);
        }));
    }

    /**
     * Logs the no-coordinates impression only when both values are null, and the search runs in
     * every case. cameraShouldOverlay is true when the call comes from updateLocation and false
     * when it comes from the search-area button. It reaches showPickupLocations as
     * shouldUpdateCamera.
     */
    private void searchAtCoordinates(@Nullable Double lat, @Nullable Double lng, boolean cameraShouldOverlay) {
        if (lat == null && lng == null) {
            EventTracker.logEvent(EventTracker.EventName.IMPRESSION_PICKUP_MAP_NO_COORDINATES);
        }
        withMainFragment(((WishBluePickupLocationMapActivity activity, WishBluePickupLocationPresenter mainFragment) -> {
            sendSearchRequest(lat, lng, cameraShouldOverlay, activity, mainFragment);
        }));
    }

    /**
     * Builds one request from three sources. The first is the current visible radius when the map
     * exists, else null. The second is the cart item's product and variation ids; failing that,
     * the activity's getCid and getVid values when getCid is non-null; otherwise two nulls. The
     * third is lastLocation as the user's position. The three activity flags follow in fusion,
     * fusion-express, cash-payment order, and the final argument is always false.
     */
    private void sendSearchRequest(@Nullable Double lat, @Nullable Double lng, boolean cameraShouldOverlay, WishBluePickupLocationMapActivity activity, WishBluePickupLocationPresenter mainFragment) {
        Float distance = null;
        CartItem cartItem = activity.getCartItem();
        if (map != null) {
            VisibleRegion cameraBoundaries =
                    map.getProjection().getVisibleRegion();
            // The radius is in meters; for example, spans of 6000 m and 4000 m give 3000 m.
            distance = getVisibleRadius(cameraBoundaries);
        }
        if (cartItem != null) {
            mainFragment.searchPickupLocations(lat, lng, cartItem.getProductId(), cartItem.getVariationId(),
                    lastLocation != null ? lastLocation.getLatitude() : null,
                    lastLocation != null ? lastLocation.getLongitude() : null,
                    cameraShouldOverlay, distance,
                    activity.isFusion(), activity.isFusionExpress(), activity.isCashPayment(), false);
        } else {
            String serviceProvider = activity.getCid();
            String providerCode = activity.getVid();
            if (serviceProvider != null) {
                mainFragment.searchPickupLocations(lat, lng, serviceProvider, providerCode,
                        lastLocation != null ? lastLocation.getLatitude() : null,
                        lastLocation != null ? lastLocation.getLongitude() : null,
                        cameraShouldOverlay, distance,
                        activity.isFusion(), activity.isFusionExpress(), activity.isCashPayment(), false);
            } else {
                mainFragment.searchPickupLocations(lat, lng, null, null,
                        lastLocation != null ? lastLocation.getLatitude() : null,
                        lastLocation != null ? lastLocation.getLongitude() : null,
                        cameraShouldOverlay, distance,
                        activity.isFusion(), activity.isFusionExpress(), activity.isCashPayment(), false);
            }
        }
    }

    /**
     * Searches around the map's center after the user has panned. A missing map, camera position
     * or target makes it a no-op, and passing false keeps the results from moving the camera away
     * from where the user is looking.
     */
    private void searchAtCameraPosition() {
        if (map == null) {
            return;
        }
        CameraPosition position = map.getCameraPosition();
        if (position == null) {
            return;
        }
        if (position.target == null) {
            return;
        }
        searchAtCoordinates(position.target.latitude, position.target.longitude, false);
    }

    /**
     * A null point is ignored, but map is dereferenced, so this must only run after onMapReady.
     * With animate true the camera glides there (used when selecting a pin); with false it jumps.
     */
    private void moveCamera(LatLng point, boolean animate) {
        if (point == null) {
            return;
        }
        if (animate) {
            map.animateCamera(CameraUpdateFactory.newLatLng(point));
        } else {
            map.moveCamera(CameraUpdateFactory.newLatLng(point));
        }
    }

    /**
     * The tag holds the card index set by addMapMarker, and untagged markers are ignored. Icons
     * are swapped only when a different location is picked. resetSelectedMarker must run before
     * addSelectedMarker, because addSelectedMarker overwrites selectedMarker.
     */
    private void selectMarker(Marker marker) {
        Integer selectedIndex = (Integer) marker.getTag();
        if (selectedIndex == null) {
            return;
        }
        if (selectedMarker == null || selectedIndex != (Integer) selectedMarker.getTag()) {
            resetSelectedMarker();
            addSelectedMarker(marker);
        }
        // The listener is detached while the page is set, so onPageSelected does not call back
        // into selectMarker.
        locationViewPager.removeOnPageChangeListener(pageChangeListener);
        locationViewPager.setCurrentItem(selectedIndex);
        locationViewPager.addOnPageChangeListener(pageChangeListener);
        // Reads from markers rather than from the argument, because addSelectedMarker may have
        // replaced the tapped marker with a new one.
        moveCamera(markers[selectedIndex].getPosition(), true);
    }

    /**
     * Replaces the given marker with a new one at the same position, carrying the selected icon
     * and the same index tag. The new marker is recorded both in markers and as selectedMarker.
     * For example, tapping the pin tagged 3 removes it and stores its replacement in markers[3].
     */
    private void addSelectedMarker(@Nullable Marker marker) {
        Integer markerData = (Integer) marker.getTag();
        if (markerData == null) {
            return;
        }
        LatLng position = marker.getPosition();
        GoogleMap map = this.map;
        MarkerOptions options = new MarkerOptions();
        options.position(position);
        options.icon(BitmapDescriptorFactory.fromResource(R.drawable.pickup_pin_map_selected));
        @NonNull Marker newMarker = map.addMarker(options);
        newMarker.setTag(markerData);
        marker.remove();
        markers[markerData] = selectedMarker = newMarker;
    }

    /**
     * The inverse of addSelectedMarker: it swaps the selected pin for an unselected one at the
     * same place and index. selectedMarker is left pointing at the removed marker until
     * addSelectedMarker overwrites it.
     */
    private void resetSelectedMarker() {
        if (selectedMarker == null) {
            return;
        }
        Integer markerData = (Integer) selectedMarker.getTag();
        if (markerData == null) {
            return;
        }
        LatLng position = selectedMarker.getPosition();
        selectedMarker.remove();
        GoogleMap map = this.map;
        MarkerOptions options = new MarkerOptions();
        options.position(position);
        options.icon(BitmapDescriptorFactory.fromResource(R.drawable.pickup_pin_map_unselected));
        @NonNull Marker newMarker = map.addMarker(options);
        newMarker.setTag(markerData);
        markers[markerData] = newMarker;
    }

    /**
     * There are three cases. With a known fix, the camera jumps there. Without a fix and without
     * permission, the explanation dialog leads to a permission request; a grant reads the last
     * location, asks the main presenter to look it up and moves the camera. With permission but no
     * fix, nothing happens.
     */
    private void onCenterLocationClicked(View view) {
        if (lastLocation != null) {
            LatLng pos = new LatLng(lastLocation.getLatitude(), lastLocation.getLongitude());
            moveCamera(pos, false);
        } else if (ContextCompat.checkSelfPermission(getWishActivity(), Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            MainPresenter.PopupQueueListener listener = new MainPresenter.PopupQueueListener() {
                @SuppressLint("MissingPermission")
                @Override
                public void onPermissionGranted() {
                    if (ContextCompat.checkSelfPermission(getWishActivity(), Manifest.permission.ACCESS_FINE_LOCATION)
                            == PackageManager.PERMISSION_GRANTED) {
                        if (map != null) {
                            map.setMyLocationEnabled(true);
                        }
                        // Unlike fetchCurrentLocation, a null result here is ignored rather than
                        // falling back to a default search.
                        locationClient.getLastLocation().addOnSuccessListener(location -> {
                            if (location != null) {
                                lastLocation = location;
                                withMainFragment(this::lookupLocation);
                                moveCamera(
                                        new LatLng(lastLocation.getLatitude(), lastLocation.getLongitude()),
                                        false
                                );
                            }
                        });
                    }
                }

                private void lookupLocation(@NonNull BaseActivity activity, @NonNull MainPresenter mainPresenter) {
                    mainPresenter.requestLocationLookup(lastLocation.getLatitude(), lastLocation.getLongitude(), false, false, null, null);
                }

                // A denial leaves the map as it is.
                @Override
                public void onPermissionDenied() {
                }
            };
            showPermissionExplanation(listener);
        }
    }

    private void onSearchAreaClicked(View view) {
        searchAtCameraPosition();
    }

    private void showPermissionExplanation(MainPresenter.PopupQueueListener listener) {
        runWhenReady(activity -> {
            showLocationPermissionExplanation(listener, activity);
        });
    }

    /**
     * Builds a single-button dialog that cannot be cancelled and has no close button, so the user
     * can only leave it through the button, whose result requests the permission. With a null
     * listener, no result listener is attached and the button makes no request. The impression is
     * logged each time the dialog is shown.
     */
    private void showLocationPermissionExplanation(MainPresenter.PopupQueueListener listener, WishBluePickupLocationMapActivity activity) {
        ArrayList<ButtonSpec> buttons = new ArrayList<>();
        buttons.add(new ButtonSpec(1, getString(R.string.got_it), R.color.white, R.drawable.main_button_selector, ButtonSpec.ButtonIconType.DRAWABLE, ButtonSpec.ButtonStyle.DEFAULT));
        DialogFactory.Builder<WishBluePickupLocationMapActivity> builder = new DialogFactory.Builder<>();
        builder.setTitle(getString(R.string.location_permission_title));
        builder.setMessage(getString(R.string.center_location_explanation));
        builder.setButtons(buttons);
        builder.setCancelable(false);
        builder.hideXButton();
        DialogFactory<WishBluePickupLocationMapActivity> dialogSpec = builder.build();
        BaseDialogFragment.DialogListener resultListener = listener == null ? null : new BaseDialogFragment.DialogListener() {
            @Override
            public void onResult(BaseDialogFragment dialogFragment, int resultCode, Bundle resultData) {
                requestLocationPermission(listener);
            }

            @Override
            public void onDismissed(BaseDialogFragment dialogFragment) {
            }
        };
        activity.showDialog(dialogSpec, resultListener);
        EventTracker.logEvent(EventTracker.EventName.IMPRESSION_LOCATION_PERMISSIONS_EXPLANATION);
    }

    /**
     * Wraps the caller's listener so every grant or denial is logged before being forwarded; with
     * a null finalListener, only the logging happens. The request goes through the host activity
     * once runWhenReady supplies it.
     */
    private void requestLocationPermission(MainPresenter.PopupQueueListener finalListener) {
        MainPresenter.PopupQueueListener listener = new MainPresenter.PopupQueueListener() {
            @Override
            public void onPermissionGranted() {
                EventTracker.logEvent(EventTracker.EventName.CLICK_LOCATION_PERMISSION_GRANTED);
                if (finalListener != null) {
                    finalListener.onPermissionGranted();
                }
            }

            @Override
            public void onPermissionDenied() {
                EventTracker.logEvent(EventTracker.EventName.CLICK_LOCATION_PERMISSION_DENIED);
                if (finalListener != null) {
                    finalListener.onPermissionDenied();
                }
            }
        };
        this.runWhenReady(activity -> {
            activity.requestPermission(Manifest.permission.ACCESS_FINE_LOCATION, listener);
        });
    }

    // Half of the larger of the visible region's two spans, in meters.
    private float getVisibleRadius(VisibleRegion visibleRegion) {
        LatLng farRight = visibleRegion.farRight;
        LatLng nearLeft = visibleRegion.nearLeft;
        LatLng nearRight = visibleRegion.nearRight;
        LatLng farLeft = visibleRegion.farLeft;

        // Location.distanceBetween writes its result, in meters, into element 0 of the array it is
        // given.
        float[] horizontalDistance = new float[1];
        float[] verticalDistance = new float[1];

        double leftMid = (nearLeft.latitude + farLeft.latitude) / 2.0;
        double rightMid = (nearRight.latitude + farRight.latitude) / 2.0;
        double topMid = (farRight.longitude + nearLeft.longitude) / 2.0;
        double bottomMid = (nearRight.longitude + farLeft.longitude) / 2.0;

        // The first call measures from the left edge (the average of the two left latitudes, at
        // nearLeft's longitude) to the right edge at farRight's longitude. The second measures
        // from farRight's latitude to nearRight's latitude at two averaged longitudes.
        Location.distanceBetween(leftMid, nearLeft.longitude, rightMid, farRight.longitude, verticalDistance);
        Location.distanceBetween(farRight.latitude, topMid, nearRight.latitude, bottomMid, horizontalDistance);

        float largerDistance = Math.max(verticalDistance[0], horizontalDistance[0]);
        return largerDistance / 2.0f;
    }

    /**
     * Ends the flow by packing the activity's cart item, its shipping option id and the chosen
     * location object under the three extra keys. It then sets RESULT_OK and closes the screen.
     * Both card actions end here: an edit comes directly, and a select comes after the details
     * screen answers RESULT_OK.
     */
    private void returnSelectedLocation(WishBluePickupLocationMapActivity activity, WishBluePickupLocation pickupLocation) {
        final CartItem cartItem = activity.getCartItem();
        final String shippingOptionId = activity.getShippingOptionId();

        final Intent intent = new Intent();
        intent.putExtra("ExtraCartItem", cartItem);
        intent.putExtra("ExtraShippingOptionId", shippingOptionId);
        intent.putExtra("ExtraSelectedPickupLocationId", pickupLocation);
        activity.setResult(Activity.RESULT_OK, intent);
        activity.closeScreen();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.wish_blue_pickup_location_map_fragment;
    }

    /**
     * Binds the views and starts loading the map; everything that needs the map waits for
     * onMapReady.
     */
    @Override
    protected void onActivate() {
        WishBluePickupLocationMapActivity activity = getWishActivity();

        // Uses a transparent action bar with no background, so the map shows beneath the status
        // bar area.
        activity.getActionBarManager().applyTheme(new BarTheme() {
            @Override
            public BarTheme.ThemeMode getMode() {
                return BarTheme.ThemeMode.TRANSPARENT;
            }

            @Override
            public BarTheme.BackgroundStyle getBackgroundStyle() {
                return BarTheme.BackgroundStyle.GONE;
            }
        });

        headerContainer = findMainView(R.id.wish_blue_pickup_location_header_container);
        {
            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) headerContainer.getLayoutParams();
            // Pushes the header below the status bar; onMapReady pads the map's top by the same
            // height.
            layoutParams.topMargin += ScreenUtil.getStatusBarHeight();
            headerContainer.setLayoutParams(layoutParams);
        }
        closeMapButton = findMainView(R.id.wish_blue_pickup_location_close_map_button);
        closeMapButton.setOnClickListener(v -> activity.closeScreen());

        centerOnLocationButton = findMainView(R.id.wish_blue_pickup_location_center_on_location_button);

        searchAreaButton = findMainView(R.id.wish_blue_pickup_location_search_area_button);
        searchAreaButton.setOnClickListener(this::onSearchAreaClicked);

        locationViewPager = findMainView(R.id.wish_blue_pickup_location_location_view_pager);

        showsPickupPins = activity.showsPickupPins();

        locationClient = LocationServices.getFusedLocationProviderClient(getWishActivity());

        SupportMapFragment mapFragment = (SupportMapFragment) getChildFragmentManager().findFragmentById(R.id.wish_blue_pickup_location_map);
        mapFragment.getMapAsync(this);
        DisplayMetrics metrics = requireContext().getResources().getDisplayMetrics();
        // For example, 1080 x 2340 px at density 3.0 is 360 x 780 dp, so screenDp is 360, which
        // computeMapZoom turns into a zoom of about 10.46.
        float screenWidthDp = metrics.widthPixels / metrics.density;
        float screenHeightDp = metrics.heightPixels / metrics.density;
        screenDp = Math.min(screenWidthDp, screenHeightDp);
    }

    /**
     * Configures the map and wires the pins and card pager together before starting the permission
     * check. Search results that arrive later therefore find the map, adapter and page listener in
     * place.
     */
    @Override
    public void onMapReady(GoogleMap googleMap) {
        map = googleMap;
        map.setMinZoomPreference(6.0f);
        map.moveCamera(CameraUpdateFactory.zoomTo(computeMapZoom()));
        // The built-in my-location button is off because centerOnLocationButton fills that role;
        // its click listener is set here because its handler moves the map's camera.
        map.getUiSettings().setMyLocationButtonEnabled(false);
        map.getUiSettings().setMapToolbarEnabled(false);
        map.setPadding(0, ScreenUtil.getStatusBarHeight(), 0, 0);
        // The location dot is enabled only if permission already exists; the grant paths enable it
        // later.
        if (ContextCompat.checkSelfPermission(getWishActivity(), Manifest.permission.ACCESS_FINE_LOCATION)
                == PackageManager.PERMISSION_GRANTED) {
            map.setMyLocationEnabled(true);
        }
        MapStyleOptions mapStyleOptions = MapStyleOptions.loadRawResourceStyle(getWishActivity(), R.raw.map_style_options);
        map.setMapStyle(mapStyleOptions);

        map.setOnMarkerClickListener(this::onMarkerClicked);
        centerOnLocationButton.setOnClickListener(this::onCenterLocationClicked);

        cardAdapter = new AddressPagerAdapter();
        locationViewPager.setAdapter(cardAdapter);
        locationViewPager.setPageMargin(getResources().getDimensionPixelOffset(R.dimen.wish_blue_pickup_location_card_horizontal_margin));
        // An edit returns the location at once. A select opens the details screen with the current
        // intent's extras plus the store id, and returns the location only if that screen answers
        // RESULT_OK.
        cardAdapter.setListeners(new AddressPagerAdapter.AddressCardListener() {
            @Override
            public void onEditAddress(@NonNull WishBluePickupLocation location) {
                runWhenReady(activity -> returnLocation(location, activity));
            }

            @Override
            public void onSelectAddress(@NonNull WishBluePickupLocation location, boolean isEditAddress) {
                runWhenReady(activity -> openDetails(location, activity));
            }

            private void openDetails(WishBluePickupLocation location, WishBluePickupLocationMapActivity activity) {
                final Intent intent = new Intent();
                intent.setClass(activity, WishBluePickupLocationDetailsActivity.class);
                intent.putExtras(activity.getIntent());
                intent.putExtra("ExtraStoreId", location.getStoreId());
                activity.startActivityForResult(intent, activity.addActivityResultListener(
                        (baseActivity, requestCode, resultCode, data) -> onDetailsResult(activity, location, baseActivity, requestCode, resultCode, data)));
            }

            private void returnLocation(WishBluePickupLocation location, WishBluePickupLocationMapActivity activity) {
                returnSelectedLocation(activity, location);
            }

            private void onDetailsResult(WishBluePickupLocationMapActivity activity, WishBluePickupLocation location, BaseActivity baseActivity, int requestCode, int resultCode, Intent data) {
                if (resultCode == Activity.RESULT_OK) {
                    returnSelectedLocation(activity, location);
                }
            }
        }, showsPickupPins, getPickupType(getWishActivity().isCashPayment()));

        pageChangeListener = new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Slots for null locations stay null, so swiping to such a card selects no pin.
                if (markers[position] != null) {
                    selectMarker(markers[position]);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        };
        locationViewPager.addOnPageChangeListener(pageChangeListener);

        checkInitialPermission();
    }

    /**
     * Called by the presenter with the answer to a near-location request. Coordinates win when
     * both are present. Otherwise the shipping address's one-line form is geocoded, only the first
     * match is used, and an impression is logged with its coordinates. Both paths move the camera
     * and then search with cameraShouldOverlay true. If neither source yields a point, or
     * geocoding throws IOException (which is reported), no pickup search is made.
     */
    public void updateLocation(@Nullable Double lat, @Nullable Double lng, @Nullable ShippingAddress shippingAddress) {
        if (lat != null && lng != null) {
            moveCamera(new LatLng(lat, lng), false);
            searchAtCoordinates(lat, lng, true);
        } else if (shippingAddress != null) {
            Geocoder geocoder = new Geocoder(getWishActivity());
            try {
                List<Address> geocodeResults = geocoder.getFromLocationName(shippingAddress.getOneLineAddress(), 1);
                if (geocodeResults != null && geocodeResults.size() >= 1) {
                    Address address = geocodeResults.get(0);
                    moveCamera(new LatLng(address.getLatitude(), address.getLongitude()), false);
                    EventTracker.EventName.IMPRESSION_PICKUP_MAP_SHIPPING_ADDRESS.logWithMap(buildCoordinateMap(address.getLatitude(), address.getLongitude()));
                    searchAtCoordinates(address.getLatitude(), address.getLongitude(), true);
                }
            } catch (IOException ex) {
                CrashReporter.instance.reportException(ex);
            }
        }
    }

    /**
     * Both coordinates become decimal strings; for example, 40.5 becomes "40.5".
     */
    private HashMap<String, String> buildCoordinateMap(double latitude, double longitude) {
        HashMap<String, String> coordinateMap = new HashMap<>();
        coordinateMap.put("latitude", Double.toString(latitude));
        coordinateMap.put("longitude", Double.toString(longitude));
        return coordinateMap;
    }

    /**
     * Rebuilds the whole result set. The adapter gets the new list with the page listener
     * detached, markers is resized to the list, and map.clear removes every old pin. Null entries
     * are reported and skipped, leaving their slot null. The camera moves only when
     * shouldUpdateCamera is set: to the given coordinates if both are present, else to
     * lastLocation.
     */
    public void showPickupLocations(@Nullable Double userLat, @Nullable Double userLng, List<WishBluePickupLocation> pickupLocations, boolean shouldUpdateCamera) {
        locationViewPager.removeOnPageChangeListener(pageChangeListener);
        cardAdapter.setAddresses(pickupLocations);
        locationViewPager.addOnPageChangeListener(pageChangeListener);

        markers = new Marker[pickupLocations.size()];
        map.clear();

        for (int i = pickupLocations.size() - 1; i >= 0; i--) {
            WishBluePickupLocation location = pickupLocations.get(i);
            if (location == null) {
                CrashReporter.instance.reportException(new Exception("Pickup location returned at index " + i + " is null"));
                continue;
            }
            LatLng point = new LatLng(location.getLatitude(), location.getLongitude());
            // Index 0 is always the selected pin and current page; for example, with three
            // locations, pins 2 and 1 are added unselected, then pin 0 selected, and the pager
            // shows card 0.
            boolean selected = i == 0;
            Marker marker = addMapMarker(point, i, selected);
            if (selected) {
                selectedMarker = marker;
                locationViewPager.removeOnPageChangeListener(pageChangeListener);
                locationViewPager.setCurrentItem(i);
                locationViewPager.addOnPageChangeListener(pageChangeListener);
            }
            markers[i] = marker;
        }
        if (!shouldUpdateCamera) {
            return;
        }
        if (userLat != null && userLng != null) {
            moveCamera(new LatLng(userLat, userLng), false);
        } else if (lastLocation != null) {
            moveCamera(new LatLng(lastLocation.getLatitude(), lastLocation.getLongitude()), false);
        }
    }

    /**
     * The index tag ties the pin to its card and its markers slot; selectMarker reads it back.
     */
    private Marker addMapMarker(@NonNull LatLng point, int markerIndex, boolean isSelected) {
        GoogleMap googleMap = map;
        MarkerOptions markerOptions = new MarkerOptions();
        markerOptions.position(point);
        markerOptions.icon(BitmapDescriptorFactory.fromResource(isSelected ? R.drawable.pickup_pin_map_selected : R.drawable.pickup_pin_map_unselected));
        Marker marker = googleMap.addMarker(markerOptions);
        marker.setTag(markerIndex);
        return marker;
    }

    /**
     * The adapter exists only after onMapReady, so both image calls do nothing before then.
     */
    @Override
    public void releaseImages() {
        if (cardAdapter != null) {
            cardAdapter.releaseImages();
        }
    }

    @Override
    public void restoreImages() {
        if (cardAdapter != null) {
            cardAdapter.restoreImages();
        }
    }
}
