/*
 * Exposes the views of a cancellation confirmation bottom sheet as final fields: the coordinator
 * and constraint roots, the loading view, the reason radio group, the upcoming delivery and
 * payment texts, and the two action buttons. A concrete subclass finds the views and passes them
 * to the protected constructor, which assigns the fields. inflate reaches that subclass through
 * inflateInternal for the bottom sheet layout, and the short overload adds the default binding
 * component.
 */
package com.dorrenia.wish.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorrenia.home.R;
import com.dorrenia.wish.ui.button.ThemedButton;
import com.dorrenia.wish.ui.loading.LoadingPageView;
import com.dorrenia.wish.ui.text.ThemedTextView;

public abstract class WishSaverCancellationConfirmationBottomSheetBinding extends ViewDataBinding {
  @NonNull
  public final ThemedButton bottomButton;

  @NonNull
  public final RadioGroup reasonsGroup;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final ThemedTextView title;

  @NonNull
  public final LoadingPageView loadingView;

  @NonNull
  public final ThemedTextView subtitle;

  @NonNull
  public final ThemedTextView messageText;

  @NonNull
  public final View titleDivider;

  @NonNull
  public final ThemedButton topButton;

  /**
   * upcomingContainer is typed as plain View, so callers get only View methods, such as
   * visibility, without a cast.
   */
  @NonNull
  public final View upcomingContainer;

  @NonNull
  public final ThemedTextView upcomingDeliveryDate;

  @NonNull
  public final ThemedTextView upcomingPaymentDate;

  @NonNull
  public final ThemedTextView upcomingTitle;

  @NonNull
  public final ImageView xButton;

  @NonNull
  public final ThemedTextView description;

  /**
   * Arguments are matched to fields by position, not by name, so a subclass must pass each view in
   * the declared order; several arguments share ThemedTextView or View, so a swap still compiles.
   */
  protected WishSaverCancellationConfirmationBottomSheetBinding(Object _bindingComponent,
      View _root, int _localFieldCount, ThemedButton submitButton, View spacer,
      RadioGroup reasonsGroup, ConstraintLayout rootLayout, CoordinatorLayout coordinatorLayout,
      ThemedTextView titleText, Guideline topGuideline, LoadingPageView loadingView,
      Guideline bottomGuideline, ThemedTextView subtitleText, ThemedTextView messageText,
      View divider, ThemedButton cancelButton, View footerSpacer, ThemedTextView noteText,
      ThemedTextView detailText, ThemedTextView actionText, ImageView iconImage) {
    // _localFieldCount is forwarded as given; the base class uses it to size its table of observed
    // fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.description = titleText;
    this.bottomButton = submitButton;
    this.reasonsGroup = reasonsGroup;
    this.rootLayout = rootLayout;
    this.coordinatorLayout = coordinatorLayout;
    this.title = messageText;
    this.loadingView = loadingView;
    this.subtitle = subtitleText;
    this.messageText = messageText;
    this.titleDivider = divider;
    this.topButton = cancelButton;
    this.upcomingContainer = footerSpacer;
    this.upcomingDeliveryDate = noteText;
    this.upcomingPaymentDate = detailText;
    this.upcomingTitle = actionText;
    this.xButton = iconImage;
  }

  /**
   * The returned binding owns the inflated sheet. root and attachToRoot go to LayoutInflater, so
   * the sheet is added to root only when root is non-null and attachToRoot is true.
   */
  @NonNull
  public static WishSaverCancellationConfirmationBottomSheetBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WishSaverCancellationConfirmationBottomSheetBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<WishSaverCancellationConfirmationBottomSheetBinding>inflateInternal(inflater, R.layout.wish_saver_cancellation_confirmation_bottom_sheet, root, attachToRoot, component);
  }
}
