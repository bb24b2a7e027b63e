/*
 * Keeps typed references to a title and a subtitle text view of the mystery_box_feed_header_view
 * layout and inflates that layout through the data binding library. The constructor receives four
 * views, a card, two texts and an image, but only the two text views get fields. A caller reaches
 * the card and image only through getRoot(). The shorter inflate forwards the default component to
 * the four-argument one.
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
import com.dorrenia.wish.ui.image.AutoReleasableImageView;
import com.dorrenia.wish.ui.text.ThemedTextView;
import com.dorrenia.wish.ui.view.WishCardView;

public abstract class MysteryBoxFeedHeaderViewBinding extends ViewDataBinding
{
  @NonNull
  public final ThemedTextView titleText;

  @NonNull
  public final ThemedTextView subtitleText;

  protected MysteryBoxFeedHeaderViewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, WishCardView imageCard, ThemedTextView titleText,
      ThemedTextView subtitleText,
      AutoReleasableImageView image) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }
    
  @NonNull
  public static MysteryBoxFeedHeaderViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component so callers need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  
  @NonNull
  @Deprecated
  public static MysteryBoxFeedHeaderViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // inflateInternal resolves the binding for this layout id; the cast fails with
    // ClassCastException if that binding is not of this type.
    return (MysteryBoxFeedHeaderViewBinding)ViewDataBinding.inflateInternal(inflater, R.layout.mystery_box_feed_header_view, root, attachToRoot, bindingComponent);
  }
}
