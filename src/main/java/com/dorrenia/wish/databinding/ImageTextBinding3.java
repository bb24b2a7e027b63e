/*
 * Binds a multi-root layout of six views with no id map, so mapBindings finds every slot from 0 to
 * 5 through binding tags. The private constructor passes five slots to the superclass and keeps
 * slot 5 as a local divider. It then clears the tag on each of the six views, tags all roots and
 * requests a first bind, after which executeBindings only clears dirtyFlags.
 */
package com.dorrenia.wish.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorrenia.wish.ui.image.AutoReleasableImageView;
import com.dorrenia.wish.ui.text.ThemedTextView;

public class ImageTextBinding3 extends OverduePaymentHeaderBinding {
    private static final ViewDataBinding.IncludedLayouts includes = null;

    private static final SparseIntArray viewIds = null;

    /**
     * Held here because slot 5 is the one view left out of the superclass call.
     */
    private final View divider;
    private long dirtyFlags = -1;

    public ImageTextBinding3(DataBindingComponent bindingComponent, View[] roots) {
        this(bindingComponent, roots, mapBindings(bindingComponent, roots, 6, includes, viewIds));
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

    private ImageTextBinding3(DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        super(bindingComponent, roots[0], 0, (ThemedTextView) bindings[2], (AutoReleasableImageView) bindings[0], (ThemedTextView) bindings[4], (ThemedTextView) bindings[3], (ThemedTextView) bindings[1]);
        title.setTag(null);
        iconImage.setTag(null);
        divider = (View) bindings[5];
        divider.setTag(null);
        subtitleText.setTag(null);
        payNowButton.setTag(null);
        description.setTag(null);
        setRootTag(roots);
        // Called last, so the first bind is requested only after every view has been stored and
        // untagged.
        invalidateAll();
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
