/*
 * Binds the circular timer layout from an array of root views and has no id table, so mapBindings
 * locates both views by the tags the layout gives them. Slot 0 is the progress view and slot 1 the
 * timer text. Both go to CircularTimerBinding3, and roots[0] serves as the binding's root. The
 * static inflate builds the binding from the circular_timer_view layout with the default
 * component.
 */
package com.dorrenia.wish.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public class CircularTimerBinding extends CircularTimerBinding3 {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    private long mDirtyFlags = -1L;

    public CircularTimerBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View[] roots) {
        this(bindingComponent, roots, mapBindings(bindingComponent, roots, 2, sIncludes, sViewsWithIds));
    }
    private CircularTimerBinding(DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        super(bindingComponent, roots[0], 0
            , (com.dorrenia.wish.activity.engagementreward.powerhour.timer.CircularProgressView) bindings[0]
            , (com.dorrenia.wish.ui.timer.TimerTextView) bindings[1]
            );
        // Clears the tags mapBindings read, after the parent has stored both views in its fields.
        this.progressView.setTag(null);
        this.timerText.setTag(null);
        // Tags every root view in the array with this binding.
        setRootTag(roots);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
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
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @NonNull
  public static CircularTimerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Inflates the layout under root, attaching it only when attachToRoot is true.
    return ViewDataBinding.<CircularTimerBinding>inflateInternal(inflater, com.dorrenia.home.R.layout.circular_timer_view, root,
        attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
