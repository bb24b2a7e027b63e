/*
 * Click handler that asks the cart fragment to run the installment-state reset once its service
 * fragment is ready.
 */
package com.dorrenia.wish.dialog.quantitydropdown

import android.view.View
import com.dorrenia.wish.activity.cart.CartFragment

internal class SetupErrorClickListener(private val cartFragment: CartFragment) : View.OnClickListener {
    override fun onClick(v: View) {
        cartFragment.withMainFragment(ServiceFragmentRefresher)
    }
}
