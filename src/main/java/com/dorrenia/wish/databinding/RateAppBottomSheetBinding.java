/*
 * Exposes the views of the rate_app_bottom_sheet layout as public final fields: title, header,
 * icon, subtitle, button row, rating list, footer and close image. Unlike the other inflate
 * helpers here, inflate takes no parent. inflateWithComponent always inflates with a null root and
 * attachToRoot false, and the caller must attach the returned root view. The constructor keeps
 * eight of the nine views it is given.
 */
package com.dorrenia.wish.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrenia.home.R;
import com.dorrenia.wish.ui.image.AutoReleasableImageView;
import com.dorrenia.wish.ui.text.ThemedTextView;

public abstract class RateAppBottomSheetBinding extends ViewDataBinding {
    public final ThemedTextView titleText;

    public final LinearLayout headerLayout;

    public final AutoReleasableImageView iconImage;

    public final ThemedTextView subtitleText;

    public final LinearLayout buttonLayout;

    public final RecyclerView ratingList;

    public final ThemedTextView footerText;

    public final AutoReleasableImageView closeImage;

    /**
     * The descriptionText argument is accepted but not stored. The other eight views go into
     * fields of the same names.
     */
    protected RateAppBottomSheetBinding(Object _bindingComponent, View _root,
            int _localFieldCount, ThemedTextView titleText, LinearLayout headerLayout,
            AutoReleasableImageView iconImage, ThemedTextView subtitleText,
            LinearLayout buttonLayout, ThemedTextView descriptionText, RecyclerView ratingList,
            ThemedTextView footerText, AutoReleasableImageView closeImage) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.headerLayout = headerLayout;
        this.iconImage = iconImage;
        this.subtitleText = subtitleText;
        this.buttonLayout = buttonLayout;
        this.ratingList = ratingList;
        this.footerText = footerText;
        this.closeImage = closeImage;
    }

    public static RateAppBottomSheetBinding inflate(LayoutInflater inflater) {
        // No root is involved, so the result is never attached to a parent by this call.
        return RateAppBottomSheetBinding.inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static RateAppBottomSheetBinding inflateWithComponent(LayoutInflater inflater,
            Object component) {
        // With a null root, LayoutInflater cannot resolve the layout_ parameters of the layout's
        // root element against a parent. The caller's container decides the view's size.
        return (RateAppBottomSheetBinding)ViewDataBinding.inflateInternal(inflater, R.layout.rate_app_bottom_sheet, null, false, component);
    }
}
