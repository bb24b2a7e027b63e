/*
 * Binds a layout rooted in a ConstraintLayout to an icon and two text views, which are located by
 * id. mapBindings fills a four-slot array: slot 0 is the root and slots 1 to 3 are the icon, the
 * title and the subtitle from the static map. The constructor passes the icon, the subtitle and
 * the title to the superclass in that order, then clears the root's tag and marks the binding
 * dirty. executeBindings only resets that flag, since there are no variables.
 */
package com.dorrenia.wish.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorrenia.home.R;
import com.dorrenia.wish.ui.image.AutoReleasableImageView;
import com.dorrenia.wish.ui.text.ThemedTextView;

public class ItemIconTitleBinding extends FreeGiftFeedTabHeaderViewBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps icon to 1, title to 2 and subtitle to 3. The title id comes from the Stripe R class, so
     * the layout has to use that same id.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private long dirtyFlags = -1L;
    private final ConstraintLayout rootLayout;

    public ItemIconTitleBinding(DataBindingComponent dataBindingComponent, View view) {
        // Four slots: the root plus three mapped ids.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 4, sIncludes, sViewsWithIds));
    }

    static {
        sViewsWithIds.put(R.id.icon, 1);
        sViewsWithIds.put(com.stripe.android.R.id.title, 2);
        sViewsWithIds.put(R.id.subtitle, 3);
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    private ItemIconTitleBinding(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        // The argument order is slot 1, then 3, then 2. The superclass expects the subtitle before
        // the title, so swapping these indices would silently put each text view in the other's
        // field.
        super(dataBindingComponent, view, 0, (AutoReleasableImageView) objArr[1], (ThemedTextView) objArr[3], (ThemedTextView) objArr[2]);
        this.rootLayout = (ConstraintLayout) objArr[0];
        this.rootLayout.setTag(null);
        // Associates this binding with the root view so it can be found from that view.
        setRootTag(view);
        invalidateAll();
    }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // Returns true for any variable id and keeps nothing.
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
