/*
 * Gives the engagement_reward_info_bottom_sheet layout's binding a second static entry point,
 * typed as this class. Each inflate overload ends in inflateInternal with that layout id, either
 * directly or after filling in the default component. The constructor only forwards its seven
 * views, in order, to EngagementRewardInfoBinding.
 */
package com.dorrenia.wish.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.dorrenia.home.R;
import com.dorrenia.wish.ui.image.AutoReleasableImageView;
import com.dorrenia.wish.ui.text.ThemedTextView;
import com.dorrenia.wish.ui.timer.TimerTextView;

/**
 * The binding of engagement_reward_info_bottom_sheet under the name that the views use; the
 * generated class for the layout extends it.
 */
public abstract class EngagementRewardInfoBottomSheetBinding extends EngagementRewardInfoBinding {
  protected EngagementRewardInfoBottomSheetBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout paramLinearLayout,
      ConstraintLayout paramConstraintLayout,
      TimerTextView paramTimerTextView,
      ThemedTextView paramThemedTextView,
      View paramView1,
      View paramView2,
      AutoReleasableImageView paramAutoReleasableImageView) {
    // The seven views go on in the order received: linear layout, constraint layout, timer text,
    // themed text, the two plain views, then the image. Swapping two arguments of one type, such
    // as paramView1 and paramView2, would still compile but wire the wrong views.
    super(_bindingComponent, _root, _localFieldCount, paramLinearLayout, paramConstraintLayout, paramTimerTextView, paramThemedTextView, paramView1, paramView2, paramAutoReleasableImageView);
  }

  @NonNull
  public static EngagementRewardInfoBottomSheetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Falls through to the four-argument form with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EngagementRewardInfoBottomSheetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the view under root; false uses root only for layout parameters.
    return ViewDataBinding.<EngagementRewardInfoBottomSheetBinding>inflateInternal(inflater, R.layout.engagement_reward_info_bottom_sheet, root, attachToRoot, component);
  }

  @NonNull
  public static EngagementRewardInfoBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EngagementRewardInfoBottomSheetBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent: the root view comes back detached and without parent layout parameters.
    return ViewDataBinding.<EngagementRewardInfoBottomSheetBinding>inflateInternal(inflater, R.layout.engagement_reward_info_bottom_sheet, null, false, component);
  }
}
