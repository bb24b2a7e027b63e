/*
 * Binds the brand issue report detail layout to typed view fields: a container, an icon image, a
 * title text and a body text. The static inflate methods inflate that layout through the data
 * binding library. The library builds the concrete subclass for it and passes the views it found
 * to the protected constructor. Callers read the public final fields after inflation.
 */
package com.dorrenia.wish.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorrenia.home.R;
import com.dorrenia.wish.ui.text.ThemedTextView;

public abstract class BrandIssueReportDetailBinding extends ViewDataBinding {
    @NonNull
    public final ThemedTextView bodyText;
    @NonNull
    public final View containerView;
    @NonNull
    public final ImageView iconImage;
    @NonNull
    public final ThemedTextView titleText;

    /**
     * Receives views the binding library has already located and assigns them by position. The
     * argument order must match what the generated subclass passes, or the wrong view would land
     * in each field.
     */
    protected BrandIssueReportDetailBinding(Object obj, View view, int i, View view2, ImageView imageView, ThemedTextView themedTextView, ThemedTextView themedTextView2) {
        super(obj, view, i);
        this.containerView = view2;
        this.iconImage = imageView;
        this.titleText = themedTextView;
        this.bodyText = themedTextView2;
    }

    @NonNull
    public static BrandIssueReportDetailBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        return inflate(layoutInflater, viewGroup, z, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static BrandIssueReportDetailBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z, @Nullable Object obj) {
        return (BrandIssueReportDetailBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.brand_issue_report_detail_view, viewGroup, z, obj);
    }
}
