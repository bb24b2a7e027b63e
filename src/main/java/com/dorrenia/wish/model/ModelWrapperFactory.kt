/*
 * Builds a ModelWrapper from a model and a key, passing both through unchanged.
 */
package com.dorrenia.wish.model

object ModelWrapperFactory {
    fun <T> wrap(model: T, key: String?): ModelWrapper<T> {
        return ModelWrapper(model, key)
    }
}
