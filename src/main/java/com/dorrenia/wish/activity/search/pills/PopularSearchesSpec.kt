/*
 * A Parcelable page of popular search terms, with a title, an optional action label and an offset
 * that defaults to 0.
 */
package com.dorrenia.wish.activity.search.pills

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class PopularSearchesSpec(
    val popularSearches: List<String>,
    val title: String,
    val actionButton: String?,
    val offset: Int = 0,
) : Parcelable
