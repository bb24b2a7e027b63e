/*
 * Binds a referral screen layout with a NestedScrollView root kept as scrollRoot and twelve child
 * views handed to the superclass. These are themed texts, a timer text, a share image button, two
 * LinearLayouts and a RecyclerView history list. mapBindings fills thirteen slots: slots 0 and 1
 * from binding tags and slots 2 to 12 from the id table. The private constructor casts and
 * forwards the slots, clears the two tagged views' tags, stores the root and queues a rebind.
 */
package com.dorrenia.wish.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.dorrenia.home.R;

public class WishCashReferralBinding extends com.dorrenia.wish.databinding.ReferralProgramFragmentBinding {

    @Nullable
    private static final IncludedLayouts includedLayouts = null;
    @Nullable
    private static final SparseIntArray viewIds;
    static {
        viewIds = new SparseIntArray();
        // Ids fill slots 2 to 12; slot 1 has no entry here, so it must be found by its binding
        // tag.
        viewIds.put(R.id.info_card, 2);
        viewIds.put(R.id.wish_cash_card_text, 3);
        viewIds.put(R.id.limited_time_referral_timer, 4);
        viewIds.put(R.id.info_body, 5);
        viewIds.put(R.id.info_whats_wish_cash, 6);
        viewIds.put(R.id.coupon_code_text, 7);
        viewIds.put(R.id.coupon_copy_text, 8);
        viewIds.put(R.id.coupon_share_button, 9);
        viewIds.put(R.id.cash_earned_text, 10);
        viewIds.put(R.id.referral_history_status, 11);
        viewIds.put(R.id.history_list, 12);
    }
    @NonNull
    private final androidx.core.widget.NestedScrollView scrollRoot;

    public WishCashReferralBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 covers slots 0 to 12, with history_list being the highest.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, includedLayouts, viewIds));
    }
    private WishCashReferralBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 10 is passed first and slot 1, a LinearLayout, is passed fifth; each cast must
        // match the superclass parameter at that position.
        super(bindingComponent, root, 0
            , (com.dorrenia.wish.ui.text.ThemedTextView) bindings[10]
            , (com.dorrenia.wish.ui.text.ThemedTextView) bindings[7]
            , (com.dorrenia.wish.ui.text.ThemedTextView) bindings[8]
            , (android.widget.ImageButton) bindings[9]
            , (android.widget.LinearLayout) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[12]
            , (com.dorrenia.wish.ui.text.ThemedTextView) bindings[5]
            , (android.widget.LinearLayout) bindings[2]
            , (com.dorrenia.wish.ui.text.ThemedTextView) bindings[6]
            , (com.dorrenia.wish.ui.timer.TimerTextView) bindings[4]
            , (com.dorrenia.wish.ui.text.ThemedTextView) bindings[11]
            , (com.dorrenia.wish.ui.text.ThemedTextView) bindings[3]
            );
        // Tags are cleared only on the views found by tag: this one and the root.
        this.rewardsContainer.setTag(null);
        this.scrollRoot = (androidx.core.widget.NestedScrollView) bindings[0];
        this.scrollRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    protected void executeBindings() {
        // No variable values are held, so running the bindings only clears the flags.
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }
    // dirty flag
    private  long dirtyFlags = 0xffffffffffffffffL;

  @Override
  public boolean setVariable(int variableId, Object variable) {
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
