/*
 * Binds the gift pack spinner dialog layout to GiftPackSpinnerDialogBinding, which receives the
 * spinner views and the result modal views. mapBindings walks the root and fills twelve slots:
 * slot 0 is the root ConstraintLayout, kept locally, and slots 1 to 11 come from the id table. The
 * private constructor casts each slot to the type the parent expects, then tags the root and
 * schedules a rebind. No variables or observables are bound, so each pass only resets the dirty
 * flag.
 */
package com.dorrenia.wish.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorrenia.home.R;

public class GiftPackSpinnerBinding extends GiftPackSpinnerDialogBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Maps eleven ids to slots 1 to 11. Adding a view needs a new entry here and a larger count at
     * the mapBindings call.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.gift_pack_spinner_container, 1);
        sViewsWithIds.put(R.id.gift_pack_spinner_dialog_spin_prompt, 2);
        sViewsWithIds.put(R.id.gift_pack_spinner_dialog_wheel, 3);
        sViewsWithIds.put(R.id.discount_wheel_pin, 4);
        sViewsWithIds.put(R.id.gift_pack_spinner_result_modal_container, 5);
        sViewsWithIds.put(R.id.gift_pack_spinner_result_modal_cancel_button, 6);
        sViewsWithIds.put(R.id.gift_pack_spinner_result_modal_body, 7);
        sViewsWithIds.put(R.id.gift_pack_spinner_result_modal_percentage, 8);
        sViewsWithIds.put(R.id.gift_pack_spinner_result_modal_title, 9);
        sViewsWithIds.put(R.id.gift_pack_spinner_result_modal_description, 10);
        sViewsWithIds.put(R.id.gift_pack_spinner_result_modal_continue_shopping_button, 11);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    private long mDirtyFlags = -1L;

    public GiftPackSpinnerBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Twelve slots hold the root plus eleven ids; the continue button lands at index 11, the
        // highest.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private GiftPackSpinnerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments run in the parent's order, not slot order: the wheel pin from slot 4 comes
        // first and the modal title from slot 9 comes last.
        super(bindingComponent, root, 0
            , (com.dorrenia.wish.ui.image.AutoReleasableImageView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (com.dorrenia.wish.ui.text.ThemedTextView) bindings[2]
            , (com.dorrenia.wish.ui.image.AutoReleasableImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[7]
            , (com.dorrenia.wish.ui.image.AutoReleasableImageView) bindings[6]
            , (android.widget.RelativeLayout) bindings[5]
            , (com.dorrenia.wish.ui.button.ThemedButton) bindings[11]
            , (com.dorrenia.wish.ui.text.ThemedTextView) bindings[10]
            , (com.dorrenia.wish.ui.text.ThemedTextView) bindings[8]
            , (com.dorrenia.wish.ui.text.ThemedTextView) bindings[9]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tag on the root once its views are mapped.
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

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // Any variable id is accepted and ignored.
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
