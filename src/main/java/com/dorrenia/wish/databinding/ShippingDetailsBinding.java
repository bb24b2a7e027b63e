/*
 * Binds a multi-root shipping section made of a ShippingRowContainer, ThemedTextViews for title,
 * label and subtitle, left and right LinearLayout columns, a RelativeLayout, an
 * UrgentInfoBannerView and a shipping_return_policy_details text. mapBindings fills nine slots:
 * slots 0 to 7 from binding tags and slot 8 from the one id in sViewsWithIds. The private
 * constructor passes all nine to the superclass, clears the tags of the eight tagged views and
 * tags the root array. Rebind state is a single dirty bit that invalidateAll sets and
 * executeBindings clears.
 */
package com.dorrenia.wish.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorrenia.home.R;

public class ShippingDetailsBinding extends ShippingModularSectionBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    private long mDirtyFlags;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot 8 sits after the eight tagged slots 0 to 7, which is why mapBindings gets a length
        // of 9.
        sViewsWithIds.put(R.id.shipping_return_policy_details, 8);
    }

    public ShippingDetailsBinding(DataBindingComponent bindingComponent,
                                  View[] roots) {
        this(bindingComponent, roots, ViewDataBinding.mapBindings(bindingComponent, roots, 9, sIncludes,
                sViewsWithIds));
    }

    private ShippingDetailsBinding(DataBindingComponent bindingComponent, View[] root,
                                   Object[] bindings) {
        // root[0] becomes the superclass root, and bindings[0], the ShippingRowContainer, is
        // passed last.
        super(bindingComponent, root[0], 0,
                (com.dorrenia.wish.ui.text.ThemedTextView) bindings[1],
                (android.widget.RelativeLayout) bindings[5],
                (com.dorrenia.wish.activity.cart.urgentinfobanner.UrgentInfoBannerView) bindings[7],
                (com.dorrenia.wish.ui.text.ThemedTextView) bindings[6],
                (android.widget.LinearLayout) bindings[4],
                (android.widget.LinearLayout) bindings[3],
                (com.dorrenia.wish.ui.text.ThemedTextView) bindings[2],
                (com.dorrenia.wish.ui.text.ThemedTextView) bindings[8],
                (com.dorrenia.wish.activity.productdetails.ShippingRowContainer) bindings[0]);
        this.mDirtyFlags = -1L;
        this.title.setTag(null);
        // this.root is the superclass field holding slot 5, the RelativeLayout. The root array
        // parameter is a different value and goes to setRootTag below.
        this.root.setTag(null);
        this.banner.setTag(null);
        this.subtitle.setTag(null);
        this.leftColumn.setTag(null);
        this.rightColumn.setTag(null);
        this.label.setTag(null);
        // shipping_return_policy_details (slot 8) was matched by id, so no tag is cleared for it.
        this.shippingRows.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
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
