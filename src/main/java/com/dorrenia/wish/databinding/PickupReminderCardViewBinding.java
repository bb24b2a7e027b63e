/*
 * Holds eleven views of pickup_reminder_card_view for a concrete subclass. These are a card, a
 * label barrier, store name, price, pickup date and store details texts, a main product image and
 * four thumbnails. The subclass passes them to the constructor, which stores each under the field
 * of the same name. Callers inflate through inflate, which adds the default binding component, and
 * inflateWithComponent, which hands the layout id to ViewDataBinding.inflateInternal.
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

public abstract class PickupReminderCardViewBinding extends ViewDataBinding {
    @NonNull
    public final com.dorrenia.wish.ui.text.ThemedTextView pickupDate;
    @NonNull
    public final com.dorrenia.wish.ui.view.WishCardView cardView;
    @NonNull
    public final androidx.constraintlayout.widget.Barrier labelBarrier;
    @NonNull
    public final com.dorrenia.wish.ui.text.ThemedTextView priceText;
    @NonNull
    public final com.dorrenia.wish.ui.image.NetworkImageView productImage;
    @NonNull
    public final com.dorrenia.wish.ui.text.ThemedTextView storeName;
    @NonNull
    public final com.dorrenia.wish.ui.image.NetworkImageView thumbnailFour;
    @NonNull
    public final com.dorrenia.wish.ui.image.NetworkImageView thumbnailOne;
    @NonNull
    public final com.dorrenia.wish.ui.image.NetworkImageView thumbnailThree;
    @NonNull
    public final com.dorrenia.wish.ui.image.NetworkImageView thumbnailTwo;
    @NonNull
    public final com.dorrenia.wish.ui.text.ThemedTextView storeDetailsLink;
    protected PickupReminderCardViewBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.dorrenia.wish.ui.view.WishCardView cardView
        , androidx.constraintlayout.widget.Barrier labelBarrier
        , com.dorrenia.wish.ui.text.ThemedTextView storeName
        , com.dorrenia.wish.ui.text.ThemedTextView priceText
        , com.dorrenia.wish.ui.image.NetworkImageView productImage
        , com.dorrenia.wish.ui.image.NetworkImageView thumbnailOne
        , com.dorrenia.wish.ui.image.NetworkImageView thumbnailTwo
        , com.dorrenia.wish.ui.image.NetworkImageView thumbnailThree
        , com.dorrenia.wish.ui.image.NetworkImageView thumbnailFour
        , com.dorrenia.wish.ui.text.ThemedTextView pickupDate
        , com.dorrenia.wish.ui.text.ThemedTextView storeDetailsLink
    ) {
        // Five arguments are NetworkImageView and four are ThemedTextView, so a subclass that
        // swaps two of a kind still compiles. For example, passing the second thumbnail's view in
        // the thumbnailOne position makes thumbnailOne refer to that view.
        super(_bindingComponent, _root, _localFieldCount);
        this.cardView = cardView;
        this.labelBarrier = labelBarrier;
        this.storeName = storeName;
        this.priceText = priceText;
        this.productImage = productImage;
        this.thumbnailOne = thumbnailOne;
        this.thumbnailTwo = thumbnailTwo;
        this.thumbnailThree = thumbnailThree;
        this.thumbnailFour = thumbnailFour;
        this.pickupDate = pickupDate;
        this.storeDetailsLink = storeDetailsLink;
    }
    @NonNull
    public static PickupReminderCardViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static PickupReminderCardViewBinding inflateWithComponent(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is true and root is non-null, the card is added to root before the
        // binding is returned. Otherwise the caller places the binding's root itself.
        return ViewDataBinding.inflateInternal(inflater, R.layout.pickup_reminder_card_view, root, attachToRoot, component);
    }
}
