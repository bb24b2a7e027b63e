/*
 * Builds the requested ViewModel by reflection through a constructor taking one ErrorLogger; a
 * class lacking that constructor makes getConstructor throw.
 */
package com.dorrenia.wish.activity.promocode

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.dorrenia.wish.logging.ErrorLogger

class ApplyPromoCodeViewModelFactory(
    private val crashLogger: ErrorLogger
) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T =
        modelClass
            .getConstructor(ErrorLogger::class.java)
            .newInstance(crashLogger)
}
