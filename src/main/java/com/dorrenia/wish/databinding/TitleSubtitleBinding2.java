/*
 * Concrete binding that fills SubscriptionDashboardMessageViewBinding with a title and a subtitle
 * text view and keeps their LinearLayout container. The constructor maps three slots, passes the
 * two text views on, clears the container's tag and requests a rebind. Since nothing is bound,
 * later calls only move the dirty flag.
 */
package com.dorrenia.wish.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorrenia.wish.ui.text.ThemedTextView;
import com.stripe.android.R;

public class TitleSubtitleBinding2 extends SubscriptionDashboardMessageViewBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    // The title id resolves from the imported com.stripe.android.R and the subtitle id from
    // com.dorrenia.home.R; slot 0 comes from a binding tag.
    sViewsWithIds.put(R.id.title, 1);
    sViewsWithIds.put(com.dorrenia.home.R.id.subtitle, 2);
  }

  private final LinearLayout mContainer;
  private long mDirtyFlags = -1L;

  public TitleSubtitleBinding2(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private TitleSubtitleBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot 2, the subtitle, is passed before slot 1, the title, to match the superclass parameter
    // order.
    super(bindingComponent, root, 0
        , (ThemedTextView) bindings[2]
        , (ThemedTextView) bindings[1]
        );
    this.mContainer = (LinearLayout) bindings[0];
    this.mContainer.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  protected void executeBindings() {
    // Nothing is bound; only the dirty state is reset.
    synchronized(this) {
      mDirtyFlags = 0L;
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      return mDirtyFlags != 0;
    }
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 1L;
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
