/*
 * Binds a multi-root layout to a header description and a header title, both themed text views,
 * plus an extra view kept locally as secondaryView. With no id table, mapBindings finds all three
 * slots by binding tag. The constructor casts them, clears each tag, tags every root and queues a
 * rebind.
 */
package com.dorrenia.wish.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

public class TextPairBinding6 extends com.dorrenia.wish.databinding.SettingsDescriptionHeaderBinding {

    @Nullable
    private static final IncludedLayouts includedLayouts = null;
    @Nullable
    private static final SparseIntArray viewIds = null;
    @NonNull
    private final android.view.View secondaryView;

    public TextPairBinding6(@NonNull DataBindingComponent bindingComponent, @NonNull View[] roots) {
        // Three slots, 0 to 2, all found by tag.
        this(bindingComponent, roots, mapBindings(bindingComponent, roots, 3, includedLayouts, viewIds));
    }
    private TextPairBinding6(DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        // Slot 1 is passed before slot 0, so the superclass parameter order is not the slot order.
        super(bindingComponent, roots[0], 0
            , (com.dorrenia.wish.ui.text.ThemedTextView) bindings[1]
            , (com.dorrenia.wish.ui.text.ThemedTextView) bindings[0]
            );
        this.headerTitle.setTag(null);
        this.headerDescription.setTag(null);
        // The third view has no superclass field, so it is held here.
        this.secondaryView = (android.view.View) bindings[2];
        this.secondaryView.setTag(null);
        setRootTag(roots);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }
    // dirty flag
    private  long dirtyFlags = 0xffffffffffffffffL;

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // Accepts every variable id and keeps nothing.
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
