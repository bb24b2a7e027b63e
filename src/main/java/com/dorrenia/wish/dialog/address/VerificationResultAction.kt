/*
 * A ready-callback that shows the given address verification dialog on the activity passed to
 * onReady; handleVerificationInfo queues it through runWhenReady.
 */
package com.dorrenia.wish.dialog.address

import com.dorrenia.wish.auth.BaseActivity
import com.dorrenia.wish.auth.BaseWishFragment

class VerificationResultAction<A : BaseActivity>(
    private val verificationDialog: AddressVerificationDialogBase,
) : BaseWishFragment.WishCallback<A> {
    override fun onReady(activity: A) {
        verificationDialog.let {
            activity.showDialog(it)
        }
    }
}
