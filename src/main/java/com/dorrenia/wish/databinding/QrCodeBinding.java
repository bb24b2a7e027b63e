/*
 * Binds a constraint-layout bullet row to its parent binding: a number, a title, body text, a
 * link, a QR outline and image, a group and a barrier. mapBindings fills nine slots, with the root
 * at 0 and eight ids at 1 to 8. The private constructor passes the eight entries in the parent's
 * parameter order, stores the root, and marks the binding dirty. One dirty flag links
 * invalidateAll, hasPendingBindings and executeBindings. executeBindings clears it and touches no
 * view.
 */
package com.dorrenia.wish.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorrenia.home.R;

public class QrCodeBinding extends OfflineCashSnippetBulletBinding {

	// Included layouts
	private static final ViewDataBinding.IncludedLayouts sIncludes = null;
	/**
	 * The group and barrier get slots like any view, because mapBindings matches them by id.
	 */
	private static final SparseIntArray sViewsWithIds;
	static {
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.bullet_number, 1);
		// The title and text ids come from another library's R class. Each slot stays null if no
		// view carries that id.
		sViewsWithIds.put(com.stripe.android.R.id.title, 2);
		sViewsWithIds.put(R.id.title_barrier, 3);
		sViewsWithIds.put(com.stripe.android.R.id.text, 4);
		sViewsWithIds.put(R.id.link, 5);
		sViewsWithIds.put(R.id.qr_outline, 6);
		sViewsWithIds.put(R.id.qr_code, 7);
		sViewsWithIds.put(R.id.qr_group, 8);
	}
	// views
	private final ConstraintLayout mRoot;
	private long mDirtyFlags = -1;

	public QrCodeBinding(final DataBindingComponent bindingComponent, final View root) {
		this(bindingComponent, root,
				ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
	}
	private QrCodeBinding(final DataBindingComponent bindingComponent, final View root,
									final Object[] bindings) {
		// The order is number (1), link (5), QR image (7), group (8), outline (6), text (4), title
		// (2), barrier (3). The group and barrier are cast to the constraint-layout helper types.
		super(bindingComponent, root, 0
				, (com.dorrenia.wish.ui.text.ThemedTextView) bindings[1]
				, (com.dorrenia.wish.ui.text.ThemedTextView) bindings[5]
				, (com.dorrenia.wish.ui.image.NetworkImageView) bindings[7]
				, (androidx.constraintlayout.widget.Group) bindings[8]
				, (android.widget.ImageView) bindings[6]
				, (com.dorrenia.wish.ui.text.ThemedTextView) bindings[4]
				, (com.dorrenia.wish.ui.text.ThemedTextView) bindings[2]
				, (androidx.constraintlayout.widget.Barrier) bindings[3]
			);
		this.mRoot = (ConstraintLayout) bindings[0];
		this.mRoot.setTag(null);
		setRootTag(root);
		// Queues the first pass after every field is set.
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
			// Takes the lock so the write cannot interleave with the read in hasPendingBindings.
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
