/*
 * Keeps final references to two buttons, a close image and text views of
 * returning_user_mystery_box_bottom_sheet, and inflates that layout detached. Both inflate
 * overloads take no parent, and the two-argument form always calls inflateInternal with a null
 * root and attachToRoot false. The constructor maps arguments to fields by role rather than by
 * name. The guidelines and the top image reach a caller only through getRoot().
 */
package com.dorrenia.wish.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorrenia.home.R;
import com.dorrenia.wish.ui.button.ThemedButton;
import com.dorrenia.wish.ui.image.AutoReleasableImageView;
import com.dorrenia.wish.ui.text.ThemedTextView;

public abstract class ReturningUserMysteryBoxBottomSheetBinding extends ViewDataBinding
{
  @NonNull
  public final AutoReleasableImageView closeImage;

  @NonNull
  public final ThemedButton claimButton;
  
  @NonNull
  public final ThemedButton ignoreButton;

  @NonNull
  public final ThemedTextView body;
  
  @NonNull
  public final ThemedTextView footerText;
  
  @NonNull
  public final ThemedTextView title;

  @NonNull
  public final ThemedTextView subtitle;

  protected ReturningUserMysteryBoxBottomSheetBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ThemedTextView titleText, ThemedButton primaryButton,
      Guideline topGuideline, ThemedButton secondaryButton,
      AutoReleasableImageView topImage, Guideline bottomGuideline,
      ThemedTextView bodyText, ThemedTextView footerText,
      AutoReleasableImageView closeImage) {
    super(_bindingComponent, _root, _localFieldCount);
    // bodyText goes to subtitle, titleText to body, and footerText to both title and footerText,
    // so title and footerText name one view.
    this.subtitle = bodyText;
    this.title = footerText;
    // claimButton takes the primary button and ignoreButton the secondary one.
    this.claimButton = primaryButton;
    this.ignoreButton = secondaryButton;
    this.body = titleText;
    this.footerText = footerText;
    this.closeImage = closeImage;
  }

  @NonNull
  public static ReturningUserMysteryBoxBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses DataBindingUtil's default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ReturningUserMysteryBoxBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // A null root means no parent layout parameters are applied; the caller places the root view
    // itself.
    return (ReturningUserMysteryBoxBottomSheetBinding)ViewDataBinding.inflateInternal(inflater, R.layout.returning_user_mystery_box_bottom_sheet, null, false, bindingComponent);
  }
}
