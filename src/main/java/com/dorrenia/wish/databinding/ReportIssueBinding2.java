/*
 * Binds a report-issue layout given as an array of top-level views to its parent binding: a title,
 * a close button, a plain view and a recycler. mapBindings scans all roots into five slots. Slot 0
 * is cast to a constraint layout and kept as the root field. root[0] is passed to the parent as
 * its root view. Every root is tagged with this binding, and a rebind is requested. One dirty flag
 * is shared by the lifecycle methods.
 */
package com.dorrenia.wish.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorrenia.home.R;

public class ReportIssueBinding2 extends ReportIssueViewBinding {

	// Included layouts
	private static final ViewDataBinding.IncludedLayouts sIncludes = null;
	/**
	 * Four ids in slots 1 to 4, after the root at slot 0.
	 */
	private static final SparseIntArray sViewsWithIds;
	static {
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.report_issue_title, 1);
		sViewsWithIds.put(R.id.x_button, 2);
		sViewsWithIds.put(R.id.view, 3);
		sViewsWithIds.put(R.id.recycler_view, 4);
	}
	// views
	private final ConstraintLayout mRoot;
	private long mDirtyFlags = -1;

	/**
	 * Every element of root is scanned. The private constructor reads root[0], so the array must
	 * not be empty.
	 */
	public ReportIssueBinding2(final DataBindingComponent bindingComponent, final View[] root) {
		this(bindingComponent, root,
				ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
	}
	private ReportIssueBinding2(final DataBindingComponent bindingComponent,
										  final View[] root, final Object[] bindings) {
		// The order is recycler (4), title (1), plain view (3), close button (2). This is the
		// parent's parameter order.
		super(bindingComponent, root[0], 0
				, (androidx.recyclerview.widget.RecyclerView) bindings[4]
				, (com.dorrenia.wish.ui.text.ThemedTextView) bindings[1]
				, (android.view.View) bindings[3]
				, (com.dorrenia.wish.ui.image.AutoReleasableImageView) bindings[2]
			);
		this.mRoot = (ConstraintLayout) bindings[0];
		this.mRoot.setTag(null);
		// The array overload links each top-level view to this binding.
		setRootTag(root);
		invalidateAll();
	}
	@Override
	protected void executeBindings() {
		synchronized(this) {
			// Clears pending state without updating views.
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
