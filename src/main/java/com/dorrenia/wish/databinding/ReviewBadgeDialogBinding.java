/*
 * Holds the icon, two info texts, divider, content Group, two network images and two texts of the
 * review badge dialog. The constructor receives the mapped views in layout order and keeps nine of
 * them in public final fields. inflate builds review_badge_dialog and returns its binding; the
 * short overload uses the default component.
 */
package com.dorrenia.wish.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorrenia.home.R;
import com.dorrenia.wish.ui.image.NetworkImageView;
import com.dorrenia.wish.ui.text.ThemedTextView;

public abstract class ReviewBadgeDialogBinding extends ViewDataBinding {

    public final ImageView iconImage;
    public final ThemedTextView infoSubtitle;
    public final ThemedTextView infoTitle;
    public final View dividerView;
    /**
     * contentGroup is a ConstraintLayout Group; setting its visibility applies to every view it
     * references.
     */
    public final Group contentGroup;
    public final NetworkImageView leftImage;
    public final ThemedTextView subtitle;
    public final ThemedTextView title;
    public final NetworkImageView rightImage;

    protected ReviewBadgeDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
        Space headerSpace, ImageView iconImage, Guideline startGuideline, Guideline endGuideline,
        ThemedTextView headerText, ThemedTextView bodyText, View dividerView, Group contentGroup,
        Space bodySpace, NetworkImageView leftImage, ThemedTextView primaryText,
        ThemedTextView secondaryText, Space footerSpace, NetworkImageView rightImage,
        Space bottomSpace) {
      super(_bindingComponent, _root, _localFieldCount);
      this.iconImage = iconImage;
      // The wiring is positional: headerText lands in infoSubtitle, bodyText in infoTitle,
      // primaryText in subtitle and secondaryText in title. Callers must pass views in parameter
      // order, not by field name.
      this.infoSubtitle = headerText;
      this.infoTitle = bodyText;
      this.dividerView = dividerView;
      this.contentGroup = contentGroup;
      this.leftImage = leftImage;
      this.subtitle = primaryText;
      this.title = secondaryText;
      this.rightImage = rightImage;
    }

    @NonNull
    public static ReviewBadgeDialogBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
      return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ReviewBadgeDialogBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
      return ViewDataBinding.inflateInternal(inflater, R.layout.review_badge_dialog, root, attachToRoot, component);
    }
}
