/*
 * Shows one product in a grid cell: its image, its price or a free label, and a claim button. Taps
 * are forwarded to an ItemClickListener. The views are inflated and looked up once, from the
 * constructor. setProduct fills them and wires the click handlers. The image lifecycle calls pass
 * straight to the network image, so a recycling list can release, clear and restore bitmaps.
 */
package com.dorrenia.wish.activity.signup.mysterybox;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.dorrenia.home.R;
import com.dorrenia.wish.application.WishApplication;
import com.dorrenia.wish.http.ImagePrefetcher;
import com.dorrenia.wish.model.AuctionPrice;
import com.dorrenia.wish.data.model.Product;
import com.dorrenia.wish.ui.button.ThemedButton;
import com.dorrenia.wish.ui.image.ImageLifecycle;
import com.dorrenia.wish.ui.image.NetworkImageView;
import com.dorrenia.wish.ui.text.ThemedTextView;
import com.dorrenia.wish.ui.view.ViewLifecycleCallbacks;
import com.dorrenia.wish.util2.PriceFormatter;

public class FreeGiftGridCellView extends RelativeLayout implements ImageLifecycle, ViewLifecycleCallbacks {

    /**
     * Image taps come from the whole cell container, and claim taps come from the button only.
     */
    public interface ItemClickListener {
        void onImageClicked(Product product);

        void onClaimClicked(Product product);
    }

    private ItemClickListener itemClickListener;

    private FrameLayout container;
    private NetworkImageView image;
    private ThemedTextView price;
    private ThemedButton claimButton;

    public FreeGiftGridCellView(Context context) {
        super(context);
        initViews();
    }

    /**
     * Inflates with this view as the parent, so the layout is attached to the cell itself. The
     * found children back every other method, so this must run before any of them; the constructor
     * does that.
     */
    public void initViews() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.free_gift_redesign_grid_cell_view, this);

        container = view.findViewById(R.id.free_gift_redesign_grid_cell_view_container);

        image = view.findViewById(R.id.free_gift_redesign_grid_cell_view_image);
        // White is shown in the image area until the network image arrives.
        image.setPlaceholderColor(WishApplication.getInstance().getResources().getColor(R.color.white));

        price = view.findViewById(R.id.free_gift_redesign_grid_cell_view_price);

        claimButton = view.findViewById(R.id.free_gift_redesign_grid_cell_view_claim_button);
        claimButton.setText(R.string.claim_gift);
    }

    @Override
    public void releaseImages() {
        image.releaseImages();
    }

    @Override
    public void onRecycled() {
        // Besides freeing the bitmap, a recycled cell also drops its image reference. That way a
        // reused cell does not show the previous product before setProduct runs again, unlike
        // releaseImages, which keeps it for restoreImages.
        image.releaseImages();
        image.setImage(null);
    }

    @Override
    public void restoreImages() {
        image.restoreImages();
    }

    public void setImagePrefetcher(ImagePrefetcher imagePrefetcher) {
        image.setImagePrefetcher(imagePrefetcher);
    }

    /**
     * The argument is a dimension resource id, not pixels. It is resolved once for both width and
     * height, which gives a square image.
     */
    public void setImageSize(int size) {
        ViewGroup.LayoutParams params = image.getLayoutParams();
        params.width = getResources().getDimensionPixelOffset(size);
        params.height = getResources().getDimensionPixelOffset(size);
        image.setLayoutParams(params);
    }

    public void setItemClickListener(ItemClickListener listener) {
        itemClickListener = listener;
    }

    public void setProduct(Product product) {
        setPrices(product);
        image.setImage(product.getImage());

        // The listener must be set before setProduct. Set afterwards, it gets no handlers for this
        // product until setProduct is called again.
        if (itemClickListener != null) {
            // Each lambda captures this call's product, so a tap reports the product bound last,
            // not the one from when the cell was created.
            container.setOnClickListener(v -> imageClicked(product, v));
            claimButton.setOnClickListener(v -> claimClicked(product, v));
        }
    }

    private void imageClicked(Product product, View v) {
        itemClickListener.onImageClicked(product);
    }

    private void claimClicked(Product product, View v) {
        itemClickListener.onClaimClicked(product);
    }

    // A zero price is shown as the "free" label
    private void setPrices(Product product) {
        // The shown price is the product's commerce value passed through getLocalizedPrice.
        AuctionPrice costPrice = product.getLocalizedPrice(product.getCommerceValue());
        // The cost is compared against a zero AuctionPrice, and the free label string is the text
        // used in that case.
        price.setText(PriceFormatter.formatPrice(costPrice, new AuctionPrice(0.0), getResources().getString(R.string.free)));
    }

}
