/*
 * Binds a layout with several top-level views to its parent binding: an animation view and a
 * message text. The constructors take an array of roots instead of a single root. There is no id
 * map, so mapBindings fills its two slots from the views' binding tags alone. The first root is
 * passed to the parent as its root view. Every root is then tagged with this binding, and a rebind
 * is requested.
 */
package com.dorrenia.wish.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class LoadingAnimationBinding extends CashReminderBannerBinding {

	// Included layouts
	private static final ViewDataBinding.IncludedLayouts sIncludes = null;
	private static final SparseIntArray sViewsWithIds;
	static {
		// With no id map, only tagged views are found. A view with neither a tag nor an entry here
		// gets no slot.
		sViewsWithIds = null;
	}
	private long mDirtyFlags = -1;

	/**
	 * Each element of root is a top-level view of the layout. The private constructor reads
	 * root[0], so an empty array throws there.
	 */
	public LoadingAnimationBinding(final DataBindingComponent bindingComponent, final View[] root) {
		this(bindingComponent, root,
				ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
	}
	private LoadingAnimationBinding(final DataBindingComponent bindingComponent,
											  final View[] root, final Object[] bindings) {
		super(bindingComponent, root[0], 0
				, (com.airbnb.lottie.LottieAnimationView) bindings[0]
				, (com.dorrenia.wish.ui.text.ThemedTextView) bindings[1]
			);
		// Both views are cleared because both are tagged top-level views, not children of a single
		// root.
		this.animationView.setTag(null);
		this.messageText.setTag(null);
		// Uses the array overload so each top-level view is linked to this binding.
		setRootTag(root);
		invalidateAll();
	}
	@Override
	protected void executeBindings() {
		synchronized(this) {
			// Resets the flag only. No view is updated.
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
