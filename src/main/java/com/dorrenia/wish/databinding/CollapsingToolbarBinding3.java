/*
 * Binds a coordinator-layout screen to the fields of its parent binding: an app bar, a collapsing
 * toolbar, an expanded image, a toolbar and a recycler. The public constructor scans the inflated
 * tree into a six-slot array through mapBindings. The private constructor passes those slots to
 * the parent and then marks the whole binding dirty. One dirty flag is shared by invalidateAll,
 * hasPendingBindings and executeBindings. executeBindings only clears that flag, so a rebind
 * changes no view.
 */
package com.dorrenia.wish.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorrenia.home.R;

public class CollapsingToolbarBinding3 extends CollapsingToolbarBinding2 {

	// Included layouts
	private static final ViewDataBinding.IncludedLayouts sIncludes = null;
	/**
	 * Maps each view id to its slot in the bindings array. Slot 0 is kept for the root, so the
	 * five ids take slots 1 to 5.
	 */
	private static final SparseIntArray sViewsWithIds;
	static {
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.app_bar_layout, 1);
		sViewsWithIds.put(R.id.collapsing_toolbar, 2);
		sViewsWithIds.put(R.id.expandedImage, 3);
		sViewsWithIds.put(R.id.toolbar, 4);
		sViewsWithIds.put(R.id.recycler, 5);
	}
	// views
	private final CoordinatorLayout mRoot;
	/**
	 * Starts at -1, and any non-zero value counts as pending.
	 */
	private long mDirtyFlags = -1;

	/**
	 * The count 6 is the root plus the five mapped ids. A smaller count would leave no room in the
	 * array for the higher slots.
	 */
	public CollapsingToolbarBinding3(final DataBindingComponent bindingComponent, final View root) {
		this(bindingComponent, root,
				ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
	}
	private CollapsingToolbarBinding3(final DataBindingComponent bindingComponent, final View root,
										  final Object[] bindings) {
		// Arguments follow the parent constructor's parameter order, not slot order, so the
		// recycler (slot 5) comes before the toolbar (slot 4). The 0 tells the base class that no
		// observable fields are tracked.
		super(bindingComponent, root, 0
				, (com.google.android.material.appbar.AppBarLayout) bindings[1]
				, (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[2]
				, (android.widget.ImageView) bindings[3]
				, (androidx.recyclerview.widget.RecyclerView) bindings[5]
				, (androidx.appcompat.widget.Toolbar) bindings[4]
			);
		this.mRoot = (CoordinatorLayout) bindings[0];
		// The root's tag is cleared once mapBindings has read it.
		this.mRoot.setTag(null);
		setRootTag(root);
		// Called last so that the parent's view fields are set before a rebind can be scheduled.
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
			mDirtyFlags = 1;
		}
		// Schedules executeBindings to run later instead of running it now. Until it runs,
		// hasPendingBindings stays true.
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
