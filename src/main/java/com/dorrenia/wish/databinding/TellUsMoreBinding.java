/*
 * Abstract binding base for the tell_us_more layout. The static inflate methods inflate it through
 * ViewDataBinding.inflateInternal, and the generated subclass passes thirteen views to the
 * constructor in parameter order. The constructor keeps nine of them under shorter field names
 * that differ from the parameter names.
 */
package com.dorrenia.wish.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorrenia.home.R;
import com.dorrenia.wish.ui.button.ThemedButton;
import com.dorrenia.wish.ui.image.AutoReleasableImageView;
import com.dorrenia.wish.ui.text.ThemedTextView;

public abstract class TellUsMoreBinding extends ViewDataBinding {
    public final ThemedTextView title;
    public final ThemedTextView subtitle;
    public final ThemedButton primaryButton;
    public final ThemedButton secondaryButton;
    public final ThemedTextView body;
    public final ScrollView scrollView;
    public final ThemedTextView footer;
    public final LinearLayout buttonContainer;
    public final ThemedButton actionButton;

    /**
     * Mapping by position: primaryActionTitle to title, primaryActionSubtitle to subtitle,
     * bodyText to body, disclaimerContainer to scrollView, termsText to footer, termsContainer to
     * buttonContainer, termsActionButton to actionButton. primaryActionContainer, bodyContainer,
     * avatarIcon and disclaimerText are not kept.
     */
    protected TellUsMoreBinding(Object _bindingComponent, View _root, int _localFieldCount, ThemedTextView primaryActionTitle, ThemedTextView primaryActionSubtitle, ConstraintLayout primaryActionContainer, ThemedButton primaryActionButton, ThemedButton secondaryActionButton, ThemedTextView bodyText, LinearLayout bodyContainer, AutoReleasableImageView avatarIcon, ThemedTextView disclaimerText, ScrollView disclaimerContainer, ThemedTextView termsText, LinearLayout termsContainer, ThemedButton termsActionButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.title = primaryActionTitle;
        this.subtitle = primaryActionSubtitle;
        this.primaryButton = primaryActionButton;
        this.secondaryButton = secondaryActionButton;
        this.body = bodyText;
        this.scrollView = disclaimerContainer;
        this.footer = termsText;
        this.buttonContainer = termsContainer;
        this.actionButton = termsActionButton;
    }

    public static TellUsMoreBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Uses the default DataBindingComponent registered with DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static TellUsMoreBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // When attachToRoot is true and root is non-null, the inflated layout is added to root.
        return ViewDataBinding.inflateInternal(inflater, R.layout.tell_us_more, root, attachToRoot, component);
    }
}
