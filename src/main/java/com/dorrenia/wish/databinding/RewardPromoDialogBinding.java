/*
 * Maps the reward promotion view into fourteen slots: a ScrollView root in slot 0 and thirteen id
 * entries in slots 1 to 13. All fourteen, root included, go to the superclass in one call in its
 * parameter order. The dirty flag marks a pending rebind from construction until executeBindings
 * clears it, and no view content is set here.
 */
package com.dorrenia.wish.databinding;

import android.util.SparseIntArray;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorrenia.home.R;

public class RewardPromoDialogBinding extends PromotionSweepstakesViewBinding {
  
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
  
    /**
     * -1 reads as pending until the first executeBindings resets it.
     */
    private long mDirtyFlags = -1;
  
    static {
        sIncludes = null;
        // view id -> slot in the bindings array
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.x_button, 1);
        sViewsWithIds.put(com.stripe.android.R.id.title, 2);
        sViewsWithIds.put(R.id.subtitle, 3);
        sViewsWithIds.put(R.id.reward_bg, 4);
        sViewsWithIds.put(R.id.reward_amount, 5);
        sViewsWithIds.put(R.id.reward_type, 6);
        sViewsWithIds.put(R.id.promo_text, 7);
        // Slot 8 is the only TimerTextView cast, so the constructor fails if the promo_timer view
        // is of another type.
        sViewsWithIds.put(R.id.promo_timer, 8);
        sViewsWithIds.put(R.id.main_button, 9);
        // Slot 10 is cast to plain View, so any view type works under this id.
        sViewsWithIds.put(com.stripe.android.R.id.spacer, 10);
        sViewsWithIds.put(R.id.footer_text, 11);
        sViewsWithIds.put(R.id.optional_form, 12);
        sViewsWithIds.put(R.id.optional_rules, 13);
    }

    public RewardPromoDialogBinding(DataBindingComponent bindingComponent, android.view.View root) {
        // Fourteen slots: 13 ids plus the root in slot 0.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private RewardPromoDialogBinding(DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // The root ScrollView (slot 0) goes in as the tenth argument. With this many text slots of
        // one type, swapping two compiles but binds the wrong views.
        super(bindingComponent, root, 0
            , (com.dorrenia.wish.ui.text.ThemedTextView) bindings[6]
            , (com.dorrenia.wish.ui.button.ThemedButton) bindings[9]
            , (com.dorrenia.wish.ui.text.ThemedTextView) bindings[12]
            , (com.dorrenia.wish.ui.text.ThemedTextView) bindings[13]
            , (com.dorrenia.wish.ui.text.ThemedTextView) bindings[7]
            , (com.dorrenia.wish.ui.timer.TimerTextView) bindings[8]
            , (com.dorrenia.wish.ui.text.ThemedTextView) bindings[5]
            , (com.dorrenia.wish.ui.image.AutoReleasableImageView) bindings[4]
            , (com.dorrenia.wish.ui.text.ThemedTextView) bindings[11]
            , (android.widget.ScrollView) bindings[0]
            , (android.view.View) bindings[10]
            , (com.dorrenia.wish.ui.text.ThemedTextView) bindings[3]
            , (com.dorrenia.wish.ui.text.ThemedTextView) bindings[2]
            , (com.dorrenia.wish.ui.image.AutoReleasableImageView) bindings[1]
            );
        // Clears the tag on the inherited scrollView field before the root is tagged with this
        // binding.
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
            // Runs after requestRebind, and only the flag changes.
            mDirtyFlags = 0;
        }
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
