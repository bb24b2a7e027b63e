/*
 * Adapts a one-argument Kotlin function into an RxJava Consumer; accept just invokes it.
 */
package com.dorrenia.wish.activity.feed.search

import io.reactivex.functions.Consumer

internal class FunctionConsumer(
        private val function: (@ParameterName(name = "p1") Any?) -> Unit
) : Consumer<Any?> {
    override fun accept(p1: Any?) {
        function.invoke(p1)
    }
}
