/*
 * Abstract binding base for the mystery box feed: a root LinearLayout, a title text and a
 * staggered grid. Static inflate methods build the concrete binding from
 * R.layout.mystery_box_feed_view.
 */
package com.dorrenia.wish.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorrenia.home.R;
import com.dorrenia.wish.ui.grid.StaggeredGridView;
import com.dorrenia.wish.ui.text.ThemedTextView;

public abstract class MysteryBoxFeedBinding extends ViewDataBinding {

    public final StaggeredGridView gridView;
    public final LinearLayout rootLayout;
    public final ThemedTextView titleText;

    /**
     * Arguments come in slot order (rootLayout, titleText, gridView), and each is stored in the
     * field of the same name.
     */
    protected MysteryBoxFeedBinding(final Object dataBindingComp,
            final View root,
            final int localFieldCount,
            final LinearLayout rootLayout,
            final ThemedTextView titleText,
            final StaggeredGridView gridView) {
        super(dataBindingComp, root, localFieldCount);
        this.rootLayout = rootLayout;
        this.titleText = titleText;
        this.gridView = gridView;
    }

    public static MysteryBoxFeedBinding inflate(final LayoutInflater inflater,
            final ViewGroup      root,
            final boolean        attachToRoot) {
        // Supplies DataBindingUtil's default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static MysteryBoxFeedBinding inflate(final LayoutInflater inflater,
            final ViewGroup      root,
            final boolean        attachToRoot,
            final Object         dataBindingComp) {
        // The cast fails with ClassCastException if this layout's generated binding is another
        // type.
        return (MysteryBoxFeedBinding) androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.mystery_box_feed_view, root, attachToRoot, dataBindingComp);
    }

}
