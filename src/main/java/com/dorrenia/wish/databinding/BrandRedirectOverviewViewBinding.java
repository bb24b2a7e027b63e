/*
 * Holds views of the brand_redirect_overview_view layout for a concrete subclass. Five views come
 * in through the constructor and three are looked up in the inflated root. Inflation runs from
 * inflate through inflateWithComponent to ViewDataBinding.inflateInternal with this layout id.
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

/**
 * Abstract binding for brand_redirect_overview_view that exposes eight views as public final
 * fields.
 */
public abstract class BrandRedirectOverviewViewBinding extends ViewDataBinding {
    @NonNull
    public final android.view.View background;
    @NonNull
    public final com.dorrenia.wish.activity.feed.newbranded.AuthorizedBrandCircularLogoView brandLogo;
    @NonNull
    public final android.view.View dividerView;
    @NonNull
    public final com.dorrenia.wish.ui.text.ThemedTextView subtitleText;
    @NonNull
    public final com.dorrenia.wish.ui.text.ThemedTextView titleText;

    /** The action text and the two dividers, found by their ids in the layout. */
    public final com.dorrenia.wish.ui.text.ThemedTextView link;

    public final android.view.View topDivider;

    public final android.view.View bottomDivider;
    /**
     * Assigns the five passed views by name, not by parameter position. titleText and subtitleText
     * share a type, as do background and dividerView, so a swapped argument in a subclass call
     * still compiles.
     */
    protected BrandRedirectOverviewViewBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.view.View background
        , com.dorrenia.wish.ui.text.ThemedTextView titleText
        , com.dorrenia.wish.activity.feed.newbranded.AuthorizedBrandCircularLogoView brandLogo
        , com.dorrenia.wish.ui.text.ThemedTextView subtitleText
        , android.view.View dividerView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.background = background;
        this.titleText = titleText;
        this.brandLogo = brandLogo;
        this.subtitleText = subtitleText;
        this.dividerView = dividerView;
        // These lookups search the root and its descendants after super has returned. An id absent
        // from the layout leaves the field null, unlike the fields passed in above. A view of
        // another type throws ClassCastException at the assignment.
        this.link = _root.findViewById(com.dorrenia.home.R.id.link);
        this.topDivider = _root.findViewById(com.dorrenia.home.R.id.top_divider);
        this.bottomDivider = _root.findViewById(com.dorrenia.home.R.id.bottom_divider);
    }
    @NonNull
    public static BrandRedirectOverviewViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses DataBindingUtil's default component. Under LayoutInflater's rules, attachToRoot has
        // no effect when root is null.
        return inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static BrandRedirectOverviewViewBinding inflateWithComponent(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.brand_redirect_overview_view, root, attachToRoot, component);
    }
}
