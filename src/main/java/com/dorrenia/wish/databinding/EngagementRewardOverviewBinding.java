/*
 * Exposes the two icons and the two text views of the engagement_reward_overview layout through
 * public final fields. inflate supplies the default binding component to inflateWithComponent.
 * That method inflates the layout via ViewDataBinding and casts the result to this type.
 */
package com.dorrenia.wish.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorrenia.home.R;
import com.dorrenia.wish.ui.text.ThemedTextView;

public abstract class EngagementRewardOverviewBinding extends ViewDataBinding {
    public final ImageView leftIcon;

    public final ImageView rightIcon;

    public final ThemedTextView title;

    public final ThemedTextView text;

    /**
     * The parameter names do not match the field names: titleText is stored as title and
     * subtitleText as text. Code that reads the binding must use the field names.
     */
    protected EngagementRewardOverviewBinding(Object _bindingComponent, View _root,
            int _localFieldCount, ImageView leftIcon, ImageView rightIcon, ThemedTextView titleText,
            ThemedTextView subtitleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.leftIcon = leftIcon;
        this.rightIcon = rightIcon;
        this.title = titleText;
        this.text = subtitleText;
    }

    public static EngagementRewardOverviewBinding inflate(LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot) {
        // The default component may be null if none was ever set. It is forwarded as is.
        return EngagementRewardOverviewBinding.inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static EngagementRewardOverviewBinding inflateWithComponent(LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot, Object component) {
        // The cast throws ClassCastException if the binding built for this layout is not this
        // class or a subclass.
        return (EngagementRewardOverviewBinding)ViewDataBinding.inflateInternal(inflater, R.layout.engagement_reward_overview, root, attachToRoot, component);
    }
}
