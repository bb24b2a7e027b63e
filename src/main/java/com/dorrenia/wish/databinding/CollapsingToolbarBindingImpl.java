/*
 * Concrete binding for a CoordinatorLayout-rooted screen that holds an app bar, a collapsing
 * toolbar, an expanded image, a toolbar and a content container. The constructor maps the view
 * tree into a six-slot array, passes slots 1 to 5 to CollapsingToolbarBinding and keeps slot 0 as
 * the root, then registers itself on the root and invalidates. The layout declares no variables or
 * observed fields, so a rebind only clears dirtyFlags.
 */
package com.dorrenia.wish.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorrenia.home.R;

public class CollapsingToolbarBindingImpl extends CollapsingToolbarBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array; slot 0 is reserved for the root.
        // For example, R.id.toolbar maps to 4, so bindings[4] is cast to Toolbar. Ids not listed
        // get no slot.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.app_bar_layout, 1);
        sViewsWithIds.put(R.id.collapsing_toolbar, 2);
        sViewsWithIds.put(R.id.expandedImage, 3);
        sViewsWithIds.put(R.id.toolbar, 4);
        sViewsWithIds.put(R.id.content_container, 5);
    }
    private final androidx.coordinatorlayout.widget.CoordinatorLayout rootLayout;
    /**
     * Starts at -1, which is nonzero, so hasPendingBindings reports true until executeBindings
     * first clears it. After that, 0x1 is the only bit ever set.
     */
    private long dirtyFlags = -1;

    public CollapsingToolbarBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 6 is the root plus five id-mapped views, which is one more than the highest
        // slot index (5). Adding a view needs both a new map entry and a larger count.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private CollapsingToolbarBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent constructor's parameter order, not slot order.
        // content_container, in slot 5, is passed third, ahead of the expanded image (slot 3) and
        // the toolbar (slot 4).
        super(bindingComponent, root, 0
            , (com.google.android.material.appbar.AppBarLayout) bindings[1]
            , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.ImageView) bindings[3]
            , (androidx.appcompat.widget.Toolbar) bindings[4]
            );
        this.rootLayout = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        // Removes the tag the layout left on the root view before setRootTag stores this binding
        // there.
        this.rootLayout.setTag(null);
        // Attaches this binding to the root before the first rebind request in invalidateAll().
        setRootTag(root);
        invalidateAll();
    }

    // Clears the dirty flags.
    @Override
    protected void executeBindings() {
        synchronized(this) {
            dirtyFlags = 0;
        }
    }
    // True while any flag is dirty.
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return dirtyFlags != 0;
        }
    }
    // Marks everything dirty and requests a rebind.
    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // The layout declares no variables, so every id and value is answered with true and nothing is
    // stored.
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // The local field count passed to the parent is 0, so no observable field is registered and no
    // field change can trigger a rebind.
    return false;
  }
}
