/*
 * Holds typed references to the views of the engagement_reward_toaster layout and inflates that
 * layout through the data binding library. The three-argument inflate passes the library's default
 * component to the four-argument one. That one calls ViewDataBinding.inflateInternal with the
 * layout id and casts the result to this type. A concrete subclass supplies each view through the
 * protected constructor, and every field is final, so the references are fixed once construction
 * ends.
 */
package com.dorrenia.wish.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorrenia.home.R;
import com.dorrenia.wish.ui.text.ThemedTextView;
import com.dorrenia.wish.ui.view.ProfileImageView;

public abstract class EngagementRewardToasterBinding extends ViewDataBinding
{
  @NonNull
  public final ImageView badgeImage;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final ProfileImageView profileImage;

  @NonNull
  public final ThemedTextView title;
  
  /**
   * The generated class passes the subtitle view as titleText and the title view as messageText
   * (ProfileCashBinding), so each is kept in the field of the view it is.
   */
  protected EngagementRewardToasterBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView badgeImage, ImageView iconImage,
      ProfileImageView profileImage, ThemedTextView titleText, ThemedTextView messageText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.subtitle = titleText;
    this.badgeImage = badgeImage;
    this.iconImage = iconImage;
    this.profileImage = profileImage;
    // title and messageText both receive the messageText argument, so they hold one view; text set
    // through either field shows on that same view.
    this.title = messageText;
    this.messageText = messageText;
  }
    
  @NonNull
  public final ThemedTextView messageText;

  @NonNull
  public final ThemedTextView subtitle;

  @NonNull
  public static EngagementRewardToasterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the component DataBindingUtil holds as default, so a caller needs no
    // component of its own.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  
  @NonNull
  @Deprecated
  public static EngagementRewardToasterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // With attachToRoot true the inflated views are added to root; the cast throws
    // ClassCastException if the layout's binding is not of this type.
    return (EngagementRewardToasterBinding)ViewDataBinding.inflateInternal(inflater, R.layout.engagement_reward_toaster, root, attachToRoot, bindingComponent);
  }
}
