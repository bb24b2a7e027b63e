/*
 * Binds a frame-layout product tile to its parent binding. The tile holds twenty-three views,
 * among them the price texts, badges, rating, banners, tooltip, edit overlay and video container.
 * mapBindings scans the tree into twenty-four slots, with the root at 0 and each mapped id at 1 to
 * 23. The private constructor passes the twenty-three views to the parent in the parent's own
 * parameter order, keeps the root, and requests a rebind. invalidateAll, hasPendingBindings and
 * executeBindings share one dirty flag. executeBindings only resets that flag, so views are
 * changed elsewhere, not by a rebind.
 */
package com.dorrenia.wish.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorrenia.home.R;

public class ProductTileBinding3 extends ProductFeedTileBinding {

	// Included layouts
	private static final ViewDataBinding.IncludedLayouts sIncludes = null;
	/**
	 * Twenty-three ids in slots 1 to 23. Adding a view means giving it the next slot and raising
	 * the count passed to mapBindings.
	 */
	private static final SparseIntArray sViewsWithIds;
	static {
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.tile_product_view, 1);
		sViewsWithIds.put(R.id.video_container, 2);
		// This image id comes from another library's R class. If no view in the tile carries it,
		// slot 3 stays null and the parent's image field is null.
		sViewsWithIds.put(com.stripe.android.R.id.image, 3);
		sViewsWithIds.put(R.id.price_layout, 4);
		sViewsWithIds.put(R.id.price_container, 5);
		sViewsWithIds.put(R.id.price_sub_text, 6);
		sViewsWithIds.put(R.id.price_main_text, 7);
		sViewsWithIds.put(R.id.badge_list, 8);
		sViewsWithIds.put(R.id.num_purchased_text, 9);
		sViewsWithIds.put(R.id.rating, 10);
		sViewsWithIds.put(R.id.new_wishlist_item_badge, 11);
		sViewsWithIds.put(R.id.view_button, 12);
		sViewsWithIds.put(R.id.discount_banner_text, 13);
		sViewsWithIds.put(R.id.product_boost_banner, 14);
		sViewsWithIds.put(R.id.brand_logo_image, 15);
		sViewsWithIds.put(R.id.urgency_banner_text, 16);
		sViewsWithIds.put(R.id.tooltip_tip, 17);
		sViewsWithIds.put(R.id.tooltip_text, 18);
		sViewsWithIds.put(R.id.arrow_background, 19);
		sViewsWithIds.put(R.id.arrow, 20);
		sViewsWithIds.put(R.id.border, 21);
		sViewsWithIds.put(R.id.edit_overlay, 22);
		sViewsWithIds.put(R.id.edit_checkbox, 23);
	}
	// views
	private final FrameLayout mRoot;
	private long mDirtyFlags = -1;

	public ProductTileBinding3(final DataBindingComponent bindingComponent, final View root) {
		this(bindingComponent, root,
				ViewDataBinding.mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
	}
	private ProductTileBinding3(final DataBindingComponent bindingComponent, final View root,
										  final Object[] bindings) {
		// Parameters run in the parent's order, not slot order. For example, the arrow (slot 20)
		// and its background (slot 19) come first, the badge list (slot 8) third, and the view
		// button (slot 12) last. Each cast must match the layout's view type or it throws.
		super(bindingComponent, root, 0
				, (android.widget.ImageView) bindings[20]
				, (android.widget.ImageView) bindings[19]
				, (android.widget.LinearLayout) bindings[8]
				, (android.widget.LinearLayout) bindings[21]
				, (com.dorrenia.wish.ui.image.NetworkImageView) bindings[15]
				, (com.dorrenia.wish.ui.text.ThemedTextView) bindings[13]
				, (android.widget.CheckBox) bindings[23]
				, (android.widget.FrameLayout) bindings[22]
				, (com.dorrenia.wish.ui.image.NetworkImageView) bindings[3]
				, (com.dorrenia.wish.ui.text.ThemedTextView) bindings[11]
				, (com.dorrenia.wish.ui.text.ThemedTextView) bindings[9]
				, (android.widget.LinearLayout) bindings[5]
				, (android.widget.LinearLayout) bindings[4]
				, (com.dorrenia.wish.ui.text.ThemedTextView) bindings[7]
				, (com.dorrenia.wish.ui.text.ThemedTextView) bindings[6]
				, (com.dorrenia.wish.ui.text.ThemedTextView) bindings[14]
				, (com.dorrenia.wish.ui.starrating.FeedTileStarRatingView) bindings[10]
				, (android.widget.RelativeLayout) bindings[1]
				, (com.dorrenia.wish.ui.text.ThemedTextView) bindings[18]
				, (com.dorrenia.wish.ui.image.AutoReleasableImageView) bindings[17]
				, (com.dorrenia.wish.ui.text.ThemedTextView) bindings[16]
				, (android.widget.FrameLayout) bindings[2]
				, (com.dorrenia.wish.ui.text.ThemedTextView) bindings[12]
			);
		// Slot 0 is the root frame layout.
		this.mRoot = (FrameLayout) bindings[0];
		this.mRoot.setTag(null);
		setRootTag(root);
		// The first pass is queued only after every parent field is set.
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
			// True from construction until executeBindings next runs.
			if (mDirtyFlags != 0) {
				return true;
			}
		}
		return false;
	}

	@Override
	public void invalidateAll() {
		synchronized(this) {
			mDirtyFlags = 1;
		}
		requestRebind();
	}

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // Every variable id is answered with true, and nothing is stored.
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Never called, since the parent was given 0 observable fields.
    return false;
  }
}
