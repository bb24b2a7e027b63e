/*
 * Browse entry that also carries its own integer item type.
 */
package com.dorrenia.wish.activity.browse

interface TypedBrowseItem : BrowseItem {
    val itemType: Int
}
