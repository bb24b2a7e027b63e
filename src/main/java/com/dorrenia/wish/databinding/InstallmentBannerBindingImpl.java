/*
 * Concrete data binding for the installments banner layout. mapBindings fills a five-slot array:
 * the four views registered in sViewsWithIds go to the BrazilInstallmentsBannerBinding superclass,
 * and slot 0, cast to ConstraintLayout, stays private as container. There are no variables, so
 * binding work comes down to the dirty flag that invalidateAll sets during construction and
 * executeBindings clears.
 */
package com.dorrenia.wish.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dorrenia.home.R;
import com.dorrenia.wish.ui.image.AutoReleasableImageView;
import com.dorrenia.wish.ui.text.ThemedTextView;

public class InstallmentBannerBindingImpl extends BrazilInstallmentsBannerBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots in the bindings array so mapBindings can find views that carry an
        // id but no binding tag, with slot 0 left for the root. For example,
        // installment_banner_icon lands in bindings[1] and is cast to AutoReleasableImageView
        // below.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.installment_banner_icon, 1);
        sViewsWithIds.put(R.id.installments_banner_top_line, 2);
        sViewsWithIds.put(R.id.installment_conditions, 3);
        sViewsWithIds.put(R.id.installments_banner_learn_more, 4);
    }
    // pending-binding flags, all set initially
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout container;

    public InstallmentBannerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private InstallmentBannerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the superclass's parameter order, not in index order: bindings[3]
        // comes before bindings[2]. Each cast therefore has to match the view whose id was
        // registered for that slot.
        super(bindingComponent, root, 0
            , (AutoReleasableImageView) bindings[1]
            , (ThemedTextView) bindings[3]
            , (ThemedTextView) bindings[4]
            , (ThemedTextView) bindings[2]
            );
        this.container = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.container.setTag(null);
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
            mDirtyFlags = 0x0L;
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
