/*
 * Binds a layout whose only view is a recycler, which is also the root, to its parent binding. No
 * id map is supplied, so mapBindings fills its single slot from the root alone. That view becomes
 * the parent's recycler field. Its tag is cleared, and the binding is marked dirty.
 * executeBindings only resets the shared flag.
 */
package com.dorrenia.wish.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class RecyclerBinding5 extends FeedFilterRowViewBinding {

	// Included layouts
	private static final ViewDataBinding.IncludedLayouts sIncludes = null;
	private static final SparseIntArray sViewsWithIds;
	static {
		// With no id map, slot 0 (the root) is the only entry mapBindings fills here.
		sViewsWithIds = null;
	}
	private long mDirtyFlags = -1;

	public RecyclerBinding5(final DataBindingComponent bindingComponent, final View root) {
		this(bindingComponent, root,
				ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
	}
	private RecyclerBinding5(final DataBindingComponent bindingComponent, final View root,
										   final Object[] bindings) {
		super(bindingComponent, root, 0
				, (androidx.recyclerview.widget.RecyclerView) bindings[0]
			);
		// Clears the root's tag through the parent field, since the recycler is the root.
		this.recycler.setTag(null);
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
			mDirtyFlags = 1;
		}
		// Schedules executeBindings, which sets the flag back to 0.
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
