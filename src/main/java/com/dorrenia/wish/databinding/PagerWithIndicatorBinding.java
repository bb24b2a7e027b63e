/*
 * Binds PickupReminderHeaderViewBinding to a layout holding a background view, a
 * SafeWrappingViewPager, its ViewPagerIndicator, a title and a ConstraintLayout container.
 * mapBindings collects those five ids into a six-slot array. The private constructor casts them in
 * slot order into the superclass. invalidateAll then marks one pending pass, which only resets the
 * dirty flag.
 */
package com.dorrenia.wish.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.dorrenia.home.R;
import com.dorrenia.wish.ui.text.ThemedTextView;
import com.dorrenia.wish.ui.viewpager.SafeWrappingViewPager;
import com.dorrenia.wish.ui.viewpager.ViewPagerIndicator;

/**
 * The generated binding of pickup_reminder_header_view: maps the layout's views onto the fields of
 * PickupReminderHeaderViewBinding.
 */
public class PagerWithIndicatorBinding extends PickupReminderHeaderViewBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.content_background, 1);
    sViewsWithIds.put(R.id.view_pager, 2);
    sViewsWithIds.put(R.id.indicator, 3);
    sViewsWithIds.put(R.id.title_text, 4);
    // Slot numbers fix the argument order below: content_background is slot 1 and passed first,
    // and container is slot 5 and passed last.
    sViewsWithIds.put(R.id.container, 5);
  }

  @NonNull
  private final View mboundView0;

  private long mDirtyFlags = -1;

  public PagerWithIndicatorBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private PagerWithIndicatorBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot 1 is cast only to View, so any view type is accepted there, while the other slots need
    // the exact classes named.
    super(bindingComponent, root, 0,
        (View) bindings[1],
        (SafeWrappingViewPager) bindings[2],
        (ViewPagerIndicator) bindings[3],
        (ThemedTextView) bindings[4],
        (ConstraintLayout) bindings[5]);
    this.mboundView0 = (View) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      // Any nonzero value counts as pending, including the initial -1 that the field holds before
      // the constructor's invalidateAll sets it to 1.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      mDirtyFlags = 0;
    }
  }
}
