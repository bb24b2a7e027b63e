/*
 * Maps a layout whose single root is a ScrollView onto the thirteen view fields of
 * TellUsMoreBinding, and tracks pending rebinds with one dirty bit. mapBindings fills thirteen
 * slots: 0 for the ScrollView and 1 to 12 for the ids listed in the static block. The private
 * constructor casts and passes all of them, including the root. Only the ScrollView's tag is
 * cleared, through the superclass field scrollView.
 */
package com.dorrenia.wish.databinding;

import android.view.View;

import com.dorrenia.home.R;

public class TellUsMoreBinding2 extends com.dorrenia.wish.databinding.TellUsMoreBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Each id's number is the slot it fills. Slot 0 is the ScrollView, so numbering starts at
        // 1 and reaches 12.
        sViewsWithIds.put(R.id.constraint_layout, 1);
        sViewsWithIds.put(R.id.tell_us_more, 2);
        sViewsWithIds.put(R.id.ask_gender, 3);
        sViewsWithIds.put(R.id.textButtons, 4);
        sViewsWithIds.put(R.id.women, 5);
        sViewsWithIds.put(R.id.men, 6);
        sViewsWithIds.put(R.id.ask_age, 7);
        sViewsWithIds.put(R.id.picker_text, 8);
        sViewsWithIds.put(R.id.finish, 9);
        sViewsWithIds.put(R.id.policy_banner, 10);
        sViewsWithIds.put(R.id.return_shield, 11);
        sViewsWithIds.put(R.id.return_text, 12);
    }

    public TellUsMoreBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Thirteen is one more than the highest listed slot, leaving room for slot 0.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    /**
     * The superclass takes views in its own order, starting with slots 7, 3 and 1, with the
     * ScrollView from slot 0 tenth and slot 5 last. The casts must stay aligned with that order.
     */
    private TellUsMoreBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.dorrenia.wish.ui.text.ThemedTextView) bindings[7]
            , (com.dorrenia.wish.ui.text.ThemedTextView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (com.dorrenia.wish.ui.button.ThemedButton) bindings[9]
            , (com.dorrenia.wish.ui.button.ThemedButton) bindings[6]
            , (com.dorrenia.wish.ui.text.ThemedTextView) bindings[8]
            , (android.widget.LinearLayout) bindings[10]
            , (com.dorrenia.wish.ui.image.AutoReleasableImageView) bindings[11]
            , (com.dorrenia.wish.ui.text.ThemedTextView) bindings[12]
            , (android.widget.ScrollView) bindings[0]
            , (com.dorrenia.wish.ui.text.ThemedTextView) bindings[2]
            , (android.widget.LinearLayout) bindings[4]
            , (com.dorrenia.wish.ui.button.ThemedButton) bindings[5]
            );
        // No private field holds the top view here, because slot 0 went to the superclass as
        // scrollView.
        this.scrollView.setTag(null);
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
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

  @Override
  public boolean setVariable(int variableId, Object variable) {
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
