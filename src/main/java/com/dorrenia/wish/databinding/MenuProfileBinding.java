/*
 * Binds a relative-layout profile row to its parent binding: a background, a profile image, name
 * and subtitle texts, a loading bar and an arrow. mapBindings scans the tree into seven slots,
 * with the root at 0 and six ids at 1 to 6. The private constructor passes the six views in the
 * parent's parameter order, keeps the root, and marks the binding dirty. invalidateAll,
 * hasPendingBindings and executeBindings share one dirty flag. executeBindings only clears it.
 */
package com.dorrenia.wish.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorrenia.home.R;

public class MenuProfileBinding extends ProfileHeaderBinding {

	// Included layouts
	private static final ViewDataBinding.IncludedLayouts sIncludes = null;
	/**
	 * Six ids in slots 1 to 6. The count passed to mapBindings is therefore 7.
	 */
	private static final SparseIntArray sViewsWithIds;
	static {
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.menu_profile_background, 1);
		sViewsWithIds.put(R.id.menu_profile_image_view, 2);
		sViewsWithIds.put(R.id.menu_profile_name, 3);
		sViewsWithIds.put(R.id.menu_profile_subtitle, 4);
		sViewsWithIds.put(R.id.menu_profile_row_loading_dialog, 5);
		sViewsWithIds.put(R.id.menu_view_profile_arrow, 6);
	}
	// views
	private final RelativeLayout mRoot;
	private long mDirtyFlags = -1;

	public MenuProfileBinding(final DataBindingComponent bindingComponent, final View root) {
		this(bindingComponent, root,
				ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
	}
	private MenuProfileBinding(final DataBindingComponent bindingComponent, final View root,
										 final Object[] bindings) {
		// The order is background (1), image (2), name (3), loading bar (5), subtitle (4), arrow
		// (6). Slots 4 and 5 swap here because the parent lists the progress bar before the
		// subtitle.
		super(bindingComponent, root, 0
				, (com.dorrenia.wish.ui.image.AutoReleasableImageView) bindings[1]
				, (com.dorrenia.wish.ui.view.ProfileImageView) bindings[2]
				, (com.dorrenia.wish.ui.text.ThemedTextView) bindings[3]
				, (com.dorrenia.wish.ui.loading.PrimaryProgressBar) bindings[5]
				, (com.dorrenia.wish.ui.text.ThemedTextView) bindings[4]
				, (com.dorrenia.wish.ui.image.AutoReleasableImageView) bindings[6]
			);
		// Slot 0 is always the root, cast to the layout's top view type.
		this.mRoot = (RelativeLayout) bindings[0];
		this.mRoot.setTag(null);
		setRootTag(root);
		// After this call, hasPendingBindings returns true until executeBindings runs.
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
			// Any non-zero value, including the initial -1, counts as pending.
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
    // Never reports a change, which fits the 0 observable fields given to the parent.
    return false;
  }
}
