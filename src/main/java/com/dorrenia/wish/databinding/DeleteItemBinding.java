/*
 * Binds a constraint-layout row holding a delete button and a title text to its parent binding.
 * mapBindings fills three slots with the root at slot 0. The private constructor passes slots 1
 * and 2 to the parent and then requests the first rebind. invalidateAll sets the shared dirty flag
 * and hasPendingBindings reports it. executeBindings clears the flag without touching any view.
 */
package com.dorrenia.wish.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorrenia.home.R;

public class DeleteItemBinding extends SearchDeletablePillViewBinding {

	// Included layouts
	private static final ViewDataBinding.IncludedLayouts sIncludes = null;
	private static final SparseIntArray sViewsWithIds;
	static {
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.delete_button, 1);
		// This title id comes from another library's R class, not the app's own. If no view in the
		// layout carries it, slot 2 stays null and the parent's title field is null.
		sViewsWithIds.put(com.stripe.android.R.id.title, 2);
	}
	// views
	private final ConstraintLayout mRoot;
	/**
	 * Set to -1 at creation, so hasPendingBindings is true even before invalidateAll sets it to 1.
	 */
	private long mDirtyFlags = -1;

	public DeleteItemBinding(final DataBindingComponent bindingComponent, final View root) {
		this(bindingComponent, root,
				ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
	}
	private DeleteItemBinding(final DataBindingComponent bindingComponent, final View root,
									  final Object[] bindings) {
		// Slot 1 (the delete button) is cast to ImageView and slot 2 to the themed text view. If
		// the layout's view types change, these casts throw.
		super(bindingComponent, root, 0
				, (android.widget.ImageView) bindings[1]
				, (com.dorrenia.wish.ui.text.ThemedTextView) bindings[2]
			);
		this.mRoot = (ConstraintLayout) bindings[0];
		this.mRoot.setTag(null);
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
		// Queues executeBindings, which only resets the flag to 0.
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
