/*
 * Binds a product tile layout, rooted at a ConstraintLayout, to sixteen child views of the
 * superclass. These are a video container, the image, price texts, a badge list, a purchase count,
 * rating views, banners, a brand logo, and a tooltip with its arrow. mapBindings fills 17 slots:
 * slot 0 for the root and slots 1 to 16 from the id table. The private constructor passes the
 * sixteen children in the superclass's order, then keeps the root itself. There are no variables,
 * so a rebind only clears the dirty flag.
 */
package com.dorrenia.wish.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorrenia.home.R;

public class ProductTileBinding4 extends ProductFeedTileRedesignBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * The image id is taken from another package's R class; the other fifteen ids come from the
     * app's R.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.video_container, 1);
        sViewsWithIds.put(com.stripe.android.R.id.image, 2);
        sViewsWithIds.put(R.id.price_main_text, 3);
        sViewsWithIds.put(R.id.price_sub_text, 4);
        sViewsWithIds.put(R.id.badge_list, 5);
        sViewsWithIds.put(R.id.num_purchased_text, 6);
        sViewsWithIds.put(R.id.rating_text, 7);
        sViewsWithIds.put(R.id.rating, 8);
        sViewsWithIds.put(R.id.discount_banner_text, 9);
        sViewsWithIds.put(R.id.product_boost_banner, 10);
        sViewsWithIds.put(R.id.brand_logo_image, 11);
        sViewsWithIds.put(R.id.urgency_banner_text, 12);
        sViewsWithIds.put(R.id.tooltip_tip, 13);
        sViewsWithIds.put(R.id.tooltip_text, 14);
        sViewsWithIds.put(R.id.arrow_background, 15);
        sViewsWithIds.put(R.id.arrow, 16);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    private long mDirtyFlags = -1L;

    public ProductTileBinding4(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 17 slots cover the root plus ids 1 through 16. A smaller count would put bindings[16]
        // out of range.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private ProductTileBinding4(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Order differs from the id table. The arrow (slot 16) comes first, then arrow_background
        // (15), badge_list (5) and brand_logo_image (11), and the video container (slot 1) is
        // passed last. Slots 11 and 2 are both NetworkImageView, so swapping them would compile
        // but cross the logo and product image.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.LinearLayout) bindings[5]
            , (com.dorrenia.wish.ui.image.NetworkImageView) bindings[11]
            , (com.dorrenia.wish.ui.text.ThemedTextView) bindings[9]
            , (com.dorrenia.wish.ui.image.NetworkImageView) bindings[2]
            , (com.dorrenia.wish.ui.text.ThemedTextView) bindings[6]
            , (com.dorrenia.wish.ui.text.ThemedTextView) bindings[3]
            , (com.dorrenia.wish.ui.text.ThemedTextView) bindings[4]
            , (com.dorrenia.wish.ui.text.ThemedTextView) bindings[10]
            , (com.dorrenia.wish.ui.starrating.FeedTileStarRatingView) bindings[8]
            , (com.dorrenia.wish.ui.text.ThemedTextView) bindings[7]
            , (com.dorrenia.wish.ui.text.ThemedTextView) bindings[14]
            , (com.dorrenia.wish.ui.image.AutoReleasableImageView) bindings[13]
            , (com.dorrenia.wish.ui.text.ThemedTextView) bindings[12]
            , (android.widget.FrameLayout) bindings[1]
            );
        // The root is held here, not in the superclass, and its tag is cleared before setRootTag
        // attaches this binding.
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        // Marks the binding dirty with 1, then requestRebind asks the framework to schedule
        // executeBindings.
        synchronized(this) {
                mDirtyFlags = 1;
        }
        requestRebind();
    }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are tracked, so false is returned for every change.
    return false;
  }
}
