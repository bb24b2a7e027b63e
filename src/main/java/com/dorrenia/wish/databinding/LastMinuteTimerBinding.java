/*
 * Binds a timer banner to its parent binding: a timer text, an announcement pager and a text view.
 * The root constraint layout goes straight into the parent as one of its fields, so no separate
 * root field is kept here. mapBindings fills four slots, with the root at 0. Construction ends by
 * marking the binding dirty. executeBindings then only clears the shared flag.
 */
package com.dorrenia.wish.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorrenia.home.R;

public class LastMinuteTimerBinding extends PowerHourFeedBannerHeaderBinding {

	// Included layouts
	private static final ViewDataBinding.IncludedLayouts sIncludes = null;
	/**
	 * Ids take slots 1 to 3 because slot 0 holds the root.
	 */
	private static final SparseIntArray sViewsWithIds;
	static {
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.timer, 1);
		sViewsWithIds.put(R.id.announcement, 2);
		sViewsWithIds.put(R.id.last_minute_text, 3);
	}
	private long mDirtyFlags = -1;

	public LastMinuteTimerBinding(final DataBindingComponent bindingComponent, final View root) {
		this(bindingComponent, root,
				ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
	}
	private LastMinuteTimerBinding(final DataBindingComponent bindingComponent, final View root,
										  final Object[] bindings) {
		// Slot 0 (the root) is passed in as the parent's second view argument. The pager (slot 2)
		// goes first because it is the parent's first view parameter.
		super(bindingComponent, root, 0
				, (com.dorrenia.wish.ui.viewpager.SafeWrappingViewPager) bindings[2]
				, (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
				, (com.dorrenia.wish.ui.text.ThemedTextView) bindings[3]
				, (com.dorrenia.wish.ui.timer.TimerTextView) bindings[1]
			);
		// The tag is cleared through the parent's rootLayout field, which holds the same view as
		// slot 0.
		this.rootLayout.setTag(null);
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
			// The value 1 marks the only dirty bit this binding uses.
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
