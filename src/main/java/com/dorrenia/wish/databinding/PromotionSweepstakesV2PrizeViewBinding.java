/*
 * Exposes the views of a sweepstakes prize card: an action button, the root constraint layout, a
 * network image and two text views. inflate inflates the prize layout through the data binding
 * runtime and returns the concrete subclass, which passes the views to the protected constructor
 * to fill these public fields.
 */
package com.dorrenia.wish.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorrenia.home.R;
import com.dorrenia.wish.ui.button.ThemedButton;
import com.dorrenia.wish.ui.image.NetworkImageView;
import com.dorrenia.wish.ui.text.ThemedTextView;

public abstract class PromotionSweepstakesV2PrizeViewBinding extends ViewDataBinding {
  public final ThemedButton button;

  public final ConstraintLayout rootLayout;

  public final NetworkImageView prizeImage;

  public final ThemedTextView prizeOfDay;

  public final ThemedTextView prizeTitle;

  protected PromotionSweepstakesV2PrizeViewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ThemedButton actionButton, ConstraintLayout rootLayout,
      NetworkImageView prizeImage, ThemedTextView prizeOfDay, ThemedTextView prizeTitle) {
    // _root becomes the binding's root view; _localFieldCount sizes the superclass's observer
    // storage.
    super(_bindingComponent, _root, _localFieldCount);
    // The button field is filled from the actionButton parameter.
    this.button = actionButton;
    this.rootLayout = rootLayout;
    this.prizeImage = prizeImage;
    this.prizeOfDay = prizeOfDay;
    this.prizeTitle = prizeTitle;
  }

  public static PromotionSweepstakesV2PrizeViewBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Supplies the default binding component, null unless one was registered on DataBindingUtil.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PromotionSweepstakesV2PrizeViewBinding inflate(
      LayoutInflater inflater, ViewGroup parent, boolean attachToParent,
      Object component) {
    // attachToParent controls only whether the inflated card is added to parent; parent still
    // supplies its layout params.
    return inflateInternal(inflater, R.layout.promotion_sweepstakes_v2_prize_view, parent, attachToParent, component);
  }
}
