/*
 * Contract for a feature that wires a state source into a tile's binding and view.
 */
package com.dorrenia.wish.feed.switchmap

import android.view.View

interface FeatureBinder<PSTATE, BINDING, VIEW: View> {

    fun bind(states: PSTATE, binding: BINDING, view: VIEW)
}
