/*
 * Parcelable action-bar settings for a collection: the search item is shown by default, and the
 * save and share specs are nullable.
 */
package com.dorrenia.wish.activity.feed.collections.savedcollections

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class CollectionActionBarSpec(
    val showSearchActionBarItem: Boolean = true,
    val saveCollectionSpec: SaveCollectionSpec?,
    val shareCollectionSpec: ShareCollectionSpec?
) : Parcelable
