/*
 * Passes the clipboard popup spec to the base coupon fragment's setCoupon, so the spec is what the
 * dialog shows; everything else is inherited.
 */
package com.dorrenia.wish.popup.clipboard;

import com.dorrenia.wish.auth.BaseActivity;
import com.dorrenia.wish.coupon.ClipboardCouponDialogFragment;
import com.dorrenia.wish.data.model.ClipboardPopupSpec;

/**
 * The clipboard coupon popup of the login popups; setSpec must be called before it is shown.
 */
public class ClipboardDialog extends ClipboardCouponDialogFragment<BaseActivity> {
    public void setSpec(ClipboardPopupSpec spec) {
        setCoupon(spec);
    }
}
