/*
 * Exposes the icon, the title, the button container and the link button of the
 * product_row_header_view_with_icon_titles_button layout as public final fields. inflate forwards
 * the default binding component. inflateWithComponent inflates the layout through ViewDataBinding
 * and casts the result. The protected constructor stores the four views passed in by the
 * library-chosen subclass.
 */
package com.dorrenia.wish.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorrenia.home.R;
import com.dorrenia.wish.ui.text.ThemedTextView;

public abstract class ProductRowHeaderViewWithIconTitlesButtonBinding extends ViewDataBinding {
    public final ImageView iconImage;

    public final ThemedTextView titleText;

    public final LinearLayout buttonLayout;

    public final ThemedTextView linkButton;

    /**
     * Each view is stored in the field of the same name. The super call comes first, as Java
     * requires.
     */
    protected ProductRowHeaderViewWithIconTitlesButtonBinding(Object _bindingComponent, View _root,
            int _localFieldCount, ImageView iconImage, ThemedTextView titleText,
            LinearLayout buttonLayout, ThemedTextView linkButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconImage = iconImage;
        this.titleText = titleText;
        this.buttonLayout = buttonLayout;
        this.linkButton = linkButton;
    }

    public static ProductRowHeaderViewWithIconTitlesButtonBinding inflate(
            LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // The default component may be null and is passed on without checks.
        return ProductRowHeaderViewWithIconTitlesButtonBinding.inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ProductRowHeaderViewWithIconTitlesButtonBinding inflateWithComponent(
            LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
            Object component) {
        // The cast requires the binding built for this layout to be this class or a subclass.
        // Otherwise it throws ClassCastException.
        return (ProductRowHeaderViewWithIconTitlesButtonBinding)ViewDataBinding.inflateInternal(inflater, R.layout.product_row_header_view_with_icon_titles_button, root, attachToRoot, component);
    }
}
