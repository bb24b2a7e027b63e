/*
 * Binds a layout with several top-level views to the parent class's fields, using the View[] form
 * of mapBindings so every root is scanned. No id map is supplied, so each child is found by its
 * layout tag, and each tag is cleared once the view is captured. With no variables, rebinding only
 * clears the single dirty bit; the static inflate method is an entry point that inflates the
 * layout and returns this binding.
 */
package com.dorrenia.wish.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public class CashCardBinding extends ReferralFeedTileBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Both are null: there are no included layouts and no id-only views, so slots come solely
        // from layout tags.
        sViewsWithIds = null;
    }

    public CashCardBinding(androidx.databinding.DataBindingComponent bindingComponent, View[] roots) {
        // Eleven slots, 0 to 10, one per tagged view.
        this(bindingComponent, roots, ViewDataBinding.mapBindings(bindingComponent, roots, 11, sIncludes, sViewsWithIds));
    }
    private CashCardBinding(androidx.databinding.DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        // Only roots[0] goes to the parent as its root; all roots are registered later through
        // setRootTag. The final null leaves the parent's last view field unset, so code that uses
        // that field must handle null.
        super(bindingComponent, roots[0], 0
            , (com.dorrenia.wish.ui.image.NetworkImageView) bindings[8]
            , (androidx.constraintlayout.widget.Barrier) bindings[10]
            , (com.dorrenia.wish.ui.card.CashCard) bindings[2]
            , (android.view.View) bindings[0]
            , (com.dorrenia.wish.ui.text.ThemedTextView) bindings[9]
            , (com.dorrenia.wish.ui.text.ThemedTextView) bindings[4]
            , (com.dorrenia.wish.ui.image.NetworkImageView) bindings[1]
            , (androidx.constraintlayout.widget.Barrier) bindings[5]
            , (androidx.constraintlayout.widget.Barrier) bindings[3]
            , (com.dorrenia.wish.ui.text.ThemedTextView) bindings[7]
            , (com.dorrenia.wish.ui.text.ThemedTextView) bindings[6]
            , null
            );
        // Clears the layout tag on each captured view, eleven in all, which matches slots 0 to 10.
        this.bottomBarrier.setTag(null);
        this.customTileImage.setTag(null);
        this.image.setTag(null);
        this.inviteButton.setTag(null);
        this.badge.setTag(null);
        this.tileDivider.setTag(null);
        this.tileFootnote.setTag(null);
        this.tileImage.setTag(null);
        this.tileTagline.setTag(null);
        this.tileTitle.setTag(null);
        this.textBarrier.setTag(null);
        // Stores this binding on every root, so a lookup from any of them finds it.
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
            // Only resets the flag; there are no expressions to evaluate.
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
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @NonNull
  public static CashCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Inflates the cash_card layout with the default binding component; attachToRoot controls
    // whether the inflated views are added to root.
    return ViewDataBinding.<CashCardBinding>inflateInternal(inflater, com.dorrenia.home.R.layout.cash_card, root,
        attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
