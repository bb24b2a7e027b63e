/*
 * Holds the title text, subtitle text and rounded progress bar of the
 * flat_rate_shipping_item_added_progress layout. A subclass supplies the three views, and inflate
 * creates an instance from that layout.
 */
package com.dorrenia.wish.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.akexorcist.roundcornerprogressbar.RoundCornerProgressBar;
import com.dorrenia.home.R;
import com.dorrenia.wish.ui.text.ThemedTextView;

public abstract class FlatRateProgressBinding extends ViewDataBinding {
  @NonNull
  public final ThemedTextView titleText;

  @NonNull
  public final ThemedTextView subtitleText;

  @NonNull
  public final RoundCornerProgressBar progressBar;

  /**
   * titleText and subtitleText share the ThemedTextView type, so passing them in the wrong order
   * compiles and swaps the two fields. progressBar's distinct type guards its own position.
   */
  protected FlatRateProgressBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ThemedTextView titleText, ThemedTextView subtitleText, RoundCornerProgressBar progressBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.progressBar = progressBar;
  }

  @NonNull
  public static FlatRateProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component; behaves like the four-argument overload given that
    // component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FlatRateProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates flat_rate_shipping_item_added_progress into root, attached only when attachToRoot
    // is true. The cast throws if the resulting binding is another class.
    return (FlatRateProgressBinding) ViewDataBinding.inflateInternal(inflater, R.layout.flat_rate_shipping_item_added_progress, root, attachToRoot, component);
  }
}
