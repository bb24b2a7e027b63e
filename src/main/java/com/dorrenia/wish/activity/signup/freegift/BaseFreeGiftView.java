/*
 * Base for the vertical free-gift panels that belong to a FreeGiftBaseFragment. The constructor
 * stores the fragment, sets vertical orientation and then hands the saved state to the subclass's
 * onInit. Subclasses must supply isReady and refresh. setActive and restoreState do nothing by
 * default, and the impression event is null unless overridden.
 */
package com.dorrenia.wish.activity.signup.freegift;

import android.content.Context;
import android.os.Bundle;
import android.widget.LinearLayout;

import com.dorrenia.wish.analytics.EventTracker;
import com.dorrenia.wish.ui.image.ImageLifecycle;
import com.dorrenia.wish.ui.view.ViewLifecycleCallbacks;

public abstract class BaseFreeGiftView extends LinearLayout implements ImageLifecycle, ViewLifecycleCallbacks {
    private FreeGiftBaseFragment freeGiftFragment;

    public BaseFreeGiftView(FreeGiftBaseFragment freeGiftFragment, Context context, Bundle savedInstanceState) {
        super (context);

        this.freeGiftFragment = freeGiftFragment;

        setOrientation(LinearLayout.VERTICAL);

        // onInit runs inside this super constructor, so subclass fields set in the subclass
        // constructor or in field initializers are not yet assigned when it runs.
        onInit(savedInstanceState);
    }

    public FreeGiftBaseFragment getFreeGiftFragment() {
        return freeGiftFragment;
    }

    protected abstract void onInit(Bundle savedInstanceState);

    public abstract boolean isReady();

    public void setActive(boolean active) {}

    public abstract void refresh();

    public EventTracker.EventName getWishAnalyticImpressionEvent() {
        return null;
    }

    public void restoreState(Bundle savedInstanceState) {}
}
