/*
 * Binds a promo bottom sheet whose FrameLayout container hosts an included promo-code footer
 * binding, and keeps that child binding in step with this one. The public constructor maps the
 * inflated tree into a six-slot array using the static tables. The private one hands typed views
 * to the superclass, links the child, tags the root and schedules the first bind. Invalidation,
 * the pending check and execution all forward to the child, so both rebind together.
 */
package com.dorrenia.wish.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.dorrenia.home.R;

public class AvailablePromosBinding extends AvailablePromosBottomSheetBinding {

    private static final ViewDataBinding.IncludedLayouts INCLUDED_LAYOUTS;
    private static final SparseIntArray VIEW_IDS;
    static {
        // Slot 1 (the container) includes the footer layout, whose binding lands in slot 2; slots
        // 3 to 5 come from the id lookups below, and slot 0 is the root.
        INCLUDED_LAYOUTS = new ViewDataBinding.IncludedLayouts(6);
        INCLUDED_LAYOUTS.setIncludes(1, new String[]{"cart_fragment_cart_items_footer_promo_code"},
                new int[]{2}, new int[]{R.layout.cart_fragment_cart_items_footer_promo_code});
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.bottom_sheet_header_title, 3);
        VIEW_IDS.put(R.id.close_button, 4);
        VIEW_IDS.put(R.id.available_promos_list, 5);
    }

    /**
     * Nonzero means a rebind is pending; it is read and written only under the object lock.
     */
    private long mDirtyFlags = -1L;

    public AvailablePromosBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, INCLUDED_LAYOUTS, VIEW_IDS));
    }
    private AvailablePromosBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.FrameLayout) bindings[1]
            , (com.dorrenia.wish.databinding.CartPromoCodeFooterBinding) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (com.dorrenia.wish.ui.text.ThemedTextView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.LinearLayout) bindings[0]
            );
        this.container.setTag(null);
        setContainedBinding(this.applyPromoSub);
        this.bottomSection.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        applyPromoSub.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (applyPromoSub.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        ViewDataBinding.executeBindingsOn(applyPromoSub);
    }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // Reports every variable as handled and stores nothing, so no binding variable affects this
    // layout's views.
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
