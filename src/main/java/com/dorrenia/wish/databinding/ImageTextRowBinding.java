/*
 * Abstract binding for an image-and-text row that exposes a divider, a check icon and three text
 * views as public fields.
 */
package com.dorrenia.wish.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.dorrenia.wish.ui.text.ThemedTextView;

public abstract class ImageTextRowBinding extends ViewDataBinding {
  @NonNull
  public final View botDivider;

  @NonNull
  public final ImageView selectedCheck;

  @NonNull
  public final ThemedTextView bankName;

  @NonNull
  public final ThemedTextView lastFourDigits;

  @NonNull
  public final ThemedTextView managePaymentDelete;

  /**
   * Each parameter is stored under a different name: primaryText becomes bankName, divider becomes
   * botDivider, secondaryText becomes lastFourDigits, tertiaryText becomes managePaymentDelete and
   * iconView becomes selectedCheck.
   */
  protected ImageTextRowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView icon, ThemedTextView primaryText, View divider, ThemedTextView secondaryText,
      ThemedTextView tertiaryText, ImageView iconView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bankName = primaryText;
    this.botDivider = divider;
    this.lastFourDigits = secondaryText;
    this.managePaymentDelete = tertiaryText;
    this.selectedCheck = iconView;
  }
}
