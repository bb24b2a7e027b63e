/*
 * Holds an icon, a LinearLayout of options and a title text view for the subscription manage
 * options sheet. inflate builds subscription_manage_options_sheet and returns its binding; the
 * short overload supplies DataBindingUtil's default component.
 */
package com.dorrenia.wish.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorrenia.home.R;
import com.dorrenia.wish.ui.text.ThemedTextView;

public abstract class SubscriptionManageOptionsSheetBinding extends ViewDataBinding {

    public final ImageView optionIcon;
    /**
     * Children of a LinearLayout are laid out along its orientation in the order they were added.
     */
    public final LinearLayout optionsContainer;
    public final ThemedTextView title;

    protected SubscriptionManageOptionsSheetBinding(Object _bindingComponent, View _root,
        int _localFieldCount, ImageView optionIcon, LinearLayout optionsContainer,
        ThemedTextView optionsTitle) {
      super(_bindingComponent, _root, _localFieldCount);
      this.optionIcon = optionIcon;
      this.optionsContainer = optionsContainer;
      // The optionsTitle parameter is kept in the field named title.
      this.title = optionsTitle;
    }

    @NonNull
    public static SubscriptionManageOptionsSheetBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
      return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static SubscriptionManageOptionsSheetBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
      return ViewDataBinding.inflateInternal(inflater, R.layout.subscription_manage_options_sheet, root, attachToRoot, component);
    }

}
