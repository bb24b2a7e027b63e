/*
 * Gives callers typed references to the cart promo-code views: an outer container, a message line,
 * an apply button, the code input, an error line, an inner input container, an icon and a
 * subtitle. A subclass passes the views positionally to the constructor, and inflate builds an
 * instance from the cart_fragment_cart_items_promo_code layout. The fields are final, so the set
 * of reachable views is fixed once the binding exists.
 */
package com.dorrenia.wish.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorrenia.home.R;
import com.dorrenia.wish.activity.login.LoginFormEditText;
import com.dorrenia.wish.ui.button.ThemedButton;
import com.dorrenia.wish.ui.image.NetworkImageView;
import com.dorrenia.wish.ui.loading.PrimaryProgressBar;
import com.dorrenia.wish.ui.text.ThemedTextView;

public abstract class CartPromoCodeBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ThemedTextView messageText;

  @NonNull
  public final ThemedButton applyButton;

  @NonNull
  public final LoginFormEditText promoCodeInput;

  @NonNull
  public final ThemedTextView errorText;

  @NonNull
  public final ConstraintLayout inputContainer;

  @NonNull
  public final NetworkImageView iconImage;

  @NonNull
  public final ThemedTextView subtitleText;

  /**
   * Order matters because several parameters share a type. messageText, errorText and subtitleText
   * are all ThemedTextView, and container and inputContainer are both ConstraintLayout. Swapping
   * any pair compiles silently and leaves the fields pointing at the wrong views.
   */
  protected CartPromoCodeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout container, ThemedTextView messageText, PrimaryProgressBar progressBar,
      RelativeLayout progressContainer, ThemedButton applyButton,
      LoginFormEditText promoCodeInput, ThemedTextView errorText, Barrier barrier,
      ConstraintLayout inputContainer, NetworkImageView iconImage, ThemedTextView subtitleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.messageText = messageText;
    this.applyButton = applyButton;
    this.promoCodeInput = promoCodeInput;
    this.errorText = errorText;
    this.inputContainer = inputContainer;
    this.iconImage = iconImage;
    this.subtitleText = subtitleText;
  }

  @NonNull
  public static CartPromoCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default binding component, the usual entry point for callers.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CartPromoCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates cart_fragment_cart_items_promo_code and casts the binding. A ClassCastException
    // here means that layout's binding is not a CartPromoCodeBinding.
    return (CartPromoCodeBinding) ViewDataBinding.inflateInternal(inflater, R.layout.cart_fragment_cart_items_promo_code, root, attachToRoot, component);
  }
}
