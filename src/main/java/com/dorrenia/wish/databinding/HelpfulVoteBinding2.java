/*
 * Abstract binding for the helpful vote layout, holding the up and down vote buttons; the
 * constructor stores them and the inflate overloads build the layout and cast the result to this
 * type.
 */
package com.dorrenia.wish.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorrenia.home.R;
import com.dorrenia.wish.activity.productdetails.ProductRatingVoteButton;

public abstract class HelpfulVoteBinding2 extends ViewDataBinding {

    public final ProductRatingVoteButton downVoteButton;
    public final ProductRatingVoteButton upVoteButton;

    /**
     * The up button comes first in the arguments although downVoteButton is declared first among
     * the fields.
     */
    protected HelpfulVoteBinding2(Object _bindingComponent, View _root, int _localFieldCount
            , ProductRatingVoteButton upVoteButton
            , ProductRatingVoteButton downVoteButton
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.upVoteButton = upVoteButton;
        this.downVoteButton = downVoteButton;
    }
    public static HelpfulVoteBinding2 inflate(LayoutInflater inflater
            , ViewGroup root
            , boolean attachToRoot) {
        // Uses the default binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static HelpfulVoteBinding2 inflate(LayoutInflater inflater
            , ViewGroup root
            , boolean attachToRoot
            , Object component) {
        // Casting fails if the vote layout yields another binding type.
        return (HelpfulVoteBinding2)ViewDataBinding.inflateInternal(inflater, R.layout.helpful_vote_layout, root, attachToRoot, component);
    }

}
