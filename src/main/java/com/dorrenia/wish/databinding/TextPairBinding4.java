/*
 * Binds a two-slot multi-root layout to the header and description text views of
 * TitleDescriptionTextBinding. With no id table, both views are found by tag. The private
 * constructor casts them, clears their tags, tags the roots and marks the binding dirty.
 */
package com.dorrenia.wish.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorrenia.wish.ui.text.ThemedTextView;

public class TextPairBinding4 extends TitleDescriptionTextBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Null means no lookups by id; slots 0 and 1 come only from tagged views.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    private long mDirtyFlags = -1;

    public TextPairBinding4(@NonNull DataBindingComponent bindingComponent, @NonNull View[] roots) {
        this(bindingComponent, roots, mapBindings(bindingComponent, roots, 2, sIncludes, sViewsWithIds));
    }
    private TextPairBinding4(DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        // Slot 1 is passed first and slot 0 second, following the superclass constructor's
        // argument order.
        super(bindingComponent, roots[0], 0
            , (ThemedTextView) bindings[1]
            , (ThemedTextView) bindings[0]
            );
        this.descriptionText.setTag(null);
        this.headerText.setTag(null);
        // Every root in the array gets tagged, including any beyond roots[0].
        setRootTag(roots);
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
