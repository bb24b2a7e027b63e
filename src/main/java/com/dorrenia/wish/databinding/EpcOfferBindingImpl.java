/*
 * Concrete binding whose views come from two sources: tagged views in slots 0 and 1, and views
 * found by id in slots 2 and 3. It passes three of them to the base binding and keeps the
 * LinearLayout in slot 0 itself. It then follows the same pending-flag cycle as the other bindings
 * here.
 */
package com.dorrenia.wish.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.dorrenia.home.R;

public class EpcOfferBindingImpl extends CartFragmentEpcCrossSellBinding {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // mapBindings looks up these ids only for views that carry no binding tag; the slot
        // numbers start after the tagged slots 0 and 1.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.epc_offer_image, 2);
        sViewsWithIds.put(R.id.epc_offer_message, 3);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // non-zero while bindings are pending
    private long mDirtyFlags = -1L;

    public EpcOfferBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View[] roots) {
        // Four slots, one for each tagged view and each id in the table.
        this(bindingComponent, roots, mapBindings(bindingComponent, roots, 4, sIncludes, sViewsWithIds));
    }
    private EpcOfferBindingImpl(DataBindingComponent bindingComponent, View[] root, Object[] bindings) {
        super(bindingComponent, root[0], 0
            , (com.dorrenia.wish.ui.image.AutoReleasableImageView) bindings[1]
            , (com.dorrenia.wish.ui.image.AutoReleasableImageView) bindings[2]
            , (com.dorrenia.wish.ui.text.ThemedTextView) bindings[3]
            );
        // Only tagged views need their tag cleared; the two views found by id never had one.
        this.productImage.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding pending so the first scheduled pass runs executeBindings.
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
