/*
 * Binds a 28-slot store details layout to the many views of ExpandedDetailsBinding. These include
 * a header image, name, description, contact, regular and special hours, address, directions,
 * phone and a pickup button. The public constructor has mapBindings collect every view by id from
 * one root into the array. The private constructor casts each slot to its widget type for the
 * superclass, keeps the root ConstraintLayout, tags it and marks the binding dirty. No variables
 * are bound, so a binding pass only clears the flag.
 */
package com.dorrenia.wish.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorrenia.home.R;
import com.dorrenia.wish.ui.button.ThemedButton;
import com.dorrenia.wish.ui.image.NetworkImageView;
import com.dorrenia.wish.ui.text.ThemedTextView;

public class StoreDetailsBinding extends ExpandedDetailsBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Every slot from 1 to 27 has an id, so only slot 0, the root, is found without one. For
        // example, store_hours maps to slot 9, cast to ConstraintLayout, while days_barrier and
        // special_hours_barrier in slots 16 and 17 are cast to Barrier.
        sViewsWithIds.put(R.id.body_container, 1);
        sViewsWithIds.put(R.id.header_image, 2);
        sViewsWithIds.put(R.id.store_name, 3);
        sViewsWithIds.put(R.id.store_description, 4);
        sViewsWithIds.put(R.id.contact_name_top_divider, 5);
        sViewsWithIds.put(R.id.contact_name_title, 6);
        sViewsWithIds.put(R.id.contact_name, 7);
        sViewsWithIds.put(R.id.hours_top_divider, 8);
        sViewsWithIds.put(R.id.store_hours, 9);
        sViewsWithIds.put(R.id.regular_hours_title, 10);
        sViewsWithIds.put(R.id.regular_hours_days, 11);
        sViewsWithIds.put(R.id.regular_hours_times, 12);
        sViewsWithIds.put(R.id.special_hours_title, 13);
        sViewsWithIds.put(R.id.special_hours_days, 14);
        sViewsWithIds.put(R.id.special_hours_times, 15);
        sViewsWithIds.put(R.id.days_barrier, 16);
        sViewsWithIds.put(R.id.special_hours_barrier, 17);
        sViewsWithIds.put(R.id.street_address_divider, 18);
        sViewsWithIds.put(R.id.street_address_title, 19);
        sViewsWithIds.put(R.id.street_address, 20);
        sViewsWithIds.put(R.id.store_distance, 21);
        sViewsWithIds.put(R.id.store_directions, 22);
        sViewsWithIds.put(R.id.phone_number_divider, 23);
        sViewsWithIds.put(R.id.phone_number_title, 24);
        sViewsWithIds.put(R.id.phone_number, 25);
        sViewsWithIds.put(R.id.bottom_divider, 26);
        sViewsWithIds.put(R.id.pickup_button, 27);
    }
    @NonNull
    private final ConstraintLayout mboundView0;

    private long mDirtyFlags = -1;

    public StoreDetailsBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 28 slots cover indices 0 through 27.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 28, sIncludes, sViewsWithIds));
    }
    private StoreDetailsBinding(DataBindingComponent bindingComponent, View
             root, Object[] bindings) {
        // Each cast must match the inflated widget; if the pickup_button view in slot 27 were not
        // a ThemedButton, building the binding would throw ClassCastException. Arguments follow
        // the superclass order, from body_container in slot 1 first to street_address_title in
        // slot 19 last.
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[1]
            , (View) bindings[26]
            , (ThemedTextView) bindings[7]
            , (ThemedTextView) bindings[6]
            , (View) bindings[5]
            , (Barrier) bindings[16]
            , (NetworkImageView) bindings[2]
            , (View) bindings[8]
            , (ThemedTextView) bindings[25]
            , (View) bindings[23]
            , (ThemedTextView) bindings[24]
            , (ThemedButton) bindings[27]
            , (ThemedTextView) bindings[11]
            , (ThemedTextView) bindings[12]
            , (ThemedTextView) bindings[10]
            , (Barrier) bindings[17]
            , (ThemedTextView) bindings[14]
            , (ThemedTextView) bindings[15]
            , (ThemedTextView) bindings[13]
            , (ThemedTextView) bindings[4]
            , (ThemedTextView) bindings[22]
            , (ThemedTextView) bindings[21]
            , (ConstraintLayout) bindings[9]
            , (ThemedTextView) bindings[3]
            , (ThemedTextView) bindings[20]
            , (View) bindings[18]
            , (ThemedTextView) bindings[19]
            );
        // The root is held here because the superclass takes no argument for it.
        this.mboundView0 = (ConstraintLayout) bindings[0];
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
        // Sets the single dirty bit and asks for a rebind, forcing a pass even though
        // executeBindings changes no views.
        synchronized(this) {
                mDirtyFlags = 1;
        }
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
