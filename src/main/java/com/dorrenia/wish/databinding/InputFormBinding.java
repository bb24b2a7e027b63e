/*
 * Binds a form layout of fourteen id-mapped views plus a ConstraintLayout root to its parent
 * binding. The constructor builds a 15-slot array through mapBindings, casts each slot in the
 * parent's parameter order and keeps the root privately. It ends with invalidateAll, so one rebind
 * is scheduled. Nothing is bound from data: executeBindings clears the dirty flag, and setVariable
 * stores nothing.
 */
package com.dorrenia.wish.databinding;

import android.view.View;

import com.stripe.android.R;

public class InputFormBinding extends EngagementRewardChangeEmailDialogFragmentBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The ids mix the imported com.stripe.android R class and com.dorrenia.home.R. mapBindings
        // matches on the integer value only, so each key must equal the id on the inflated view.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.start, 1);
        sViewsWithIds.put(R.id.end, 2);
        sViewsWithIds.put(com.dorrenia.home.R.id.x_button, 3);
        sViewsWithIds.put(R.id.title, 4);
        sViewsWithIds.put(com.dorrenia.home.R.id.subtitle, 5);
        sViewsWithIds.put(com.dorrenia.home.R.id.input, 6);
        sViewsWithIds.put(com.dorrenia.home.R.id.subtitle_2, 7);
        sViewsWithIds.put(com.dorrenia.home.R.id.input_2, 8);
        sViewsWithIds.put(com.dorrenia.home.R.id.error_message, 9);
        sViewsWithIds.put(com.dorrenia.home.R.id.action_button, 10);
        sViewsWithIds.put(com.dorrenia.home.R.id.sub_action, 11);
        sViewsWithIds.put(com.dorrenia.home.R.id.loading_group, 12);
        sViewsWithIds.put(com.dorrenia.home.R.id.spinner_bg, 13);
        sViewsWithIds.put(com.dorrenia.home.R.id.spinner, 14);
    }
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    private long mDirtyFlags = -1L;

    public InputFormBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 15 slots: the 14 mapped ids in slots 1 to 14 and the root in slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private InputFormBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order is the parent's, not the slot order. The first argument is slot 10 (mapped
        // from action_button), and the two Guidelines go in as slot 2 (end) before slot 1 (start).
        super(bindingComponent, root, 0
            , (com.dorrenia.wish.ui.text.ThemedTextView) bindings[10]
            , (androidx.constraintlayout.widget.Guideline) bindings[2]
            , (com.dorrenia.wish.ui.text.ThemedTextView) bindings[9]
            , (com.dorrenia.wish.ui.text.ThemedEditText) bindings[6]
            , (com.dorrenia.wish.ui.text.ThemedEditText) bindings[8]
            , (androidx.constraintlayout.widget.Group) bindings[12]
            , (com.dorrenia.wish.ui.loading.PrimaryProgressBar) bindings[14]
            , (android.view.View) bindings[13]
            , (androidx.constraintlayout.widget.Guideline) bindings[1]
            , (com.dorrenia.wish.ui.text.ThemedTextView) bindings[11]
            , (com.dorrenia.wish.ui.text.ThemedTextView) bindings[5]
            , (com.dorrenia.wish.ui.text.ThemedTextView) bindings[7]
            , (com.dorrenia.wish.ui.text.ThemedTextView) bindings[4]
            , (com.dorrenia.wish.ui.image.AutoReleasableImageView) bindings[3]
            );
        // The root is kept here rather than in the parent so its tag can be cleared.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];

        this.mboundView0.setTag(null);
        setRootTag(root);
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
        // requestRebind schedules executeBindings, which is what brings the flag back to 0.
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
