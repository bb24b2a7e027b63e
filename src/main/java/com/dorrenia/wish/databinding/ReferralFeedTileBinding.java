/*
 * Holds the views of the referral feed tile: a network image and a CashCard, title, tagline,
 * caption, footnote and invite texts, a badge image, a divider, and three ConstraintLayout
 * Barriers. The constructor stores each argument in a field under its own name. inflate creates
 * referral_feed_tile and returns its binding; the three-argument overload passes the default
 * component.
 */
package com.dorrenia.wish.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorrenia.home.R;
import com.dorrenia.wish.ui.card.CashCard;
import com.dorrenia.wish.ui.image.NetworkImageView;
import com.dorrenia.wish.ui.text.ThemedTextView;

public abstract class ReferralFeedTileBinding extends ViewDataBinding {

    public final NetworkImageView tileImage;
    /**
     * image, textBarrier and bottomBarrier are ConstraintLayout Barriers: helpers that other views
     * can be positioned against, placed at the far edge of the views they reference. They are not
     * drawn and hold no image.
     */
    public final Barrier image;
    public final CashCard customTileImage;
    public final View tileDivider;
    public final ThemedTextView tileTitle;
    public final ThemedTextView tileTagline;
    public final NetworkImageView badge;
    public final Barrier textBarrier;
    public final Barrier bottomBarrier;
    public final ThemedTextView inviteButton;
    public final ThemedTextView tileCaption;
    public final ThemedTextView tileFootnote;

    /**
     * The argument order must match the order the subclass passes; all twelve arguments are kept.
     */
    protected ReferralFeedTileBinding(Object _bindingComponent, View _root, int _localFieldCount,
        NetworkImageView tileImage, Barrier imageBarrier, CashCard cashCard, View tileDivider,
        ThemedTextView tileTitle, ThemedTextView tileSubtitle, NetworkImageView tileBadgeImage,
        Barrier textBarrier, Barrier bottomBarrier, ThemedTextView tileAction,
        ThemedTextView tileFootnote, ThemedTextView tileCaption) {
      super(_bindingComponent, _root, _localFieldCount);
      this.tileImage = tileImage;
      // Several fields take other names than their parameters: imageBarrier becomes image,
      // cashCard becomes customTileImage, tileSubtitle becomes tileTagline, tileBadgeImage becomes
      // badge and tileAction becomes inviteButton.
      this.image = imageBarrier;
      this.customTileImage = cashCard;
      this.tileDivider = tileDivider;
      this.tileTitle = tileTitle;
      this.tileTagline = tileSubtitle;
      this.badge = tileBadgeImage;
      this.textBarrier = textBarrier;
      this.bottomBarrier = bottomBarrier;
      this.inviteButton = tileAction;
      // In the signature, tileFootnote comes before tileCaption, so these two ThemedTextView
      // arguments must be passed in that order or they swap silently.
      this.tileCaption = tileCaption;
      this.tileFootnote = tileFootnote;
    }

    @NonNull
    public static ReferralFeedTileBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
      return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ReferralFeedTileBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
      return ViewDataBinding.inflateInternal(inflater, R.layout.referral_feed_tile, root, attachToRoot, component);
    }
}
