/*
 * Declares typed view references for a section built on constraint-layout helpers (guidelines and
 * a view group), with a list, text views and a divider. There is no inflate helper, and the
 * constructor is protected on an abstract class, so instances come only from a subclass.
 */
package com.dorrenia.wish.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrenia.wish.ui.image.AutoReleasableImageView;
import com.dorrenia.wish.ui.text.ThemedTextView;

public abstract class GuidelineSectionBinding extends ViewDataBinding {
    @NonNull
    public final ThemedTextView titleText;
    @NonNull
    public final ThemedTextView subtitleText;
    @NonNull
    public final View dividerView;
    @NonNull
    public final ThemedTextView captionText;
    /**
     * A constraint-layout Group, so changing its visibility applies to every view it references at
     * once.
     */
    @NonNull
    public final Group contentGroup;
    @NonNull
    public final RecyclerView recycler;
    @NonNull
    public final ThemedTextView leftText;
    @NonNull
    public final ThemedTextView rightText;

    /**
     * All arguments bind by position, from titleText first to rightText last, and subclasses must
     * pass them in exactly this order. The RecyclerView arrives as itemsList but is exposed as
     * recycler.
     */
    protected GuidelineSectionBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ThemedTextView titleText
        , View placeholderView
        , ThemedTextView placeholderText
        , ThemedTextView subtitleText
        , Guideline guideline
        , View dividerView
        , ThemedTextView captionText
        , Group contentGroup
        , AutoReleasableImageView placeholderImage
        , RecyclerView itemsList
        , Guideline bottomGuideline
        , ThemedTextView leftText
        , ThemedTextView rightText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.dividerView = dividerView;
        this.captionText = captionText;
        this.contentGroup = contentGroup;
        this.recycler = itemsList;
        this.leftText = leftText;
        this.rightText = rightText;
    }

}
