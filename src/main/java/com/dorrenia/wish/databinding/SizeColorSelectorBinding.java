/*
 * Binds eleven slots of a multi-root layout to the size and colour swatch views of
 * SizeColorSelectorViewBinding. Slot 0 is a NestedScrollView and slot 1 a LinearLayout, both found
 * by tag. Slots 2 to 10 are found by id. The private constructor casts each slot, clears the tags
 * on the two tag-found containers, tags every root and starts with all bindings dirty.
 */
package com.dorrenia.wish.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrenia.home.R;
import com.dorrenia.wish.ui.text.ThemedTextView;

public class SizeColorSelectorBinding extends SizeColorSelectorViewBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Ids fill slots 2 to 10 in order: the size swatch container, label, choice and list, the
        // same four for colour, then the continue button. Slots 0 and 1 are left to tagged views.
        sViewsWithIds.put(R.id.size_color_selector_size_swatch_container, 2);
        sViewsWithIds.put(R.id.size_color_selector_size_swatch_label, 3);
        sViewsWithIds.put(R.id.size_color_selector_size_swatch_choice, 4);
        sViewsWithIds.put(R.id.size_color_selector_size_swatch_list, 5);
        sViewsWithIds.put(R.id.size_color_selector_color_swatch_container, 6);
        sViewsWithIds.put(R.id.size_color_selector_color_swatch_label, 7);
        sViewsWithIds.put(R.id.size_color_selector_color_swatch_choice, 8);
        sViewsWithIds.put(R.id.size_color_selector_color_swatch_list, 9);
        sViewsWithIds.put(R.id.size_color_selector_continue_button, 10);
    }
    @NonNull
    private final LinearLayout mboundView0;

    private long mDirtyFlags = -1;

    public SizeColorSelectorBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View[] roots) {
        // Eleven slots cover indices 0 through 10, the largest index in sViewsWithIds.
        this(bindingComponent, roots, mapBindings(bindingComponent, roots, 11, sIncludes, sViewsWithIds));
    }
    private SizeColorSelectorBinding(DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        // Arguments follow the superclass constructor's order, not slot order: the colour swatch
        // choice from slot 8 comes first and the size swatch list from slot 5 last.
        super(bindingComponent, roots[0], 0
            , (ThemedTextView) bindings[8]
            , (ConstraintLayout) bindings[6]
            , (ThemedTextView) bindings[7]
            , (RecyclerView) bindings[9]
            , (ThemedTextView) bindings[10]
            , (NestedScrollView) bindings[0]
            , (ThemedTextView) bindings[4]
            , (ConstraintLayout) bindings[2]
            , (ThemedTextView) bindings[3]
            , (RecyclerView) bindings[5]
            );
        // The LinearLayout from slot 1 is kept here because the superclass takes no argument for
        // it.
        this.mboundView0 = (LinearLayout) bindings[1];
        // Both views found by tag have their tags cleared after being stored.
        this.mboundView0.setTag(null);
        this.scrollView.setTag(null);
        setRootTag(roots);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        // No expressions are bound, so a pass just marks the binding clean.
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
