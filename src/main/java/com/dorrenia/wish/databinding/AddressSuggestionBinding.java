/*
 * Binds a dialog layout whose ConstraintLayout root holds x_button, a title, a subtitle and two
 * radio rows, suggested and original, each with a radio button, title, barrier, address and submit
 * button. The public constructor has mapBindings walk the root view and fill a 17-slot array: slot
 * 0 holds the root, and slots 1 to 16 hold the views listed in sViewsWithIds. The private
 * constructor passes those slots to the superclass. invalidateAll, hasPendingBindings and
 * executeBindings share mDirtyFlags under the object's lock: invalidateAll sets a bit and requests
 * a rebind, and executeBindings clears it without writing any view.
 */
package com.dorrenia.wish.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorrenia.home.R;

public class AddressSuggestionBinding extends SuggestAddressDialogFragmentBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each layout id to its slot in the bindings array, and mapBindings uses it to find these
     * views by id. Every slot must stay below the array length passed to mapBindings.
     */
    private static final SparseIntArray sViewsWithIds;

    private final ConstraintLayout rootLayout;
    private long mDirtyFlags;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.x_button, 1);
        sViewsWithIds.put(com.stripe.android.R.id.title, 2);
        sViewsWithIds.put(R.id.subtitle, 3);
        sViewsWithIds.put(R.id.subtitle_space, 4);
        sViewsWithIds.put(R.id.suggested_radio_button, 5);
        sViewsWithIds.put(R.id.suggested_radio_title, 6);
        sViewsWithIds.put(R.id.suggested_radio_barrier, 7);
        sViewsWithIds.put(R.id.suggested_radio_address, 8);
        sViewsWithIds.put(R.id.suggested_radio_submit, 9);
        sViewsWithIds.put(R.id.divider, 10);
        sViewsWithIds.put(R.id.divider_space, 11);
        sViewsWithIds.put(R.id.original_radio_button, 12);
        sViewsWithIds.put(R.id.original_radio_title, 13);
        sViewsWithIds.put(R.id.original_radio_barrier, 14);
        sViewsWithIds.put(R.id.original_radio_address, 15);
        sViewsWithIds.put(R.id.original_radio_submit, 16);
    }

    public AddressSuggestionBinding(DataBindingComponent bindingComponent,
                                    View root) {
        // 17 is the array length, one more than the highest id slot (16), with slot 0 left for the
        // root.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 17, sIncludes,
                sViewsWithIds));
    }

    private AddressSuggestionBinding(DataBindingComponent bindingComponent, View root,
                                     Object[] bindings) {
        // The casts decide which slot feeds which superclass parameter, so the argument order must
        // match that constructor rather than slot order. The 0 means no observable local fields
        // are tracked.
        super(bindingComponent, root, 0,
                (android.view.View) bindings[10],
                (android.widget.Space) bindings[11],
                (com.dorrenia.wish.ui.text.ThemedTextView) bindings[15],
                (androidx.constraintlayout.widget.Barrier) bindings[14],
                (androidx.appcompat.widget.AppCompatRadioButton) bindings[12],
                (com.dorrenia.wish.ui.button.ThemedButton) bindings[16],
                (com.dorrenia.wish.ui.text.ThemedTextView) bindings[13],
                (com.dorrenia.wish.ui.text.ThemedTextView) bindings[3],
                (android.widget.Space) bindings[4],
                (com.dorrenia.wish.ui.text.ThemedTextView) bindings[8],
                (androidx.constraintlayout.widget.Barrier) bindings[7],
                (androidx.appcompat.widget.AppCompatRadioButton) bindings[5],
                (com.dorrenia.wish.ui.button.ThemedButton) bindings[9],
                (com.dorrenia.wish.ui.text.ThemedTextView) bindings[6],
                (com.dorrenia.wish.ui.text.ThemedTextView) bindings[2],
                (com.dorrenia.wish.ui.image.AutoReleasableImageView) bindings[1]);
        // -1L marks every bit dirty while construction runs, and invalidateAll below narrows it to
        // 0x1.
        this.mDirtyFlags = -1L;
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's binding tag after mapBindings has read it.
        this.rootLayout.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x1 is the one dirty bit this binding uses, and any nonzero value makes
            // hasPendingBindings return true.
            mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings for later instead of binding right away, and it is called
        // outside the lock.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Only resets the flag and writes no view, so a rebind just ends the pending state.
            mDirtyFlags = 0;
        }
    }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // Takes any id, keeps nothing and returns true.
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Returns false, so no observed field change marks this binding dirty.
    return false;
  }
}
