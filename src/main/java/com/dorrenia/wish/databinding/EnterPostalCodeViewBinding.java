/*
 * Holds ten views of the enter_postal_code_view layout for a concrete subclass that supplies them
 * through the constructor, among them a text field, a list, a loading view, a close icon and an
 * action button. Several views are exposed under names other than their parameters. Callers
 * inflate through inflate and inflateWithComponent, which end in ViewDataBinding.inflateInternal.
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

public abstract class EnterPostalCodeViewBinding extends ViewDataBinding {
    @NonNull
    public final com.dorrenia.wish.ui.button.ThemedButton actionButton;
    @NonNull
    public final com.dorrenia.wish.dialog.bottomsheet.WishNestedBottomSheetListView list;
    @NonNull
    public final android.widget.ImageView closeIcon;
    @NonNull
    public final androidx.constraintlayout.widget.Group buyButtonGroup;
    @NonNull
    public final com.dorrenia.wish.ui.text.ThemedTextView footerText;
    @NonNull
    public final com.dorrenia.wish.ui.loading.LoadingPageView loadingView;
    @NonNull
    public final com.dorrenia.wish.ui.text.ErrorableThemedEditText textField;
    /**
     * Five arguments are ThemedTextView and four are plain View, so a swap among those in a
     * subclass call compiles and exposes the wrong view.
     */
    protected EnterPostalCodeViewBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.dorrenia.wish.ui.button.ThemedButton actionButton
        , android.view.View closeIconClickArea
        , android.view.View topDivider
        , androidx.constraintlayout.widget.Group contentGroup
        , com.dorrenia.wish.ui.text.ThemedTextView descriptionText
        , com.dorrenia.wish.ui.text.ThemedTextView descriptionText2
        , com.dorrenia.wish.ui.text.ThemedTextView errorText
        , android.view.View errorIcon
        , android.view.View handleView
        , com.dorrenia.wish.dialog.bottomsheet.WishNestedBottomSheetListView bottomSheetList
        , com.dorrenia.wish.ui.loading.LoadingPageView loadingView
        , com.dorrenia.wish.ui.text.ThemedTextView footerText
        , com.dorrenia.wish.ui.text.ErrorableThemedEditText postalCodeInput
        , com.dorrenia.wish.ui.text.ThemedTextView placeholderText
        , android.widget.ImageView closeIcon
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionButton = actionButton;
        // Renamed mappings: contentGroup becomes buyButtonGroup, descriptionText2 becomes
        // emptyState, bottomSheetList becomes list, and postalCodeInput becomes textField. When
        // tracing a view, search by field name rather than parameter name.
        this.buyButtonGroup = contentGroup;
        // descriptionText, emptyState and errorText are declared below the constructor. Java still
        // requires this constructor to assign each of them exactly once.
        this.descriptionText = descriptionText;
        this.emptyState = descriptionText2;
        this.errorText = errorText;
        this.list = bottomSheetList;
        this.loadingView = loadingView;
        this.footerText = footerText;
        this.textField = postalCodeInput;
        this.closeIcon = closeIcon;
    }
    @NonNull
    public final com.dorrenia.wish.ui.text.ThemedTextView descriptionText;
    @NonNull
    public final com.dorrenia.wish.ui.text.ThemedTextView emptyState;
    @NonNull
    public final com.dorrenia.wish.ui.text.ThemedTextView errorText;
    @NonNull
    public static EnterPostalCodeViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Passes DataBindingUtil's default component on to inflateWithComponent.
        return inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static EnterPostalCodeViewBinding inflateWithComponent(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.enter_postal_code_view, root, attachToRoot, component);
    }
}
