/*
 * Events for the header reducer: Loading hides the header, Loaded carries a state to render.
 */
package com.dorrenia.wish.activity.feed.search

sealed class HeaderPartialState {
    object Loading : HeaderPartialState()
    class Loaded(val headerViewState: PickupProductHeaderViewState) : HeaderPartialState()
}
