/*
 * Abstract binding base for one slideshow item on the create-account screen, holding its product
 * image and caption views; the static inflate methods create the concrete binding from
 * R.layout.create_account_product_slideshow_item.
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

public abstract class CreateAccountSlideshowItemBinding extends ViewDataBinding {

    public final ThemedTextView captionText;
    public final NetworkImageView productImage;

    protected CreateAccountSlideshowItemBinding(final Object dataBindingComp,
            final View root,
            final int localFieldCount,
            final NetworkImageView productImage,
            final ThemedTextView captionText) {
        super(dataBindingComp, root, localFieldCount);
        this.productImage = productImage;
        this.captionText = captionText;
    }

    public static CreateAccountSlideshowItemBinding inflate(final LayoutInflater inflater,
            final ViewGroup      root,
            final boolean        attachToRoot) {
        // Delegates with DataBindingUtil's default component, so every caller of this form shares
        // the same component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static CreateAccountSlideshowItemBinding inflate(final LayoutInflater inflater,
            final ViewGroup      root,
            final boolean        attachToRoot,
            final Object         dataBindingComp) {
        // inflateInternal performs the inflation and the binding lookup; the cast assumes the
        // layout's generated binding extends this class.
        return (CreateAccountSlideshowItemBinding) androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.create_account_product_slideshow_item, root, attachToRoot, dataBindingComp);
    }

}
