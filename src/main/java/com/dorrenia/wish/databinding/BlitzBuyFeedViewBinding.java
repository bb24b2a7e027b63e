/*
 * Holds blitz_buy_feed_view's 24 id'd views as non-null final fields for view code to fill, while
 * the generated subclass supplies them by slot. The binding can be made three ways: inflated with
 * a parent and attach flag, inflated detached, or bound to a view already inflated from this
 * layout. In each case the shorter overload adds the default DataBindingComponent and the longer
 * one does the work.
 */
package com.dorrenia.wish.databinding;

import androidx.constraintlayout.widget.ConstraintLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.dorrenia.home.R;
import com.dorrenia.wish.ui.image.AutoReleasableImageView;
import com.dorrenia.wish.ui.text.ThemedTextView;
import com.dorrenia.wish.ui.timer.TimerTextView;

/**
 * The binding of blitz_buy_feed_view, holding the views that its view code reads.
 */
public abstract class BlitzBuyFeedViewBinding extends ViewDataBinding {
  /**
   * The root-level container; it is declared first but arrives as the last constructor parameter.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ThemedTextView titleText;

  @NonNull
  public final TimerTextView countdownTimer;

  @NonNull
  public final AutoReleasableImageView productImage;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final ThemedTextView priceText;

  @NonNull
  public final AutoReleasableImageView heroImage;

  @NonNull
  public final ThemedTextView subtitleText;

  @NonNull
  public final AutoReleasableImageView thumbnailImage;

  @NonNull
  public final ThemedTextView detailText;

  @NonNull
  public final ThemedTextView infoText;

  @NonNull
  public final AutoReleasableImageView badgeImage;

  @NonNull
  public final ThemedTextView footerText;

  @NonNull
  public final AutoReleasableImageView closeImage;

  @NonNull
  public final ThemedTextView labelText;

  @NonNull
  public final AutoReleasableImageView iconImage;

  /**
   * From here down the fields are FrameLayout containers and texts named for the countdown,
   * spinner, tutorial and unlocked parts of the layout; the binding only holds them.
   */
  @NonNull
  public final FrameLayout countdownContainer;

  @NonNull
  public final FrameLayout spinnerViewContainer;

  /**
   * The only image held as a plain ImageView; every other image here is an
   * AutoReleasableImageView.
   */
  @NonNull
  public final ImageView tutorialArrow;

  @NonNull
  public final FrameLayout tutorialSpinContainer;

  @NonNull
  public final FrameLayout tutorialViewContainer;

  @NonNull
  public final ThemedTextView unlockedBottomText;

  @NonNull
  public final ThemedTextView unlockedTopText;

  @NonNull
  public final FrameLayout unlockedViewContainer;

  /**
   * Parameter order follows slots 1 to 24 in BlitzBuyFeedViewBindingImpl, which is why container
   * comes last. Any reordering there must be matched here, since the casts are positional.
   */
  protected BlitzBuyFeedViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ThemedTextView titleText,
      TimerTextView countdownTimer,
      AutoReleasableImageView productImage,
      RecyclerView recycler,
      ThemedTextView priceText,
      AutoReleasableImageView heroImage,
      ThemedTextView subtitleText,
      AutoReleasableImageView thumbnailImage,
      ThemedTextView detailText,
      ThemedTextView infoText,
      AutoReleasableImageView badgeImage,
      ThemedTextView footerText,
      AutoReleasableImageView closeImage,
      ThemedTextView labelText,
      AutoReleasableImageView iconImage,
      FrameLayout countdownContainer,
      FrameLayout spinnerViewContainer,
      ImageView tutorialArrow,
      FrameLayout tutorialSpinContainer,
      FrameLayout tutorialViewContainer,
      ThemedTextView unlockedBottomText,
      ThemedTextView unlockedTopText,
      FrameLayout unlockedViewContainer,
      ConstraintLayout container) {
    // _localFieldCount reaches the parent unchanged; the generated subclass passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.titleText = titleText;
    this.countdownTimer = countdownTimer;
    this.productImage = productImage;
    this.recycler = recycler;
    this.priceText = priceText;
    this.heroImage = heroImage;
    this.subtitleText = subtitleText;
    this.thumbnailImage = thumbnailImage;
    this.detailText = detailText;
    this.infoText = infoText;
    this.badgeImage = badgeImage;
    this.footerText = footerText;
    this.closeImage = closeImage;
    this.labelText = labelText;
    this.iconImage = iconImage;
    this.countdownContainer = countdownContainer;
    this.spinnerViewContainer = spinnerViewContainer;
    this.tutorialArrow = tutorialArrow;
    this.tutorialSpinContainer = tutorialSpinContainer;
    this.tutorialViewContainer = tutorialViewContainer;
    this.unlockedBottomText = unlockedBottomText;
    this.unlockedTopText = unlockedTopText;
    this.unlockedViewContainer = unlockedViewContainer;
  }

  @NonNull
  public static BlitzBuyFeedViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BlitzBuyFeedViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal builds the binding that the layout id maps to; the cast to this class holds
    // because that binding extends it.
    return ViewDataBinding.<BlitzBuyFeedViewBinding>inflateInternal(inflater, R.layout.blitz_buy_feed_view, root, attachToRoot, component);
  }

  @NonNull
  public static BlitzBuyFeedViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BlitzBuyFeedViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Detached inflation: no parent and not attached, so the caller adds the root and gives it
    // layout params.
    return ViewDataBinding.<BlitzBuyFeedViewBinding>inflateInternal(inflater, R.layout.blitz_buy_feed_view, null, false, component);
  }

  public static BlitzBuyFeedViewBinding bind(@NonNull View view) {
    // For a view already inflated from blitz_buy_feed_view, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BlitzBuyFeedViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the binder which generated class to build for the view; the result is
    // cast to this type.
    return (BlitzBuyFeedViewBinding) bind(component, view, R.layout.blitz_buy_feed_view);
  }
}
