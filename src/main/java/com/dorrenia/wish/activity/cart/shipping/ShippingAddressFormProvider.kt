/*
 * Lets a host expose its shipping address form view, which may be null.
 */
package com.dorrenia.wish.activity.cart.shipping

interface ShippingAddressFormProvider {
    val shippingAddressFormView: ShippingAddressFormView?
}
