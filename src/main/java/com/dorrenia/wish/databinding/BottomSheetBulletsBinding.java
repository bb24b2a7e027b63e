/*
 * Connects the bottom-sheet layout (a title, a close button, two bulleted sections, a note and a
 * footer) to the typed view fields its superclass exposes. The public constructor has mapBindings
 * walk the inflated tree into a ten-slot array. The private constructor casts each slot into the
 * superclass constructor, clears the root's layout tag and marks the binding dirty. No variables
 * or observable fields are bound, so a rebind pass only resets mDirtyFlags, and the views keep
 * what the layout or callers set.
 */
package com.dorrenia.wish.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorrenia.home.R;

public class BottomSheetBulletsBinding extends OfflineCashPromoBottomSheetBinding {
    /**
     * Null because the layout includes no other bound layouts, so mapBindings has no include slots
     * to fill.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    private final LinearLayout mRoot;
    /**
     * Starts at -1, with every bit set, so hasPendingBindings reports true until the first
     * executeBindings pass resets it to zero.
     */
    private long mDirtyFlags = -1;

    static {
        // Maps each view id to its slot in the bindings array. Slot 0 holds the root, so the ids
        // take slots 1 to 9.
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.bottom_sheet_title, 1);
        sViewsWithIds.put(R.id.close_button, 2);
        sViewsWithIds.put(R.id.first_bullet_title, 3);
        sViewsWithIds.put(R.id.first_bullet_body, 4);
        sViewsWithIds.put(R.id.second_bullet_title, 5);
        sViewsWithIds.put(R.id.second_bullet_body1, 6);
        sViewsWithIds.put(R.id.second_bullet_body2, 7);
        sViewsWithIds.put(R.id.note, 8);
        sViewsWithIds.put(R.id.footer_text, 9);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    public BottomSheetBulletsBinding(DataBindingComponent bindingComponent, View root) {
        // The size 10 is the highest slot, 9, plus one. If an id is added to the static map, the
        // size must grow with it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets the single flag this binding uses. requestRebind then schedules executeBindings
            // for a later pass and does not run it here.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }
    private BottomSheetBulletsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order: first_bullet_body (slot
        // 4) comes before first_bullet_title (slot 3). A cast that does not match the inflated
        // view throws ClassCastException when the binding is built.
        super(bindingComponent, root, 0
            , (com.dorrenia.wish.ui.text.ThemedTextView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[5]
            );
        this.mRoot = (android.widget.LinearLayout) bindings[0];
        // Clears the tag mapBindings used to find the root view. setRootTag then links the root
        // back to this binding so it can be looked up from the view.
        this.mRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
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
