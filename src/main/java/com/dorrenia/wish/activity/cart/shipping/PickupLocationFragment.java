package com.dorrenia.wish.activity.cart.shipping;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;

import com.dorrenia.home.R;
import com.dorrenia.wish.logging.CrashReporter;
import com.dorrenia.wish.auth.BaseActivity;
import com.dorrenia.wish.auth.BaseBindingFragment;
import com.dorrenia.wish.auth.MainPresenter;
import com.dorrenia.wish.data.model.ShippingAddress;
import com.dorrenia.wish.model.WishBluePickupLocation;
import com.dorrenia.wish.databinding.ExpandedDetailsBinding;
import com.dorrenia.wish.util.ViewUtils;
import com.dorrenia.wish.util2.AddressFormatter;
import com.dorrenia.wish.util2.IntentUtils;

public class PickupLocationFragment
        extends BaseBindingFragment<WishBluePickupLocationDetailsActivity, ExpandedDetailsBinding> {

    /**
     * Set in onBindingCreated. bindLocation reads it without a null check, so the presenter must
     * deliver the location only after the binding exists.
     */
    private ExpandedDetailsBinding binding;

    private void showMapsInstallError(BaseActivity activity, MainPresenter presenter) {
        // Only the presenter is used here, to show a popup asking the user to install the maps
        // app.
        presenter.showErrorPopup(getString(R.string.please_install_google_maps));
    }

    private void dialPhone(@NonNull Intent intent,
                           @SuppressWarnings("unused") View v) {
        startActivity(intent);
    }

    private void launchMapsNavigation(@NonNull Intent intent,
                                      @SuppressWarnings("unused") View v) {
        // The intent is pinned to the maps package, so startActivity throws
        // ActivityNotFoundException when that app is not installed. The user then sees an error
        // popup and the screen does not crash.
        try {
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            withMainFragment(this::showMapsInstallError);
        }
    }

    private void selectPickupLocation(@NonNull WishBluePickupLocation location,
                                      @SuppressWarnings("unused") View v) {
        withMainFragment((activity, fragment) -> {
            Intent intent = new Intent();
            // Copies the extras the activity was started with into the result. The caller gets its
            // own extras back, plus the chosen location under "ExtraSelectedPickupLocationId".
            intent.putExtras(activity.getIntent());
            IntentUtils.putParcelable(intent, "ExtraSelectedPickupLocationId",
                    location);
            activity.setResult(Activity.RESULT_OK, intent);
            activity.finish();
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.wish_blue_pickup_location_details_fragment;
    }

    @Override
    protected void onBindingCreated(ExpandedDetailsBinding binding) {
        this.binding = binding;
        WishBluePickupLocationDetailsActivity activity = getWishActivity();
        String locationId = activity.getStoreId();
        // Without a store id there is nothing to load, so the problem is reported and the screen
        // closes before the presenter is asked.
        if (locationId == null) {
            CrashReporter.instance.reportException(
                    new Exception("Access to store detail page with no store id provided"));
            activity.finish();
            return;
        }
        // The loaded location comes back through PickupLocationPresenter into bindLocation.
        withMainFragment((WishBluePickupLocationDetailsActivity wishActivity, PickupLocationPresenter presenter) -> presenter.loadLocation(locationId));
    }

    @Override
    public void releaseImages() {
        // Guards against image calls that arrive before onBindingCreated has stored the binding.
        if (binding != null && binding.image != null) {
            binding.image.pause();
        }
    }

    @Override
    public void restoreImages() {
        if (binding != null && binding.image != null) {
            binding.image.resume();
        }
    }

    public void bindLocation(WishBluePickupLocation location) {
        binding.root.setVisibility(View.VISIBLE);
        binding.image.setImageUrl(location.getStoreImageUrl());
        binding.footerText.setText(location.getStoreName());
        String name = location.getStoreOwnerName();
        // The owner-name title, its divider and its subtitle are shown or hidden together,
        // depending only on whether the name is empty.
        if (!TextUtils.isEmpty(name)) {
            ViewUtils.setTextOrHide(binding.titleText, name);
            binding.topDivider.setVisibility(View.VISIBLE);
            binding.subtitleText.setVisibility(View.VISIBLE);
            binding.titleText.setVisibility(View.VISIBLE);
        } else {
            binding.topDivider.setVisibility(View.GONE);
            binding.subtitleText.setVisibility(View.GONE);
            binding.titleText.setVisibility(View.GONE);
        }
        ViewUtils.setTextOrHide(binding.reviewText, location.getStoreDescription());
        // Regular hours appear only when both days and times are present. For example, days set
        // with empty times hides all three views.
        if (TextUtils.isEmpty(location.getStoreHoursRegularDays()) ||
                TextUtils.isEmpty(location.getStoreHoursRegularTimes())) {
            binding.oldPriceText.setVisibility(View.GONE);
            binding.detailText.setVisibility(View.GONE);
            binding.priceText.setVisibility(View.GONE);
        } else {
            binding.oldPriceText.setVisibility(View.VISIBLE);
            binding.detailText.setVisibility(View.VISIBLE);
            binding.priceText.setVisibility(View.VISIBLE);
            binding.oldPriceText.setText(R.string.hours);
            binding.detailText.setText(location.getStoreHoursRegularDays());
            binding.priceText.setText(location.getStoreHoursRegularTimes());
        }
        // Special hours follow the same rule, both values or nothing, using their own three views.
        if (TextUtils.isEmpty(location.getStoreHoursSpecialDays()) ||
                TextUtils.isEmpty(location.getStoreHoursSpecialTimes())) {
            binding.ratingText.setVisibility(View.GONE);
            binding.badgeText.setVisibility(View.GONE);
            binding.shippingText.setVisibility(View.GONE);
        } else {
            binding.ratingText.setVisibility(View.VISIBLE);
            binding.badgeText.setVisibility(View.VISIBLE);
            binding.shippingText.setVisibility(View.VISIBLE);
            binding.badgeText.setText(location.getStoreHoursSpecialDays());
            binding.shippingText.setText(location.getStoreHoursSpecialTimes());
        }
        // Asks the hours block to measure again after the visibility of its children changed
        // above.
        binding.priceLayout.requestLayout();
        ShippingAddress address = location.getAddress();
        String address2 = address.getAddress2();
        // The second address line is blanked when it is empty or holds the text "null" in any
        // letter case, so that word never shows in the formatted address.
        if (TextUtils.isEmpty(address2) || "null".equalsIgnoreCase(address2)) {
            address2 = "";
        }
        // The format arguments are passed in this order: city and state, street, second line, zip
        // code.
        ViewUtils.setTextOrHide(binding.footerSubtext, getContext().getString(
                R.string.address_format_store,
                AddressFormatter.formatCityState(address.getCity(), address.getState()),
                address.getStreetAddress(),
                address2,
                address.getZipCode()
        ));
        binding.colorText.setVisibility(TextUtils.isEmpty(location.getStoreDistance()) ?
                View.GONE : View.VISIBLE);
        binding.colorText.setText(location.getStoreDistance());
        String phone = address.getPhoneNumber();
        if (!TextUtils.isEmpty(phone)) {
            binding.bottomDivider.setVisibility(View.VISIBLE);
            binding.valueText.setVisibility(View.VISIBLE);
            binding.label.setVisibility(View.VISIBLE);
            binding.valueText.setText(R.string.contact);
            ViewUtils.setTextOrHide(binding.label, phone);
            final Intent phoneIntent = new Intent(Intent.ACTION_DIAL);
            // The number is trimmed before it goes into the tel: URI. ACTION_DIAL opens the dialer
            // with the number filled in and does not place the call.
            phoneIntent.setData(Uri.parse("tel:" + phone.trim()));
            binding.label.setOnClickListener(v -> dialPhone(phoneIntent, v));
        } else {
            binding.bottomDivider.setVisibility(View.GONE);
            binding.valueText.setVisibility(View.GONE);
            binding.label.setVisibility(View.GONE);
        }
        // The navigation link appears only after purchase. The address in display form becomes the
        // destination query, and the maps package is set so only that app receives the intent.
        if (getWishActivity().isPostPurchase()) {
            binding.sizeText.setVisibility(View.VISIBLE);
            Intent intent = new Intent(Intent.ACTION_VIEW
                    , Uri.parse("google.navigation:q=" + address.toDisplayString(false)));
            intent.setPackage("com.google.android.apps.maps");
            binding.sizeText.setOnClickListener(v -> launchMapsNavigation(intent, v));
        } else {
            binding.sizeText.setVisibility(View.GONE);
        }
        // The select button and its divider appear only when the activity allows selection.
        // Tapping the button returns this location through selectPickupLocation.
        if (getWishActivity().isSelectionEnabled()) {
            binding.actionButton.setVisibility(View.VISIBLE);
            binding.divider.setVisibility(View.VISIBLE);
            binding.actionButton.setOnClickListener(v -> selectPickupLocation(location, v));
        } else {
            binding.actionButton.setVisibility(View.GONE);
            binding.divider.setVisibility(View.GONE);
        }
        // The label is set even when the button is hidden. It is derived from the activity's
        // cash-payment flag through getPickupType and getPickupActionText.
        binding.actionButton.setText(
                WishBluePickupLocationMapFragment.getPickupActionText(
                        WishBluePickupLocationMapFragment.getPickupType(
                                getWishActivity().isCashPayment())));
    }
}
