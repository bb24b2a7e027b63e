/*
 * Binds a multi-root banner of six views. Slots 0 to 3 (two network images, an auto-releasable
 * image and an inner LinearLayout) come from binding tags, and slots 4 and 5, the two text views,
 * come from the id map. The private constructor hands five views to the superclass and keeps the
 * layout as a local field. It then clears the four tagged views' tags, tags the roots and requests
 * a bind.
 */
package com.dorrenia.wish.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorrenia.wish.ui.image.AutoReleasableImageView;
import com.dorrenia.wish.ui.image.NetworkImageView;
import com.dorrenia.wish.ui.text.ThemedTextView;
import com.stripe.android.R;

public class SubtitleImageBinding extends IconedBannerViewBinding {
    private static final ViewDataBinding.IncludedLayouts includes = null;

    /**
     * The imported R is the Stripe library's class, so title resolves there, while subtitle names
     * the app's R in full. title lands in slot 4 and subtitle in slot 5.
     */
    private static final SparseIntArray viewIds;

    private final LinearLayout innerLayout;
    private long dirtyFlags = -1;

    public SubtitleImageBinding(DataBindingComponent bindingComponent, View[] roots) {
        this(bindingComponent, roots, mapBindings(bindingComponent, roots, 6, includes, viewIds));
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        requestRebind();
    }

    private SubtitleImageBinding(DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        super(bindingComponent, roots[0], 0, (NetworkImageView) bindings[0], (AutoReleasableImageView) bindings[3], (NetworkImageView) bindings[1], (ThemedTextView) bindings[5], (ThemedTextView) bindings[4]);
        iconImage.setTag(null);
        backgroundImage.setTag(null);
        endImage.setTag(null);
        // Slot 2 is the only view the superclass constructor does not take.
        innerLayout = (LinearLayout) bindings[2];
        innerLayout.setTag(null);
        setRootTag(roots);
        invalidateAll();
    }

    static {
        viewIds = new SparseIntArray();
        viewIds.put(R.id.title, 4);
        viewIds.put(com.dorrenia.home.R.id.subtitle, 5);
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
