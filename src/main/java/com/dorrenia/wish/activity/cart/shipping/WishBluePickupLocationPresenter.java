/*
 * Runs the two network lookups behind the pickup map and feeds their results to
 * WishBluePickupLocationMapFragment. searchNearLocation fetches a BlueMap for the device position
 * and passes it to the fragment's updateLocation, which in turn calls searchPickupLocations. That
 * request's list then goes to showPickupLocations. Both failure paths hide the progress indicator
 * and show the error message. The service registry is created in initServices, and
 * onDestroyCleanup cancels through it.
 */
package com.dorrenia.wish.activity.cart.shipping;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dorrenia.wish.api.service.ServiceRegistry;
import com.dorrenia.wish.api.service.commerce.GetNearbyLocations;
import com.dorrenia.wish.api.model.BlueMap;
import com.dorrenia.wish.api.service.commerce.BlueMapService;
import com.dorrenia.wish.auth.MainPresenter;
import com.dorrenia.wish.model.WishBluePickupLocation;

import java.util.List;

public class WishBluePickupLocationPresenter extends MainPresenter<WishBluePickupLocationMapActivity> {

    /**
     * Created in initServices, so neither search may run before that.
     */
    private ServiceRegistry serviceManager;

    @Override
    protected void initServices() {
        super.initServices();
        serviceManager = new ServiceRegistry();
    }

    /**
     * The three flags take the activity's fusion, fusion-express and cash-payment values in that
     * order.
     */
    public void searchPickupLocations(
            @Nullable Double lat,
            @Nullable Double lng,
            @Nullable String serviceProvider,
            @Nullable String serviceProviderCode,
            @Nullable Double userLat,
            @Nullable Double userLng,
            final boolean shouldUpdateCamera,
            @Nullable Float distance,
            boolean isCashPayment,
            boolean isCashPayment2on2,
            boolean isCashPayment2on2Like,
            boolean bins) {
        // Forwards the page's inputs to GetNearbyLocations with fixed extra arguments;
        // shouldUpdateCamera is captured in the success lambda and handed back to the page
        // unchanged.
        resetCartSession();
        GetNearbyLocations getPickupLocationService = serviceManager.getService(GetNearbyLocations.class);
        getPickupLocationService.getNearbyLocations(lat, lng, serviceProvider, serviceProviderCode, distance, userLat, userLng, null, isCashPayment, isCashPayment2on2, isCashPayment2on2Like, bins, false, true, false,
                (pickupLocations, pickupLocationId) -> deliverPickupLocations(lat, lng, shouldUpdateCamera, pickupLocations, pickupLocationId),
                this::onPickupLocationsError);
    }

    /**
     * Reaches the page through withMainContent; the progress indicator is hidden before the pins
     * are redrawn.
     */
    private void deliverPickupLocations(@Nullable Double lat, @Nullable Double lng, boolean shouldUpdateCamera, @Nullable List<WishBluePickupLocation> pickupLocations, @Nullable String pickupLocationId) {
        withMainContent((WishBluePickupLocationMapActivity activity, WishBluePickupLocationMapFragment page) -> displayPickupLocations(lat, lng, pickupLocations, shouldUpdateCamera, activity, page));
    }

    private void onPickupLocationsError(@NonNull String message) {
        hideProgress();
        showErrorPopup(message);
    }

    /**
     * With null coordinates, the BlueMap request carries no device position.
     */
    public void searchDefaultLocations() {
        searchNearLocation(null, null);
    }

    private void displayPickupLocations(@Nullable Double lat, @Nullable Double lng, @Nullable List<WishBluePickupLocation> pickupLocations, boolean shouldUpdateCamera, WishBluePickupLocationMapActivity activity, WishBluePickupLocationMapFragment page) {
        hideProgress();
        page.showPickupLocations(lat, lng, pickupLocations, shouldUpdateCamera);
    }

    @Override
    protected void onDestroyCleanup() {
        super.onDestroyCleanup();
        serviceManager.cancelAll();
    }

    /**
     * The result reaches updateLocation through the fragment found under the tag
     * FragmentTagMainContent.
     */
    public void searchNearLocation(@Nullable Double userLat, @Nullable Double userLng) {
        resetCartSession();
        BlueMapService service = serviceManager.getService(BlueMapService.class);
        service.fetchBlueMap(userLat, userLng, this::requestAddressLocation, this::onAddressLocationError);
    }

    private void requestAddressLocation(@NonNull BlueMap location) {
        withMainContentTag((WishBluePickupLocationMapActivity activity, WishBluePickupLocationMapFragment page) -> displayAddressLocation(location, activity, page), "FragmentTagMainContent");
    }

    private void onAddressLocationError(@NonNull String message) {
        hideProgress();
        showErrorPopup(message);
    }

    /**
     * Passes the BlueMap's coordinates and shipping address; updateLocation prefers the
     * coordinates and falls back to geocoding the address.
     */
    private void displayAddressLocation(@NonNull BlueMap location, WishBluePickupLocationMapActivity activity, WishBluePickupLocationMapFragment page) {
        hideProgress();
        page.updateLocation(location.getLatitude(), location.getLongitude(), location.getShippingAddress());
    }
}
