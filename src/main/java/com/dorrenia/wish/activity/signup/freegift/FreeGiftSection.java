/*
 * A vertical linear layout that is the base of each step view in the free-gift checkout.
 * Subclasses build their views in bindView and receive the fragment's lifecycle calls and back
 * presses through the abstract hooks.
 */
package com.dorrenia.wish.activity.signup.freegift;

import android.os.Bundle;
import android.widget.LinearLayout;

import com.dorrenia.wish.api.service.commerce.AddressService;

/**
 * One step of the free-gift checkout (gift feed, shipping, billing) as FreeGiftBaseFragment shows
 * it; the fragment forwards its lifecycle and back presses to the step on screen.
 */
public abstract class FreeGiftSection extends LinearLayout {
    private final FreeGiftBaseFragment freeGiftFragment;

    /**
     * bindView runs here, before the subclass constructor body. The address verification of a
     * step goes through the presenter, so the service is not kept.
     */
    public FreeGiftSection(FreeGiftBaseFragment freeGiftFragment, AddressService verificationApiService,
                           Bundle savedInstanceState) {
        // requireContext throws when the fragment is not attached, so a step can only be built
        // while its fragment is attached.
        super(freeGiftFragment.requireContext());
        this.freeGiftFragment = freeGiftFragment;
        setOrientation(VERTICAL);
        bindView(savedInstanceState);
    }

    public FreeGiftBaseFragment getFreeGiftFragment() {
        return freeGiftFragment;
    }

    /**
     * The bundle is null when a section is built without saved state, as SignupFreeGiftFeedView
     * does.
     */
    protected abstract void bindView(Bundle savedInstanceState);

    public abstract void onStart();

    public abstract void onPause();

    public abstract void onResume();

    public abstract void onDestroy();

    /**
     * True when the step handled the back press itself.
     */
    public abstract boolean onBackPressed();
}
