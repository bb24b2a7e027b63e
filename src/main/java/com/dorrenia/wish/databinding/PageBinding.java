/*
 * Binds a constraint-layout page to its parent binding: a background view, an image, a title and a
 * subtitle. mapBindings fills five slots, with the root at 0. The private constructor passes slots
 * 1 to 4 to the parent, stores the root, and marks the binding dirty. The overridden lifecycle
 * methods share one dirty flag. executeBindings only resets that flag.
 */
package com.dorrenia.wish.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorrenia.home.R;

public class PageBinding extends OnboardingPageBinding {

	// Included layouts
	private static final ViewDataBinding.IncludedLayouts sIncludes = null;
	/**
	 * Slot numbers 1 to 4 here are the indices the private constructor reads. Both sides must
	 * change together.
	 */
	private static final SparseIntArray sViewsWithIds;
	static {
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.image_view_background, 1);
		sViewsWithIds.put(R.id.image_view, 2);
		sViewsWithIds.put(R.id.page_title, 3);
		sViewsWithIds.put(R.id.page_subtitle, 4);
	}
	// views
	private final ConstraintLayout mRoot;
	private long mDirtyFlags = -1;

	public PageBinding(final DataBindingComponent bindingComponent, final View root) {
		this(bindingComponent, root,
				ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
	}
	private PageBinding(final DataBindingComponent bindingComponent, final View root,
									final Object[] bindings) {
		// The order is image (2), plain background view (1), subtitle (4), title (3). For example,
		// the page_subtitle view ends up in the parent's third view parameter.
		super(bindingComponent, root, 0
				, (com.dorrenia.wish.ui.image.NetworkImageView) bindings[2]
				, (android.view.View) bindings[1]
				, (com.dorrenia.wish.ui.text.ThemedTextView) bindings[4]
				, (com.dorrenia.wish.ui.text.ThemedTextView) bindings[3]
			);
		this.mRoot = (ConstraintLayout) bindings[0];
		this.mRoot.setTag(null);
		setRootTag(root);
		// Queues the first pass. The flag then stays 1 until executeBindings clears it.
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
			// Set under the same lock that executeBindings takes to reset it.
			mDirtyFlags = 1;
		}
		requestRebind();
	}

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // Returns true for any variable id, and nothing is stored.
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
