/*
 * Exposes the button, body text, image and title of the appeal status update bottom sheet layout
 * as final fields that a subclass constructor fills. Callers obtain an instance through the static
 * inflate methods, which let the data binding library build the binding for that layout.
 */
package com.dorrenia.wish.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorrenia.home.R;
import com.dorrenia.wish.ui.button.ThemedButton;
import com.dorrenia.wish.ui.text.ThemedTextView;

public abstract class AppealStatusUpdateBottomSheetBinding extends ViewDataBinding {
    @NonNull
    public final ThemedButton button;

    @NonNull
    public final ThemedTextView body;

    @NonNull
    public final ImageView image;

    @NonNull
    public final ThemedTextView title;

    protected AppealStatusUpdateBottomSheetBinding(Object _bindingComponent, View _root,
            int _localFieldCount, ThemedButton actionButton, ThemedTextView bodyText,
            ImageView iconImage, ThemedTextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        // Constructor parameters are stored under other names: actionButton as button, bodyText as
        // body, iconImage as image, titleText as title.
        this.button = actionButton;
        this.body = bodyText;
        this.image = iconImage;
        this.title = titleText;
    }

    @NonNull
    public static AppealStatusUpdateBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static AppealStatusUpdateBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // With no parent and attachToRoot false, the inflated layout stays detached and gets no
        // layout params from a container.
        return ViewDataBinding.inflateInternal(inflater, R.layout.appeal_status_update_bottom_sheet, null, false, component);
    }
}
