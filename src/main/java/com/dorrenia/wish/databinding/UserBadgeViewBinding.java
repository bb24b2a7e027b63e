/*
 * Abstract binding base for the user badge layout. The static inflate methods create it from
 * user_badge_view, and the constructor exposes the avatar image and the name text as public
 * fields.
 */
package com.dorrenia.wish.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorrenia.home.R;
import com.dorrenia.wish.ui.image.NetworkImageView;
import com.dorrenia.wish.ui.text.ThemedTextView;

public abstract class UserBadgeViewBinding extends ViewDataBinding {
    public final NetworkImageView avatar;
    public final ThemedTextView userBadgeName;

    /**
     * The view passed as name is exposed as userBadgeName.
     */
    protected UserBadgeViewBinding(Object _bindingComponent, View _root, int _localFieldCount, NetworkImageView avatar, ThemedTextView name) {
        super(_bindingComponent, _root, _localFieldCount);
        this.avatar = avatar;
        this.userBadgeName = name;
    }

    public static UserBadgeViewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Uses the default DataBindingComponent registered with DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static UserBadgeViewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // With a null root, attachToRoot is ignored and the badge is returned unattached.
        return ViewDataBinding.inflateInternal(inflater, R.layout.user_badge_view, root, attachToRoot, component);
    }
}
