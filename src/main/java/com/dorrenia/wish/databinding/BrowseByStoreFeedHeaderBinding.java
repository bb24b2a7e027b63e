/*
 * Abstract binding for a store feed header layout, holding final references to its text views, two
 * images and two guidelines. A subclass passes the views to the protected constructor, which
 * copies each into the field of the same name, and the static inflate overloads build the layout
 * from its resource id and return it cast to this type.
 */
package com.dorrenia.wish.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorrenia.home.R;
import com.dorrenia.wish.ui.image.NetworkImageView;
import com.dorrenia.wish.ui.text.ThemedTextView;

public abstract class BrowseByStoreFeedHeaderBinding extends ViewDataBinding {

    public final ThemedTextView curbsideBadge;
    public final ThemedTextView storeDistance;
    public final Guideline endGuideline;
    public final ThemedTextView priceText;
    public final ThemedTextView ratingText;
    public final NetworkImageView storeLogo;
    public final ImageView storeImage;
    public final Guideline startGuideline;
    public final ThemedTextView storeAddress;
    public final ThemedTextView storeName;

    /**
     * Arguments come in a different order from the fields; each is matched to the field of the
     * same name, so adding a view means keeping a parameter, a field and an assignment in step.
     */
    protected BrowseByStoreFeedHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount
            , ThemedTextView curbsideBadge
            , ThemedTextView storeAddress
            , ImageView storeImage
            , Guideline startGuideline
            , Guideline endGuideline
            , ThemedTextView ratingText
            , ThemedTextView priceText
            , ThemedTextView storeDistance
            , NetworkImageView storeLogo
            , ThemedTextView storeName
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.curbsideBadge = curbsideBadge;
        this.storeAddress = storeAddress;
        this.storeImage = storeImage;
        this.startGuideline = startGuideline;
        this.endGuideline = endGuideline;
        this.ratingText = ratingText;
        this.priceText = priceText;
        this.storeDistance = storeDistance;
        this.storeLogo = storeLogo;
        this.storeName = storeName;
    }
    public static BrowseByStoreFeedHeaderBinding inflate(LayoutInflater inflater
            , ViewGroup root
            , boolean attachToRoot) {
        // Delegates with the default binding component from DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static BrowseByStoreFeedHeaderBinding inflate(LayoutInflater inflater
            , ViewGroup root
            , boolean attachToRoot
            , Object component) {
        // The cast fails with ClassCastException if the binding built for this layout is not of
        // this type; when attachToRoot is true the inflated view is also added to root.
        return (BrowseByStoreFeedHeaderBinding)ViewDataBinding.inflateInternal(inflater, R.layout.browse_by_store_feed_header, root, attachToRoot, component);
    }

}
