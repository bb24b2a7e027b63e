/*
 * Exposes a developer settings row's info image and two text views, and inflates the
 * developer_settings_session_time_info_row layout; the three-argument inflate supplies
 * DataBindingUtil's default component.
 */
package com.dorrenia.wish.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorrenia.home.R;
import com.dorrenia.wish.ui.image.AutoReleasableImageView;
import com.dorrenia.wish.ui.text.ThemedTextView;

public abstract class SessionTimeInfoRowBinding extends ViewDataBinding {

    public final AutoReleasableImageView infoImage;
    public final ThemedTextView sessionDuration;
    public final ThemedTextView sessionName;

    /**
     * infoTitle is stored as sessionDuration and infoValue as sessionName; infoImage keeps its
     * name, and localFieldCount goes to ViewDataBinding.
     */
    protected SessionTimeInfoRowBinding(Object bindingComponent, View root, int localFieldCount, AutoReleasableImageView infoImage, ThemedTextView infoTitle, ThemedTextView infoValue) {
        super(bindingComponent, root, localFieldCount);
        this.infoImage = infoImage;
        this.sessionDuration = infoTitle;
        this.sessionName = infoValue;
    }

    public static SessionTimeInfoRowBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static SessionTimeInfoRowBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // When attachToRoot is true, the inflated row is added to root before the binding is
        // returned.
        return (SessionTimeInfoRowBinding) ViewDataBinding.inflateInternal(inflater, R.layout.developer_settings_session_time_info_row, root, attachToRoot, component);
    }
}
