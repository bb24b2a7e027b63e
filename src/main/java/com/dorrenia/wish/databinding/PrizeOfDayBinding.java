/*
 * Binds a constraint-layout prize card to its parent binding: an image, two texts and a button.
 * The root layout is itself one of the parent's fields, so no separate root field is kept.
 * mapBindings fills five slots, with the root at 0. Construction ends with invalidateAll. The one
 * dirty flag that invalidateAll sets is cleared by executeBindings.
 */
package com.dorrenia.wish.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorrenia.home.R;

public class PrizeOfDayBinding extends PromotionSweepstakesV2PrizeViewBinding {

	// Included layouts
	private static final ViewDataBinding.IncludedLayouts sIncludes = null;
	/**
	 * Four ids in slots 1 to 4, plus the root, give the count of 5.
	 */
	private static final SparseIntArray sViewsWithIds;
	static {
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.prize_image, 1);
		sViewsWithIds.put(R.id.prize_of_day, 2);
		sViewsWithIds.put(R.id.prize_title, 3);
		sViewsWithIds.put(R.id.button, 4);
	}
	private long mDirtyFlags = -1;

	public PrizeOfDayBinding(final DataBindingComponent bindingComponent, final View root) {
		this(bindingComponent, root,
				ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
	}
	private PrizeOfDayBinding(final DataBindingComponent bindingComponent, final View root,
										final Object[] bindings) {
		// The button (slot 4) comes first and the root (slot 0) second, matching the parent's
		// parameter order rather than slot order.
		super(bindingComponent, root, 0
				, (com.dorrenia.wish.ui.button.ThemedButton) bindings[4]
				, (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
				, (com.dorrenia.wish.ui.image.NetworkImageView) bindings[1]
				, (com.dorrenia.wish.ui.text.ThemedTextView) bindings[2]
				, (com.dorrenia.wish.ui.text.ThemedTextView) bindings[3]
			);
		// rootLayout is the slot-0 view just handed to the parent, so this clears the root's tag.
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
			// Marks the binding dirty and then schedules executeBindings.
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
