/*
 * Binds a linear-layout developer screen holding one expandable list to its parent binding.
 * mapBindings fills two slots: the root at 0 and the list at 1. The private constructor passes the
 * list to the parent, stores the root, and marks the binding dirty. invalidateAll,
 * hasPendingBindings and executeBindings share one dirty flag. executeBindings only resets it.
 */
package com.dorrenia.wish.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorrenia.home.R;

public class SessionsListBinding extends DeveloperSettingsSessionTimeFragmentBinding {

	// Included layouts
	private static final ViewDataBinding.IncludedLayouts sIncludes = null;
	/**
	 * The single id maps to slot 1, the only view besides the root.
	 */
	private static final SparseIntArray sViewsWithIds;
	static {
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.sessions_listview, 1);
	}
	// views
	private final LinearLayout mRoot;
	private long mDirtyFlags = -1;

	public SessionsListBinding(final DataBindingComponent bindingComponent, final View root) {
		this(bindingComponent, root,
				ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
	}
	private SessionsListBinding(final DataBindingComponent bindingComponent, final View root,
										  final Object[] bindings) {
		// Slot 1 is cast to ExpandableListView. A different view type under that id would throw
		// here.
		super(bindingComponent, root, 0
				, (android.widget.ExpandableListView) bindings[1]
		);
		this.mRoot = (LinearLayout) bindings[0];
		this.mRoot.setTag(null);
		setRootTag(root);
		// Queues the first pass. hasPendingBindings reports true until it runs.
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
			// The starting value -1 also counts as pending.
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
