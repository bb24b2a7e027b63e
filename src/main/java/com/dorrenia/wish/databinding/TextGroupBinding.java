/*
 * Binds a multi-root layout of title, subtitle, description, translation and toggle texts, plus a
 * constraint Group, to the parent's fields, finding all nine views by layout tag. Each captured
 * view's tag is cleared, the binding is registered on every root, and the single dirty bit is set.
 * The rebind pass evaluates nothing and only clears that bit.
 */
package com.dorrenia.wish.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

public class TextGroupBinding extends ProductDetailsOverviewTitleToggleBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public TextGroupBinding(androidx.databinding.DataBindingComponent bindingComponent, View[] roots) {
        // Nine slots, 0 to 8, all from layout tags, since no id map is given.
        this(bindingComponent, roots, ViewDataBinding.mapBindings(bindingComponent, roots, 9, sIncludes, sViewsWithIds));
    }
    private TextGroupBinding(androidx.databinding.DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        // Slot 0 is the Group and is passed fourth; the other slots feed text views in an order
        // unrelated to their indices, e.g. slot 8 comes first.
        super(bindingComponent, roots[0], 0
            , (com.dorrenia.wish.ui.text.ThemedTextView) bindings[8]
            , (com.dorrenia.wish.ui.text.ThemedTextView) bindings[7]
            , (com.dorrenia.wish.ui.text.ThemedTextView) bindings[1]
            , (androidx.constraintlayout.widget.Group) bindings[0]
            , (com.dorrenia.wish.ui.text.ThemedTextView) bindings[5]
            , (com.dorrenia.wish.ui.text.ThemedTextView) bindings[6]
            , (com.dorrenia.wish.ui.text.ThemedTextView) bindings[4]
            , (com.dorrenia.wish.ui.text.ThemedTextView) bindings[2]
            , (com.dorrenia.wish.ui.text.ThemedTextView) bindings[3]
            );
        // Nine tags are cleared, one for each slot.
        this.actionText.setTag(null);
        this.descriptionText.setTag(null);
        this.subtitleText.setTag(null);
        this.titleText.setTag(null);
        this.toggleGroup.setTag(null);
        this.toggleOff.setTag(null);
        this.toggleOn.setTag(null);
        this.translationLabel.setTag(null);
        this.translationText.setTag(null);
        setRootTag(roots);
        // Sets bit 0x1, so hasPendingBindings is true until the first pass.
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
            // Only resets the flag; nothing is bound.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // Any id is accepted without being stored.
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Nothing is observed, so this never requests a rebind.
    return false;
  }
}
