/*
 * Binds a countdown text view and an image from a layout passed in as an array of root views.
 * mapBindings finds both by binding tag, as sViewsWithIds is null; slot 1 goes to the superclass
 * as a TimerTextView and slot 0 as an AutoReleasableImageView. The private constructor clears both
 * views' tags, tags the roots with this binding and marks the binding dirty. After that,
 * executeBindings only resets dirtyFlags.
 */
package com.dorrenia.wish.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorrenia.wish.ui.image.AutoReleasableImageView;
import com.dorrenia.wish.ui.timer.TimerTextView;

public class TimerRowBinding extends SweepstakeFeedBannerViewBinding {
    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    private long dirtyFlags = -1;

    public TimerRowBinding(DataBindingComponent bindingComponent, View[] root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    private TimerRowBinding(DataBindingComponent bindingComponent, View[] root, Object[] bindings) {
        // Each cast throws ClassCastException if the view at that slot is of another type, so the
        // slot order must match the layout's binding tags.
        super(bindingComponent, root[0], 0, (TimerTextView) bindings[1], (AutoReleasableImageView) bindings[0]);
        this.sweepstakeCountdownView.setTag(null);
        this.sweepstakeCountdownViewImage.setTag(null);
        setRootTag(root);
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
