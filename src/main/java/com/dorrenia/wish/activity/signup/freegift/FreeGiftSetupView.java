/*
 * Abstract free-gift panel that requires a SignupFreeGiftActivity as its context and adds
 * setupFreeGifts, through which subclasses build their content from a CheckoutAbandonment.
 */
package com.dorrenia.wish.activity.signup.freegift;

import android.os.Bundle;

import com.dorrenia.wish.model.CheckoutAbandonment;

public abstract class FreeGiftSetupView extends BaseFreeGiftView {

    public FreeGiftSetupView(FreeGiftBaseFragment freeGiftFragment, SignupFreeGiftActivity signupFreeGiftActivity, Bundle savedInstanceState) {
        super(freeGiftFragment, signupFreeGiftActivity, savedInstanceState);
    }

    public abstract void setupFreeGifts(CheckoutAbandonment checkoutAbandonment);
}
