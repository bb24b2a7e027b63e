/*
 * Abstract binding base with no inflate methods. It forwards component, root and field count to
 * ViewDataBinding, then stores three text views as titleText, subtitleText and detailText.
 */
package com.dorrenia.wish.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ThreeTextBinding2 extends ViewDataBinding {
    @NonNull
    public final com.dorrenia.wish.ui.text.ThemedTextView detailText;
    @NonNull
    public final com.dorrenia.wish.ui.text.ThemedTextView subtitleText;
    @NonNull
    public final com.dorrenia.wish.ui.text.ThemedTextView titleText;
    protected ThreeTextBinding2(Object _bindingComponent, View _root, int _localFieldCount
        , com.dorrenia.wish.ui.text.ThemedTextView titleText
        , com.dorrenia.wish.ui.text.ThemedTextView subtitleText
        , com.dorrenia.wish.ui.text.ThemedTextView detailText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        // All three arguments share a type, so their order in a subclass call decides which view
        // each field names.
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.detailText = detailText;
    }
}
