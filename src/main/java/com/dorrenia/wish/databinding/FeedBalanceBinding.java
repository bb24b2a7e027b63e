/*
 * Binds a single-root layout of eight views by combining tag and id lookup. mapBindings puts the
 * tagged root ConstraintLayout in slot 0 and places the seven id-mapped views in slots 1 to 7,
 * which the private constructor casts and passes to the superclass. There are no variables, so
 * each rebind only clears dirtyFlags.
 */
package com.dorrenia.wish.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorrenia.home.R;
import com.dorrenia.wish.ui.text.ThemedTextView;

public class FeedBalanceBinding extends EarningsSectionSummaryBinding {
    private static final ViewDataBinding.IncludedLayouts includes = null;

    /**
     * Maps a view id to its slot in the bindings array. For example, the view with id balance
     * lands in slot 4 and becomes the first ThemedTextView argument of the superclass constructor.
     */
    private static final SparseIntArray viewIds;

    private final ConstraintLayout rootLayout;
    private long dirtyFlags = -1;

    public FeedBalanceBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, includes, viewIds));
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        requestRebind();
    }

    private FeedBalanceBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ThemedTextView) bindings[4], (ThemedTextView) bindings[5], (View) bindings[6], (ThemedTextView) bindings[7], (Guideline) bindings[2], (Guideline) bindings[1], (ThemedTextView) bindings[3]);
        rootLayout = (ConstraintLayout) bindings[0];
        rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    static {
        viewIds = new SparseIntArray();
        viewIds.put(R.id.guide_start, 1);
        viewIds.put(R.id.guide_end, 2);
        // title is resolved from com.stripe.android.R rather than from the imported app R class.
        viewIds.put(com.stripe.android.R.id.title, 3);
        viewIds.put(R.id.balance, 4);
        viewIds.put(R.id.button, 5);
        viewIds.put(R.id.divider, 6);
        viewIds.put(R.id.feed_title, 7);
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
