package com.dorrenia.wish.dialog.address

import com.dorrenia.wish.auth.BaseActivity
import com.dorrenia.wish.auth.BaseWishFragment

/**
 * Deferred task that opens the verification dialog once an activity is available.
 */
class VerificationResultAction<A : BaseActivity>(
    private val verificationDialog: AddressVerificationDialogBase,
) : BaseWishFragment.WishCallback<A> {
    override fun performTask(activity: A) {
        verificationDialog.let {
            activity.startDialog(it)
        }
    }
}
