/*
 * Binds a three-slot layout, a LinearLayout root with title and subtitle text views, to
 * SubscriptionDashboardOptionBinding. mapBindings fills slots 1 and 2 by id from one root. The
 * private constructor passes the subtitle (slot 2) before the title (slot 1) to follow the
 * superclass's argument order. It keeps the root, tags it and marks the binding dirty.
 */
package com.dorrenia.wish.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorrenia.wish.ui.text.ThemedTextView;
import com.stripe.android.R;

public class TitleSubtitleBinding3 extends SubscriptionDashboardOptionBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // title uses the imported R class and subtitle the app's own. Both slots stay below the
        // count of 3 passed to mapBindings.
        sViewsWithIds.put(R.id.title, 1);
        sViewsWithIds.put(com.dorrenia.home.R.id.subtitle, 2);
    }
    @NonNull
    private final LinearLayout mboundView0;

    private long mDirtyFlags = -1;

    public TitleSubtitleBinding3(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private TitleSubtitleBinding3(DataBindingComponent bindingComponent, View
             root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ThemedTextView) bindings[2]
            , (ThemedTextView) bindings[1]
            );
        // The root from slot 0 is kept here, since the superclass receives only the two text
        // views.
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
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
                // Value 1 is the only bit this binding uses; executeBindings resets it to 0.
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
