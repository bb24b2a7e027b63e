/*
 * Binds a linear-layout popup to its parent binding: two email texts, a forward text box and two
 * buttons. mapBindings fills six slots, with the root at slot 0 and the five ids at 1 to 5. The
 * private constructor hands them to the parent in the parent's own parameter order, stores the
 * root, and marks the binding dirty. The three overridden lifecycle methods share one dirty flag.
 * executeBindings resets that flag and updates no view.
 */
package com.dorrenia.wish.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorrenia.home.R;

public class GiftCardPopupBinding2 extends GiftCardPopupViewBinding {

	// Included layouts
	private static final ViewDataBinding.IncludedLayouts sIncludes = null;
	/**
	 * Slot numbers here must match the indices read in the private constructor. Renumbering one
	 * side alone would cast the wrong view.
	 */
	private static final SparseIntArray sViewsWithIds;
	static {
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.gift_card_popup_view_sender_email, 1);
		sViewsWithIds.put(R.id.gift_card_popup_view_recipient_email, 2);
		sViewsWithIds.put(R.id.gift_card_popup_view_forward_text_box, 3);
		sViewsWithIds.put(R.id.gift_card_popup_view_continue_shopping_button, 4);
		sViewsWithIds.put(R.id.gift_card_popup_view_order_details_button, 5);
	}
	// views
	private final LinearLayout mRoot;
	private long mDirtyFlags = -1;

	public GiftCardPopupBinding2(final DataBindingComponent bindingComponent, final View root) {
		this(bindingComponent, root,
				ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
	}
	private GiftCardPopupBinding2(final DataBindingComponent bindingComponent, final View root,
										  final Object[] bindings) {
		// The order is continue-shopping button (4), forward text box (3), order-details button
		// (5), recipient email (2), then sender email (1). This is the parent's parameter order,
		// not the slot order.
		super(bindingComponent, root, 0
				, (com.dorrenia.wish.ui.button.ThemedButton) bindings[4]
				, (com.dorrenia.wish.ui.text.ThemedTextView) bindings[3]
				, (com.dorrenia.wish.ui.button.ThemedButton) bindings[5]
				, (com.dorrenia.wish.ui.text.ThemedTextView) bindings[2]
				, (com.dorrenia.wish.ui.text.ThemedTextView) bindings[1]
			);
		this.mRoot = (LinearLayout) bindings[0];
		this.mRoot.setTag(null);
		setRootTag(root);
		// Sets the flag to 1 and asks for a rebind, so the first pass is queued as soon as the
		// binding exists.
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
		synchronized(this) {
			// Guarded by this object's lock, the same lock hasPendingBindings and executeBindings
			// take, so a read never interleaves with a write.
			mDirtyFlags = 1;
		}
		requestRebind();
	}

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // Reports every variable as accepted, whatever its id.
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
