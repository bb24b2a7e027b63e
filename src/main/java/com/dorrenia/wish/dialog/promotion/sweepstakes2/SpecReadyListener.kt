/*
 * Receives a completed sweepstakes main spec through a single callback.
 */
package com.dorrenia.wish.dialog.promotion.sweepstakes2

import com.dorrenia.wish.model.SweepstakesMainSpec

interface SpecReadyListener {
    fun onSpecReady(spec: SweepstakesMainSpec)
}
