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

/**
 * Binding for the saver cancellation confirmation bottom sheet; many fields share a type, so their
 * order in the constructor matters.
 */
public abstract class WishSaverCancellationConfirmationBottomSheetBinding extends ViewDataBinding {
  @NonNull
  public final ThemedButton submitButton;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final ThemedTextView titleText;

  @NonNull
  public final LoadingPageView loadingView;

  @NonNull
  public final ThemedTextView subtitleText;

  @NonNull
  public final ThemedTextView messageText;

  @NonNull
  public final View divider;

  @NonNull
  public final ThemedButton cancelButton;

  @NonNull
  public final View footerSpacer;

  @NonNull
  public final ThemedTextView noteText;

  @NonNull
  public final ThemedTextView detailText;

  @NonNull
  public final ThemedTextView actionText;

  @NonNull
  public final ImageView iconImage;

  /**
   * spacer, topGuideline and bottomGuideline are received but not stored, so they have no field on
   * this binding. The other arguments map one to one onto fields, and several TextView and View
   * arguments are interchangeable by type, so a reordered call would silently wire the wrong view.
   */
  protected WishSaverCancellationConfirmationBottomSheetBinding(Object _bindingComponent,
      View _root, int _localFieldCount, ThemedButton submitButton, View spacer,
      RadioGroup radioGroup, ConstraintLayout rootLayout, CoordinatorLayout coordinatorLayout,
      ThemedTextView titleText, Guideline topGuideline, LoadingPageView loadingView,
      Guideline bottomGuideline, ThemedTextView subtitleText, ThemedTextView messageText,
      View divider, ThemedButton cancelButton, View footerSpacer, ThemedTextView noteText,
      ThemedTextView detailText, ThemedTextView actionText, ImageView iconImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.submitButton = submitButton;
    this.radioGroup = radioGroup;
    this.rootLayout = rootLayout;
    this.coordinatorLayout = coordinatorLayout;
    this.titleText = titleText;
    this.loadingView = loadingView;
    this.subtitleText = subtitleText;
    this.messageText = messageText;
    this.divider = divider;
    this.cancelButton = cancelButton;
    this.footerSpacer = footerSpacer;
    this.noteText = noteText;
    this.detailText = detailText;
    this.actionText = actionText;
    this.iconImage = iconImage;
  }

  @NonNull
  public static WishSaverCancellationConfirmationBottomSheetBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WishSaverCancellationConfirmationBottomSheetBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // Inflates R.layout.wish_saver_cancellation_confirmation_bottom_sheet.
    return ViewDataBinding.<WishSaverCancellationConfirmationBottomSheetBinding>inflateInternal(inflater, R.layout.wish_saver_cancellation_confirmation_bottom_sheet, root, attachToRoot, component);
  }
}
