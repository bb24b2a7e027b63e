/*
 * Immutable snapshot of the cancellation sheet: the spec, the next dialog code, and finished,
 * loading and error flags, all null or false by default.
 */
package com.dorrenia.wish.activity.wishsaver.details.cancellation

import com.dorrenia.wish.model.WishSaverCancellationBottomSheetSpec

data class WishSaverCancellationBottomSheetViewState(
    val spec: WishSaverCancellationBottomSheetSpec? = null,
    val nextDialog: Int? = null,
    val isFinished: Boolean = false,
    val isLoading: Boolean = false,
    val isErrored: Boolean = false,
)
