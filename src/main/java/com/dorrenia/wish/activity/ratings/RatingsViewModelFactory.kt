/*
 * Builds any requested ViewModel by reflection, passing the ErrorLogger to a public constructor
 * that takes only it. A class without such a constructor makes getConstructor throw
 * NoSuchMethodException.
 */
package com.dorrenia.wish.activity.ratings

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.dorrenia.wish.logging.ErrorLogger

class RatingsViewModelFactory(
        private val crashLogger: ErrorLogger
) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return modelClass.getConstructor(ErrorLogger::class.java)
                .newInstance(crashLogger)
    }
}
