/*
 * Turns a cart's items into a JSON array string of id and quantity pairs, or null if building it
 * throws.
 */
package com.dorrenia.wish.activity.cart

import com.dorrenia.wish.model.Cart
import org.json.JSONArray
import org.json.JSONObject

object CartItemsJsonSerializer {
    /**
     * For example, an item with id "a" and quantity 2 yields [{"id":"a","quantity":2}], and an
     * empty cart yields "[]". Any exception, including one from JSONObject.put, collapses the
     * result to null.
     */
    fun toCartItemsJson(cart: Cart): String? {
        return try {
            val itemsJson = JSONArray()
            for (cartItem in cart.items) {
                val item = JSONObject()
                item.put("id", cartItem.id)
                item.put("quantity", cartItem.quantity)
                itemsJson.put(item)
            }
            itemsJson.toString()
        } catch (e: Exception) {
            null
        }
    }
}
