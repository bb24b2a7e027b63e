/*
 * Describes a short inline banner row in a browse list, with optional title and action text, icon,
 * images and dialog text, parcelled by Parcelize.
 */
package com.dorrenia.wish.model

import android.os.Parcelable
import com.dorrenia.wish.activity.browse.BrowseItem
import com.dorrenia.wish.activity.browse.TypedBrowseItem
import kotlinx.android.parcel.Parcelize

/**
 * Because itemType is rowNum, banners with different row numbers report different item types.
 */
@Parcelize
data class ShortInlineBannerRow(
    val rowNum: Int,
    val titleTextSpec: TextSpec?,
    val actionTextSpec: TextSpec?,
    val actionIconUrl: String?,
    val actionBackgroundImageUrl: String?,
    val actionDialogTitle: String?,
    val actionDialogContent: String?,
    val backgroundImageUrl: String?
) : BrowseItem, TypedBrowseItem, Parcelable {
    // The row number doubles as the browse item type.
    override val itemType: Int
        get() = rowNum
}
