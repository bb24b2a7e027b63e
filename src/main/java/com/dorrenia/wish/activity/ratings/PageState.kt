/*
 * The three loading stages a ratings page can be in, held as the view state's pageState.
 */
package com.dorrenia.wish.activity.ratings

enum class PageState {
    LOADING,
    ERRORED,
    SUCCESS
}
