/*
 * Holds the title, subtitle, action, description and translation text views of the product details
 * overview title section, plus a toggle made of two text views and a Group. The constructor stores
 * each view in the field of the same name. inflate builds
 * product_details_overview_title_toggle_translation, whose resource name differs from the class
 * name, and returns its binding.
 */
package com.dorrenia.wish.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorrenia.home.R;
import com.dorrenia.wish.ui.text.ThemedTextView;

public abstract class ProductDetailsOverviewTitleToggleBinding extends ViewDataBinding {

    public final ThemedTextView titleText;
    public final ThemedTextView subtitleText;
    public final ThemedTextView actionText;
    /**
     * toggleGroup is a ConstraintLayout Group, so one visibility change on it applies to every
     * view it references.
     */
    public final Group toggleGroup;
    public final ThemedTextView toggleOn;
    public final ThemedTextView toggleOff;
    public final ThemedTextView descriptionText;
    public final ThemedTextView translationText;
    public final ThemedTextView translationLabel;

    protected ProductDetailsOverviewTitleToggleBinding(Object _bindingComponent, View _root,
        int _localFieldCount, ThemedTextView titleText, ThemedTextView subtitleText,
        ThemedTextView actionText, Group toggleGroup, ThemedTextView toggleOn, ThemedTextView toggleOff,
        ThemedTextView descriptionText, ThemedTextView translationText, ThemedTextView translationLabel) {
      super(_bindingComponent, _root, _localFieldCount);
      this.titleText = titleText;
      this.subtitleText = subtitleText;
      this.actionText = actionText;
      this.toggleGroup = toggleGroup;
      this.toggleOn = toggleOn;
      this.toggleOff = toggleOff;
      this.descriptionText = descriptionText;
      this.translationText = translationText;
      this.translationLabel = translationLabel;
    }

    @NonNull
    public static ProductDetailsOverviewTitleToggleBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
      return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ProductDetailsOverviewTitleToggleBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
      // The layout id is the only layout-specific input. inflateInternal returns the binding that
      // data binding maps to that id, so that layout must bind to this class, or the assignment to
      // this return type throws ClassCastException.
      return ViewDataBinding.inflateInternal(inflater, R.layout.product_details_overview_title_toggle_translation, root, attachToRoot, component);
    }
}
