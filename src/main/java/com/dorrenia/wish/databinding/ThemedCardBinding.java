/*
 * Binds a layout given as an array of top-level views to its parent binding: a header view, two
 * texts, a button and a product image. There is no id map, so mapBindings fills all five slots
 * from the views' binding tags. The first root goes to the parent as its root view. Each of the
 * five views has its tag cleared, every root is tagged with this binding, and a rebind is
 * requested. executeBindings then only clears the shared dirty flag.
 */
package com.dorrenia.wish.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ThemedCardBinding extends AddedToCartHeaderBinding {

	// Included layouts
	private static final ViewDataBinding.IncludedLayouts sIncludes = null;
	private static final SparseIntArray sViewsWithIds;
	static {
		// With no id map, each of the five views must carry a binding tag to be found.
		sViewsWithIds = null;
	}
	private long mDirtyFlags = -1;

	/**
	 * Five slots for five tagged views. No slot is kept for a single root.
	 */
	public ThemedCardBinding(final DataBindingComponent bindingComponent, final View[] root) {
		this(bindingComponent, root,
				ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
	}
	private ThemedCardBinding(final DataBindingComponent bindingComponent,
											final View[] root, final Object[] bindings) {
		// The order is header view (4), title (1), subtitle (2), button (3), product image (0).
		// Slot 0 here is a tagged view, not a layout root.
		super(bindingComponent, root[0], 0
				, (android.view.View) bindings[4]
				, (com.dorrenia.wish.ui.text.ThemedTextView) bindings[1]
				, (com.dorrenia.wish.ui.text.ThemedTextView) bindings[2]
				, (com.dorrenia.wish.ui.button.ThemedButton) bindings[3]
				, (com.dorrenia.wish.ui.image.NetworkImageView) bindings[0]
			);
		// All five views were located by their tags, so every one is cleared, not just one root.
		this.headerView.setTag(null);
		this.titleText.setTag(null);
		this.subtitleText.setTag(null);
		this.actionButton.setTag(null);
		this.productImage.setTag(null);
		// Links each top-level view in the array to this binding.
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
		synchronized(this) {
			// Sets the one dirty bit this binding uses, then asks for a rebind.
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
    return false;
  }
}
