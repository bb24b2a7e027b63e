/*
 * Holds the overlay view, network image, title, divider and subtitle of the promotion feed card.
 * The constructor stores them by position. inflate builds promotion_feed_card_view and returns its
 * binding, with the short overload using the default component.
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
import com.dorrenia.wish.ui.image.NetworkImageView;
import com.dorrenia.wish.ui.text.ThemedTextView;

public abstract class PromotionFeedCardViewBinding extends ViewDataBinding {

    public final View overlay;
    public final NetworkImageView image;
    public final ThemedTextView cardTitle;
    public final View cardDivider;
    public final ThemedTextView cardSubtitle;

    protected PromotionFeedCardViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
        View overlay, NetworkImageView cardImage, ThemedTextView cardTitle, View cardDivider,
        ThemedTextView cardSubtitle) {
      super(_bindingComponent, _root, _localFieldCount);
      this.overlay = overlay;
      // The cardImage parameter is kept in the field named image, so code reads it as
      // binding.image.
      this.image = cardImage;
      this.cardTitle = cardTitle;
      this.cardDivider = cardDivider;
      this.cardSubtitle = cardSubtitle;
    }

    @NonNull
    public static PromotionFeedCardViewBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
      return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static PromotionFeedCardViewBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
      // When root is non-null and attachToRoot is false, root only supplies layout params, and the
      // caller must add the returned root view itself.
      return ViewDataBinding.inflateInternal(inflater, R.layout.promotion_feed_card_view, root, attachToRoot, component);
    }
}
