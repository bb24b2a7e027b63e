/*
 * Holds the header image, icon and text views of instruction_page_header for a concrete subclass,
 * and inflates that layout with no parent. inflate supplies the default component, and
 * inflateWithComponent calls ViewDataBinding.inflateInternal with a null root and attach set to
 * false.
 */
package com.dorrenia.wish.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorrenia.home.R;

public abstract class InstructionPageHeaderBinding extends ViewDataBinding {
    @NonNull
    public final com.dorrenia.wish.ui.text.ThemedTextView actionText;
    @NonNull
    public final android.widget.ImageView headerImage;
    @NonNull
    public final com.dorrenia.wish.ui.image.NetworkImageView iconImage;
    @NonNull
    public final com.dorrenia.wish.ui.text.ThemedTextView subtitle;
    @NonNull
    public final com.dorrenia.wish.ui.text.ThemedTextView title;

    @NonNull
    public final com.dorrenia.wish.ui.text.ThemedTextView header;
    protected InstructionPageHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView headerImage
        , com.dorrenia.wish.ui.text.ThemedTextView titleText
        , com.dorrenia.wish.ui.image.NetworkImageView iconImage
        , com.dorrenia.wish.ui.text.ThemedTextView subtitleText
        , com.dorrenia.wish.ui.text.ThemedTextView actionText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        // header and actionText are both set from the actionText argument. They name the same
        // view, so a change made through one shows through the other.
        this.header = actionText;
        this.headerImage = headerImage;
        this.title = titleText;
        this.iconImage = iconImage;
        this.subtitle = subtitleText;
        this.actionText = actionText;
    }
    @NonNull
    public static InstructionPageHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static InstructionPageHeaderBinding inflateWithComponent(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With a null parent the root is not attached anywhere, so the caller must add the
        // binding's root to a container itself.
        return ViewDataBinding.inflateInternal(inflater, R.layout.instruction_page_header, null, false, component);
    }
}
