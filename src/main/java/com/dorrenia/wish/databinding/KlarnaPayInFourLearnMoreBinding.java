/*
 * Exposes the views of the klarna_pay_in_four_learn_more layout as public final fields: a body
 * info view, a logo image and two text views. inflate supplies the default binding component.
 * inflateWithComponent inflates the layout through ViewDataBinding and casts the result. The
 * protected constructor keeps only four of the eight views it is given, and it maps two text views
 * to fields with different names.
 */
package com.dorrenia.wish.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorrenia.home.R;
import com.dorrenia.wish.activity.cart.billing.PayInFourBodyInfo;
import com.dorrenia.wish.ui.image.AutoReleasableImageView;
import com.dorrenia.wish.ui.text.ThemedTextView;

public abstract class KlarnaPayInFourLearnMoreBinding extends ViewDataBinding {
    public final PayInFourBodyInfo bodyInfo;

    public final AutoReleasableImageView logoImage;

    public final ThemedTextView klarnaConditions;

    public final ThemedTextView learnMoreHeader;

    /**
     * The titleText argument becomes klarnaConditions and descriptionText becomes learnMoreHeader.
     * The learnMoreText argument and both divider views are taken but never stored.
     */
    protected KlarnaPayInFourLearnMoreBinding(Object _bindingComponent, View _root,
            int _localFieldCount, PayInFourBodyInfo bodyInfo, AutoReleasableImageView logoImage,
            ThemedTextView titleText, ThemedTextView descriptionText,
            ThemedTextView learnMoreText, View bodyInfoDividerView,
            View bodyInfoDividerViewBottom) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bodyInfo = bodyInfo;
        this.logoImage = logoImage;
        this.klarnaConditions = titleText;
        this.learnMoreHeader = descriptionText;
    }

    public static KlarnaPayInFourLearnMoreBinding inflate(LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot) {
        // The default component may be null and is forwarded unchanged.
        return KlarnaPayInFourLearnMoreBinding.inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static KlarnaPayInFourLearnMoreBinding inflateWithComponent(LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot, Object component) {
        // The cast throws ClassCastException unless the binding built for this layout is this
        // class or a subclass.
        return (KlarnaPayInFourLearnMoreBinding)ViewDataBinding.inflateInternal(inflater, R.layout.klarna_pay_in_four_learn_more, root, attachToRoot, component);
    }
}
