/*
 * Binds order_confirmed_engagement_reward_snippet to ThreeTextBinding. Its id table is empty, so
 * mapBindings returns only the root. The four child views are instead found with root.findViewById
 * before the superclass is built. After that it tags the root, requests a rebind, and clears the
 * flag when the bindings execute.
 */
package com.dorrenia.wish.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.dorrenia.home.R;

/**
 * The generated binding of order_confirmed_engagement_reward_snippet: its title, subtitle, button
 * and label texts, found by id.
 */
public class OrderConfirmedEngagementRewardSnippetBindingImpl extends ThreeTextBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = null;
  }

  @NonNull
  private final View mboundView0;

  private long mDirtyFlags = -1;

  public OrderConfirmedEngagementRewardSnippetBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // One slot because no ids are mapped; the child views come from findViewById instead.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
  }

  private OrderConfirmedEngagementRewardSnippetBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // findViewById searches root and its descendants and returns the first view with the id, or
    // null if there is none. A layout lacking one of these ids therefore gives the superclass a
    // null view rather than failing here.
    super(bindingComponent, root, root.findViewById(R.id.title), root.findViewById(R.id.subtitle),
        root.findViewById(R.id.button), root.findViewById(R.id.label_text));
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
