/*
 * Pairs any model value with an optional string key, with data-class equality.
 */
package com.dorrenia.wish.model

data class ModelWrapper<T>(val model: T,
                      val key: String?) {
}
