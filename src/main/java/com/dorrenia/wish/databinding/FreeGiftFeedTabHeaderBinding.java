/*
 * Abstract binding base for the free-gift feed tab header, exposing its title and subtitle text
 * views; the icon image reaches the constructor but is kept in no field. Static inflate methods
 * build the concrete binding from R.layout.free_gift_feed_tab_header_view.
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

public abstract class FreeGiftFeedTabHeaderBinding extends ViewDataBinding {

    public final ThemedTextView subtitle;
    public final ThemedTextView title;

    /**
     * Views arrive by position: icon, then title, then subtitle.
     */
    protected FreeGiftFeedTabHeaderBinding(final Object dataBindingComp,
            final View root,
            final int localFieldCount,
            final AutoReleasableImageView iconImage,
            final ThemedTextView titleText,
            final ThemedTextView subtitleText) {
        super(dataBindingComp, root, localFieldCount);
        this.title = titleText;
        this.subtitle = subtitleText;
    }

    public static FreeGiftFeedTabHeaderBinding inflate(final LayoutInflater inflater,
            final ViewGroup      root,
            final boolean        attachToRoot) {
        // Passes DataBindingUtil's default component to the deprecated overload, which does the
        // actual inflation.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FreeGiftFeedTabHeaderBinding inflate(final LayoutInflater inflater,
            final ViewGroup      root,
            final boolean        attachToRoot,
            final Object         dataBindingComp) {
        // The cast requires the generated binding for this layout to extend this class.
        return (FreeGiftFeedTabHeaderBinding) androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.free_gift_feed_tab_header_view, root, attachToRoot, dataBindingComp);
    }

}
