/*
 * A FrameLayout base for feed tiles that also takes part in ImageLifecycle, offering the three
 * standard view constructors. Subclasses must implement load and refresh; clearState is an
 * optional no-op hook.
 */
package com.dorrenia.wish.feed;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.dorrenia.wish.ui.image.ImageLifecycle;

public abstract class BaseFeedTileView extends FrameLayout implements ImageLifecycle {
    public BaseFeedTileView(Context context) {
        super(context);
    }

    public BaseFeedTileView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BaseFeedTileView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public abstract void load();
    public abstract void refresh();
    public void clearState() {}
}
