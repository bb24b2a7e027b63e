package com.dorrenia.wish.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.dorrenia.wish.activity.productdetails.HelpfulVoteLayout;
import com.dorrenia.wish.ui.image.NetworkImageView;
import com.dorrenia.wish.ui.text.ThemedTextView;

public abstract class HelpfulVoteBinding extends ViewDataBinding {
    public final NetworkImageView productImage;
    public final LinearLayout productLayout;
    public final ThemedTextView productName;
    public final ThemedTextView subtitle;
    public final ThemedTextView price;
    public final LinearLayout voteContainer;
    public final HelpfulVoteLayout voteButtons;
    // The title line above the product, found by its id in the inflated layout.
    public final ThemedTextView title;

    /**
     * The second LinearLayout argument is stored as productLayout; the constructor parameter names do
     * not match the field names, so callers must pass views in parameter order.
     */
    protected HelpfulVoteBinding(Object _bindingComponent, View _root, int _localFieldCount, NetworkImageView productImage, LinearLayout productRatingSplitImageComments, ThemedTextView productName, ThemedTextView subtitle, ThemedTextView price, LinearLayout voteContainer, HelpfulVoteLayout voteButtons) {
        super(_bindingComponent, _root, _localFieldCount);
        this.productImage = productImage;
        // productLayout holds the view passed as productRatingSplitImageComments; callers reaching for
        // that view must use this field.
        this.productLayout = productRatingSplitImageComments;
        this.productName = productName;
        this.subtitle = subtitle;
        this.price = price;
        this.voteContainer = voteContainer;
        this.voteButtons = voteButtons;
        this.title = _root.findViewById(com.dorrenia.home.R.id.title);
    }
}
