/*
 * Holds references to the views of the returning-user free-gift bottom sheet: a claim button, two
 * text views and an image. Unlike the other bindings, inflate takes no parent. It always inflates
 * detached, with a null root and attachToRoot false, so the caller must place the returned root
 * view itself. The one-argument overload fills in DataBindingUtil's default component.
 */
package com.dorrenia.wish.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorrenia.home.R;
import com.dorrenia.wish.ui.button.ThemedButton;
import com.dorrenia.wish.ui.image.AutoReleasableImageView;
import com.dorrenia.wish.ui.text.ThemedTextView;

public abstract class ReturningUserFreeGiftBottomSheetBinding extends ViewDataBinding {
  @NonNull
  public final ThemedButton freeGiftClaimBotton;
  @NonNull
  public final ThemedTextView freeGiftTitle;
  @NonNull
  public final ThemedTextView freeGiftSubtitle;
  @NonNull
  public final AutoReleasableImageView imageView;

  /**
   * Field names differ from parameter names: actionButton becomes freeGiftClaimBotton,
   * secondaryText becomes freeGiftTitle, and titleText becomes freeGiftSubtitle.
   */
  protected ReturningUserFreeGiftBottomSheetBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ThemedButton actionButton, ThemedTextView titleText,
      ThemedTextView secondaryText, AutoReleasableImageView secondaryImage,
      AutoReleasableImageView imageView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.freeGiftClaimBotton = actionButton;
    this.freeGiftTitle = secondaryText;
    this.freeGiftSubtitle = titleText;
    this.imageView = imageView;
  }

  @NonNull
  public static ReturningUserFreeGiftBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component, null unless the app registered one.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ReturningUserFreeGiftBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root means no layout parameters come from a parent. The root view's own layout
    // parameters are therefore not resolved until it is added somewhere.
    return ViewDataBinding.inflateInternal(inflater, R.layout.returning_user_free_gift_bottom_sheet, null, false, component);
  }
}
