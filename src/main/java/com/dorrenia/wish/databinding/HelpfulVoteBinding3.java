/*
 * Concrete binding for a helpful-vote layout built on TranslationFeedbackDialogBinding. The public
 * constructor scans the view into four slots, two found by id from sViewsWithIds and the rest by
 * the layout's binding tags, and hands them to the parent. A rebind after construction or after
 * invalidateAll applies a text appearance to the title using the main primary color.
 * hasPendingBindings reports whether such a rebind is still due.
 */
package com.dorrenia.wish.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorrenia.wish.activity.productdetails.HelpfulVoteLayout;
import com.dorrenia.wish.ui.text.ThemedTextView;
import com.stripe.android.R;

public class HelpfulVoteBinding3 extends TranslationFeedbackDialogBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * All bits set means dirty until the constructor's invalidateAll() runs.
     */
    private long mDirtyFlags = -1L;

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    static {
        // Slots 0 and 1 are not mapped here, so the root and the first text view are found through
        // tags in the layout rather than by id.
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.title, 2);
        sparseIntArray.put(com.dorrenia.home.R.id.vote_buttons, 3);
    }

    public HelpfulVoteBinding3(@NonNull DataBindingComponent component, @NonNull View view) {
        // Slot 3 is the highest mapped, so the array needs four entries.
        this(component, view, ViewDataBinding.mapBindings(component, view, 4, sIncludes, sViewsWithIds));
    }

    private HelpfulVoteBinding3(DataBindingComponent component, View view, Object[] objArr) {
        super(component, view, 0, (LinearLayout) objArr[0], (ThemedTextView) objArr[1], (ThemedTextView) objArr[2], (HelpfulVoteLayout) objArr[3]);
        // Clears the mapping tags on the two views that take bindings, then stores this binding on
        // the root.
        this.container.setTag(null);
        this.title.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    protected void executeBindings() {
        long j;
        synchronized (this) {
            j = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // Bit 1 is set only by invalidateAll(), so the text appearance is reapplied on full invalidation, not
        // on every pass.
        if ((j & 1) != 0) {
            TextStyler.applyTextAppearance(this.title, ViewDataBinding.getColorFromResource(this.title, com.dorrenia.home.R.color.main_primary));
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
