/*
 * Holds final references to two buttons, a network image and two text views of the
 * free_gift_feed_popup_dialog layout, and inflates that layout. The three-argument inflate
 * forwards to the four-argument one with the library's default component. That one calls
 * inflateInternal and casts the result to this type. Each field takes the constructor parameter of
 * the same name.
 */
package com.dorrenia.wish.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorrenia.home.R;
import com.dorrenia.wish.ui.button.ThemedButton;
import com.dorrenia.wish.ui.image.NetworkImageView;
import com.dorrenia.wish.ui.text.ThemedTextView;

public abstract class FreeGiftFeedPopupDialogBinding extends ViewDataBinding
{
  @NonNull
  public final ThemedButton primaryButton;
  
  @NonNull
  public final ThemedButton secondaryButton;

  @NonNull
  public final NetworkImageView image;

  @NonNull
  public final ThemedTextView titleText;
  
  /**
   * messageText is declared below this constructor but is still a final field assigned here; Java
   * allows the declaration to follow its use.
   */
  protected FreeGiftFeedPopupDialogBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ThemedButton primaryButton, ThemedButton secondaryButton,
      NetworkImageView image, ThemedTextView titleText, ThemedTextView messageText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.primaryButton = primaryButton;
    this.secondaryButton = secondaryButton;
    this.image = image;
    this.titleText = titleText;
    this.messageText = messageText;
  }
    
  @NonNull
  public final ThemedTextView messageText;

  @NonNull
  public static FreeGiftFeedPopupDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies DataBindingUtil's default component so callers pass only the inflater, parent and
    // attach flag.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  
  @NonNull
  @Deprecated
  public static FreeGiftFeedPopupDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // With attachToRoot false, root only supplies layout parameters and the returned binding's
    // root view is not added to it.
    return (FreeGiftFeedPopupDialogBinding)ViewDataBinding.inflateInternal(inflater, R.layout.free_gift_feed_popup_dialog, root, attachToRoot, bindingComponent);
  }
}
