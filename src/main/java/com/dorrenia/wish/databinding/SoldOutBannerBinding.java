/*
 * Abstract binding base for the sold-out banner layout, created by the static inflate methods from
 * sold_out_banner. The constructor keeps the container, an icon, a network image and a label as
 * public fields.
 */
package com.dorrenia.wish.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorrenia.home.R;
import com.dorrenia.wish.ui.image.NetworkImageView;
import com.dorrenia.wish.ui.text.ThemedTextView;

public abstract class SoldOutBannerBinding extends ViewDataBinding {
    public final ConstraintLayout root;
    public final ImageView icon;
    public final NetworkImageView image;
    public final ThemedTextView text;

    /**
     * The ConstraintLayout argument is kept as the public field root, separate from getRoot(), and
     * label is exposed as text.
     */
    protected SoldOutBannerBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout root, ImageView icon, NetworkImageView image, ThemedTextView label) {
        super(_bindingComponent, _root, _localFieldCount);
        this.root = root;
        this.icon = icon;
        this.image = image;
        this.text = label;
    }

    public static SoldOutBannerBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Uses the default DataBindingComponent registered with DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static SoldOutBannerBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // When attachToRoot is true and root is non-null, the banner is added to root during
        // inflation.
        return ViewDataBinding.inflateInternal(inflater, R.layout.sold_out_banner, root, attachToRoot, component);
    }
}
