/*
 * Supplies the card pages of a ViewPager, one for each pickup location in the list given to
 * setAddresses. instantiateItem inflates a card into the container and fills it through bindView.
 * It then tags the card's root view with its location and records the binding in boundViews.
 * destroyItem and getItemPosition read that tag back, to find the binding or the location's
 * current index. releaseImages and restoreImages walk boundViews to pause and resume each live
 * card's image. setListeners should run before cards are bound and tapped, because binding reads
 * showEditButton and editHandler and the click handlers call the stored listener.
 */
package com.dorrenia.wish.activity.cart.shipping;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.PagerAdapter;

import com.dorrenia.wish.model.ImageSource;
import com.dorrenia.wish.model.WishBluePickupLocation;
import com.dorrenia.wish.databinding.WishBluePickupLocationCardViewBinding;
import com.dorrenia.wish.ui.image.ImageLifecycle;
import com.dorrenia.wish.util.ViewUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AddressPagerAdapter extends PagerAdapter
        implements ImageLifecycle {

    /**
     * Callback supplied by the host. It receives the location of the tapped card, and on selection
     * it also receives the showEditButton flag set through setListeners.
     */
    public interface AddressCardListener {
        void onEditAddress(WishBluePickupLocation rawAddress);
        void onSelectAddress(WishBluePickupLocation rawAddress, boolean showEditButton);
    }

    /**
     * Replaced by a private copy in setAddresses, so later changes to the caller's list do not
     * shift page positions until setAddresses is called again.
     */
    private List<WishBluePickupLocation> addresses = new ArrayList<>();
    /**
     * Holds the binding of every location whose card is currently instantiated: entries are added
     * in instantiateItem and removed in destroyItem. Lookups go through the location's equals and
     * hashCode, so two equal locations share one entry and the later put replaces the earlier
     * binding.
     */
    private Map<WishBluePickupLocation, WishBluePickupLocationCardViewBinding> boundViews
            = new HashMap<>();
    private AddressCardListener listener;
    private boolean showEditButton;
    private WishBluePickupLocationMapFragment.PickupType editHandler;

    AddressPagerAdapter() {

    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
        // instantiateItem returns the card's root view itself as the page key, so comparing
        // identities is enough.
        return view == o;
    }

    @Nullable
    private WishBluePickupLocation getAddressAt(int position) {
        return addresses.get(position);
    }

    private void onEditClicked(WishBluePickupLocation address, View v) {
        listener.onEditAddress(address);
    }

    private void onSelectClicked(WishBluePickupLocation address, View v) {
        listener.onSelectAddress(address, showEditButton);
    }

    private void bindView(WishBluePickupLocationCardViewBinding binding,
                          final WishBluePickupLocation rawAddress) {
        if (binding == null || rawAddress == null) {
            return;
        }
        binding.productImage.setImage(new ImageSource(rawAddress.getStoreImageUrl()));
        binding.shippingText.setText(rawAddress.getStoreName());
        binding.originalPriceText.setText(rawAddress.getStoreDistance());
        ViewUtils.setTextOrHide(binding.badgeText, rawAddress.getAddress().getCity());
        binding.priceText.setText(rawAddress.getStoreHoursSummary());
        // The edit label is computed from editHandler when the card binds, so cards bound before a
        // later setListeners call keep their old label and visibility.
        if (showEditButton) {
            binding.secondaryButton.setText(WishBluePickupLocationMapFragment.getPickupActionText(editHandler));
            binding.secondaryButton.setVisibility(View.VISIBLE);
            binding.secondaryButton.setOnClickListener(v -> onEditClicked(rawAddress, v));
        } else {
            binding.secondaryButton.setVisibility(View.GONE);
        }
        // INVISIBLE rather than GONE keeps the title's space in the layout whether or not curbside
        // pickup is active.
        binding.titleText.setVisibility(rawAddress.isCurbsidePickupActive() ? View.VISIBLE : View.INVISIBLE);
        binding.primaryButton.setOnClickListener(v -> onSelectClicked(rawAddress, v));
    }

    @Override
    public void releaseImages() {
        // Reaches only the cards still in boundViews, meaning those instantiated and not yet
        // destroyed.
        for (WishBluePickupLocationCardViewBinding binding : boundViews.values()) {
            binding.productImage.pause();
        }
    }

    public void setListeners(AddressCardListener listener, boolean showEditButton,
                             WishBluePickupLocationMapFragment.PickupType editHandler) {
        this.listener = listener;
        this.showEditButton = showEditButton;
        this.editHandler = editHandler;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        View viewToDestroy = (View) object;
        // The tag set in instantiateItem tells which boundViews entry belongs to this view.
        WishBluePickupLocation ad = (WishBluePickupLocation) viewToDestroy.getTag();
        WishBluePickupLocationCardViewBinding binding = boundViews.get(ad);
        if (binding != null) {
            // The image is paused before the entry is dropped, because releaseImages and
            // restoreImages can no longer reach the card once it leaves the map.
            binding.productImage.pause();
            boundViews.remove(ad);
        }
        container.removeView(viewToDestroy);
    }

    @Override
    public int getCount() {
        return addresses.size();
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        View objectView = (View) object;
        WishBluePickupLocation objectViewAd = (WishBluePickupLocation) objectView.getTag();
        int index = addresses.indexOf(objectViewAd);
        // POSITION_NONE makes the pager destroy a page whose location has left the list. Any other
        // page moves to its new index. For example, a location that was third and is now first
        // returns 0.
        return (index == -1 ? PagerAdapter.POSITION_NONE : index);
    }

    public void setAddresses(@NonNull List<WishBluePickupLocation> addresses) {
        this.addresses = new ArrayList<>(addresses);
        // Makes the pager call getItemPosition again for each live page against the new list.
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // attachToParent is true, so the card is added to the container here, as PagerAdapter
        // expects of instantiateItem; destroyItem removes it again.
        WishBluePickupLocationCardViewBinding binding = WishBluePickupLocationCardViewBinding.inflate(
                LayoutInflater.from(container.getContext()),
                container,
                true);
        WishBluePickupLocation rawAddress = getAddressAt(position);
        bindView(binding, rawAddress);
        // The entry and the tag are set even when bindView returned early on a null location or
        // binding.
        boundViews.put(rawAddress, binding);
        View root = binding.getRoot();
        root.setTag(rawAddress);
        return root;
    }

    @Override
    public void restoreImages() {
        for (WishBluePickupLocationCardViewBinding binding : boundViews.values()) {
            binding.productImage.resume();
        }
    }
}
