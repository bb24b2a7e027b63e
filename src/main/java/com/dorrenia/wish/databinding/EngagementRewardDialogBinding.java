/*
 * Holds the engagement_reward_dialog layout's views in typed fields: a set of ThemedTextView
 * fields plus an icon ImageView and a StaticNetworkImageView. The shorter inflate supplies
 * DataBindingUtil's default component and defers to the deprecated overload, which inflates the
 * layout with ViewDataBinding.inflateInternal and returns the binding. All eight fields are final
 * and assigned only in the protected constructor, so they stay fixed for the binding's life.
 */
package com.dorrenia.wish.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorrenia.home.R;
import com.dorrenia.wish.ui.image.StaticNetworkImageView;
import com.dorrenia.wish.ui.text.ThemedTextView;

public abstract class EngagementRewardDialogBinding extends ViewDataBinding {
  @NonNull
  public final ThemedTextView title;

  @NonNull
  public final ThemedTextView body;

  @NonNull
  public final ThemedTextView cancelButton;

  @NonNull
  public final ThemedTextView caption;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final StaticNetworkImageView image;

  @NonNull
  public final ThemedTextView actionText;

  @NonNull
  public final ThemedTextView actionButton;

  /**
   * Java requires the super call first. ViewDataBinding keeps _root for getRoot() and sizes its
   * observer table from _localFieldCount.
   */
  protected EngagementRewardDialogBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ThemedTextView title, View overlinePlaceholder, ThemedTextView subtitle,
      Space titleSubtitleGap, ThemedTextView description, ThemedTextView caption, ImageView icon,
      StaticNetworkImageView image, Space iconImageGap, ThemedTextView actionText, Space gap) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionButton = title;
    this.title = actionText;
    this.body = subtitle;
    this.cancelButton = description;
    this.caption = caption;
    this.icon = icon;
    this.image = image;
    this.actionText = actionText;
  }

  @NonNull
  public static EngagementRewardDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component may be null when none was set; the deprecated overload marks its
    // component parameter as nullable.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static EngagementRewardDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<EngagementRewardDialogBinding>inflateInternal(inflater, R.layout.engagement_reward_dialog, root, attachToRoot, component);
  }
}
