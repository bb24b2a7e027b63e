/*
 * Concrete binding for a four-view layout. It maps the views from the root array, hands them to
 * BrandIssueReportDetailBinding, and tracks pending work in one dirty-flag word. No fields are
 * observed, so a binding pass only clears the flag.
 */
package com.dorrenia.wish.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorrenia.wish.ui.text.ThemedTextView;

public class PromoBinding extends BrandIssueReportDetailBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * Starts at -1, with all bits set, so a pending rebind is reported even before invalidateAll
     * narrows it to 0x1.
     */
    private long mDirtyFlags = -1;

    public PromoBinding(DataBindingComponent bindingComponent, View[] root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private PromoBinding(DataBindingComponent bindingComponent, View[] root, Object[] bindings) {
        // mapBindings fills slots by view index; slot 3 goes to the third superclass argument and
        // slot 2 to the fourth, in that order.
        super(bindingComponent, root[0], 0
            , (View) bindings[0]
            , (ImageView) bindings[1]
            , (ThemedTextView) bindings[3]
            , (ThemedTextView) bindings[2]
        );
        // Clears the tags the views carried for mapping. setRootTag then lets DataBindingUtil find
        // this binding from its root views.
        this.containerView.setTag(null);
        this.iconImage.setTag(null);
        this.titleText.setTag(null);
        this.bodyText.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules the first binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1;
        }
        // Called outside the lock, so the rebind request does not hold this monitor while it is
        // scheduled.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Cleared under the same lock invalidateAll uses, so a concurrent invalidation is
            // either cleared here or seen afterwards by hasPendingBindings.
            mDirtyFlags = 0;
        }
        // batch finished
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
