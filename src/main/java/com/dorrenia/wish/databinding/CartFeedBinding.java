/*
 * Binds the cart feed header layout to EmptyCartFeedHeaderBinding, passing nine views: eight found
 * by id through the static table and slot 0 found by its binding tag. Construction maps the views,
 * clears the titleView tag, registers the binding on the root and marks everything dirty. Later
 * rebinds do nothing but clear mDirtyFlags, as the class holds no variables or observable fields.
 */
package com.dorrenia.wish.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorrenia.home.R;
import com.dorrenia.wish.activity.cart.BuyerGuaranteeBannerView;
import com.dorrenia.wish.activity.cart.billing.InstallmentsBannerView;
import com.dorrenia.wish.activity.cart.emptycartfeed.EmptyCartMessageView;
import com.dorrenia.wish.activity.cart.emptycartfeed.PayInFourBannerView;
import com.dorrenia.wish.activity.cart.installments.InstallmentsPromoHeaderView;
import com.dorrenia.wish.activity.cart.urgentinfobanner.UrgentInfoBannerView;
import com.dorrenia.wish.ui.text.ThemedTextView;

public class CartFeedBinding extends EmptyCartFeedHeaderBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes;

    @Nullable
    private static final SparseIntArray viewsWithIds;

    /**
     * Nonzero means a rebind is pending; it starts as all ones, becomes 1 after the constructor's
     * invalidateAll, then 0 once executeBindings runs.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        // Locks on this so that a flag set by invalidateAll on another thread is seen here whole.
        synchronized (this) {
            if(mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    public CartFeedBinding(@Nullable final DataBindingComponent _bindingComponent,
            @NonNull final View _root) {
        // Nine slots: index 0 comes from a binding tag and indexes 1 to 8 from viewsWithIds; a
        // layout without one of those ids leaves its slot null, and the cast passes the null on.
        this(_bindingComponent, _root, ViewDataBinding.mapBindings(_bindingComponent, _root, 9,
                includes, viewsWithIds));
    }
    private CartFeedBinding(final DataBindingComponent _bindingComponent, final View _root,
            final Object[] _bindings) {
        // The argument order is the base constructor's, not the slot order: slot 7,
        // feed_title_container, is the second argument, ahead of slot 0.
        super(_bindingComponent, _root, 0
                , (BuyerGuaranteeBannerView) _bindings[1]
                , (LinearLayout) _bindings[7]
                , (LinearLayout) _bindings[0]
                , (InstallmentsBannerView) _bindings[2]
                , (InstallmentsPromoHeaderView) _bindings[5]
                , (EmptyCartMessageView) _bindings[6]
                , (PayInFourBannerView) _bindings[3]
                , (UrgentInfoBannerView) _bindings[4]
                , (ThemedTextView) _bindings[8]
                );
        this.titleView.setTag(null);
        setRootTag(_root);
        invalidateAll();
    }
    
    static {
        includes = null;
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.buyer_guarantee_banner, 1);
        viewsWithIds.put(R.id.installments_banner, 2);
        viewsWithIds.put(R.id.pay_in_four_banner, 3);
        viewsWithIds.put(R.id.urgent_info_banner_view, 4);
        viewsWithIds.put(R.id.installments_promo_header_view, 5);
        viewsWithIds.put(R.id.message_view, 6);
        viewsWithIds.put(R.id.feed_title_container, 7);
        viewsWithIds.put(R.id.view_all, 8);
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
