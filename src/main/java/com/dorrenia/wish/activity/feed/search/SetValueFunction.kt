/*
 * Function used as the subscriber's onNext: casts each emitted value to
 * PickupProductHeaderViewState and sets it on the given MutableLiveData. setValue must run on the
 * main thread, which the view model's observeOn provides.
 */
package com.dorrenia.wish.activity.feed.search

import androidx.lifecycle.MutableLiveData

internal class SetValueFunction constructor(
        private val liveState: MutableLiveData<PickupProductHeaderViewState>
) : (@ParameterName(name = "p1") Any?) -> Unit {

    override fun invoke(p1: Any?) {
        updateValue(p1 as PickupProductHeaderViewState)
    }

    private fun updateValue(state: PickupProductHeaderViewState) {
        liveState.value = state
    }
}
