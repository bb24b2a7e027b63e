/*
 * Binds a three-view timer layout with several roots. Slots 0 to 2 hold a Lottie animation view,
 * an image and a text view, all found by binding tag. They are passed to the superclass and
 * untagged, followed by root tagging and a first bind request. Nothing is bound into them, so
 * executeBindings only resets the dirty flag.
 */
package com.dorrenia.wish.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.dorrenia.wish.ui.text.ThemedTextView;

public class LottieBinding extends EngagementRewardTimerBinding {
    private static final ViewDataBinding.IncludedLayouts includes = null;

    private static final SparseIntArray viewIds = null;

    private long dirtyFlags = -1;

    public LottieBinding(DataBindingComponent bindingComponent, View[] roots) {
        this(bindingComponent, roots, mapBindings(bindingComponent, roots, 3, includes, viewIds));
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

    private LottieBinding(DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        super(bindingComponent, roots[0], 0, (ThemedTextView) bindings[2], (LottieAnimationView) bindings[0], (ImageView) bindings[1]);
        timerText.setTag(null);
        animationView.setTag(null);
        iconImage.setTag(null);
        setRootTag(roots);
        invalidateAll();
    }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    return true;
  }

  /**
   * Returns false because this binding registers no observables, so a field change never marks it
   * dirty or requests a rebind.
   */
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
