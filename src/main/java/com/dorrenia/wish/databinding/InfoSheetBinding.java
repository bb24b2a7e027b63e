/*
 * Binds a sheet layout with a ConstraintLayout root to fifteen parent fields covering backgrounds,
 * guidelines, spacers, icons and text. Every child is located purely by resource id through the id
 * map, so only the root's tag is cleared. The class has no variables or expressions: construction
 * sets the one dirty bit and the rebind pass just clears it.
 */
package com.dorrenia.wish.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.dorrenia.home.R;

public class InfoSheetBinding extends ReviewBadgeDialogBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Ids map to slots 1 to 15; slot 0 is the root, which mapBindings fills directly.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.upper_background, 1);
        sViewsWithIds.put(R.id.lower_background, 2);
        sViewsWithIds.put(R.id.guide_start, 3);
        sViewsWithIds.put(R.id.guide_end, 4);
        sViewsWithIds.put(R.id.close_button, 5);
        sViewsWithIds.put(R.id.top_space, 6);
        sViewsWithIds.put(R.id.review_icon, 7);
        // This title id is read from another package's R class, unlike its neighbours.
        sViewsWithIds.put(com.stripe.android.R.id.title, 8);
        sViewsWithIds.put(R.id.subtitle, 9);
        sViewsWithIds.put(R.id.upper_separator_space, 10);
        sViewsWithIds.put(R.id.lower_separator_space, 11);
        sViewsWithIds.put(R.id.info_title, 12);
        sViewsWithIds.put(R.id.info_subtitle, 13);
        sViewsWithIds.put(R.id.bottom_space, 14);
        sViewsWithIds.put(R.id.lower_group, 15);
    }
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public InfoSheetBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Sixteen slots: the root plus the fifteen mapped ids.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private InfoSheetBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order does not follow slot order; for example, slot 14 is passed first and slot
        // 5 second, so these casts must keep matching the parent's parameter list when the layout
        // changes.
        super(bindingComponent, root, 0
            , (android.widget.Space) bindings[14]
            , (android.widget.ImageView) bindings[5]
            , (androidx.constraintlayout.widget.Guideline) bindings[4]
            , (androidx.constraintlayout.widget.Guideline) bindings[3]
            , (com.dorrenia.wish.ui.text.ThemedTextView) bindings[13]
            , (com.dorrenia.wish.ui.text.ThemedTextView) bindings[12]
            , (android.view.View) bindings[2]
            , (androidx.constraintlayout.widget.Group) bindings[15]
            , (android.widget.Space) bindings[11]
            , (com.dorrenia.wish.ui.image.NetworkImageView) bindings[7]
            , (com.dorrenia.wish.ui.text.ThemedTextView) bindings[9]
            , (com.dorrenia.wish.ui.text.ThemedTextView) bindings[8]
            , (android.widget.Space) bindings[6]
            , (com.dorrenia.wish.ui.image.NetworkImageView) bindings[1]
            , (android.widget.Space) bindings[10]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Only the root's tag is cleared; the children were found by id, not by tag.
        this.mboundView0.setTag(null);
        setRootTag(root);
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
            // Any set bit means a pass is still owed; with one flag, that is just 0x1.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // No expressions exist, so clearing the flag is the whole pass.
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
    // Any id is reported as handled, though nothing is stored.
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
