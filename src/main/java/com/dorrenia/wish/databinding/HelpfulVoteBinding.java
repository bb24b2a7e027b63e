package com.dorrenia.wish.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.dorrenia.wish.activity.productdetails.HelpfulVoteLayout;
import com.dorrenia.wish.ui.image.NetworkImageView;
import com.dorrenia.wish.ui.text.ThemedTextView;

public abstract class HelpfulVoteBinding extends ViewDataBinding {
    public final NetworkImageView productImage;
    public final LinearLayout container;
    public final ThemedTextView title;
    public final ThemedTextView subtitle;
    public final ThemedTextView price;
    public final LinearLayout voteContainer;
    public final HelpfulVoteLayout helpfulVoteLayout;

    /**
     * The second LinearLayout argument is stored as container; the constructor parameter names do
     * not match the field names, so callers must pass views in parameter order.
     */
    protected HelpfulVoteBinding(Object _bindingComponent, View _root, int _localFieldCount, NetworkImageView productImage, LinearLayout productRatingSplitImageComments, ThemedTextView title, ThemedTextView subtitle, ThemedTextView price, LinearLayout voteContainer, HelpfulVoteLayout helpfulVoteLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.productImage = productImage;
        // container holds the view passed as productRatingSplitImageComments; callers reaching for
        // that view must use this field.
        this.container = productRatingSplitImageComments;
        this.title = title;
        this.subtitle = subtitle;
        this.price = price;
        this.voteContainer = voteContainer;
        this.helpfulVoteLayout = helpfulVoteLayout;
    }
}
