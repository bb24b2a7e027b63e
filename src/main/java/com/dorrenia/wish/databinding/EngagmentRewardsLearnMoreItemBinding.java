/*
 * Declares the container and two text views of engagment_rewards_learn_more_item as final fields
 * filled once by the subclass constructor, plus static ways to obtain a binding. inflate builds a
 * fresh tree through inflateInternal; bind wraps a tree already inflated. Overloads without a
 * component look up DataBindingUtil's default and delegate to the deprecated ones that accept it.
 */
package com.dorrenia.wish.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.dorrenia.home.R;
import com.dorrenia.wish.ui.text.ThemedTextView;

/**
 * The binding of engagment_rewards_learn_more_item, holding the views that its view code reads.
 */
public abstract class EngagmentRewardsLearnMoreItemBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout container;

  @NonNull
  public final ThemedTextView text;

  @NonNull
  public final ThemedTextView amount;

  /**
   * The three views arrive already cast by the subclass and are never reassigned, so they stay
   * tied to this tree.
   */
  protected EngagmentRewardsLearnMoreItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout container,
      ThemedTextView text,
      ThemedTextView amount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.text = text;
    this.amount = amount;
  }

  @NonNull
  public static EngagmentRewardsLearnMoreItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EngagmentRewardsLearnMoreItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // root receives the view when attachToRoot is true; otherwise it only supplies layout
    // parameters.
    return ViewDataBinding.<EngagmentRewardsLearnMoreItemBinding>inflateInternal(inflater, R.layout.engagment_rewards_learn_more_item, root, attachToRoot, component);
  }

  @NonNull
  public static EngagmentRewardsLearnMoreItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EngagmentRewardsLearnMoreItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Returns a detached tree with no parent layout parameters.
    return ViewDataBinding.<EngagmentRewardsLearnMoreItemBinding>inflateInternal(inflater, R.layout.engagment_rewards_learn_more_item, null, false, component);
  }

  public static EngagmentRewardsLearnMoreItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static EngagmentRewardsLearnMoreItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding by layout id, so the cast expects the view to come from
    // engagment_rewards_learn_more_item.
    return (EngagmentRewardsLearnMoreItemBinding) bind(component, view, R.layout.engagment_rewards_learn_more_item);
  }
}
