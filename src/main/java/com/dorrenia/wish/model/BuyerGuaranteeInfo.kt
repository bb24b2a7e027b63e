/*
 * Carries the text, image URL, page items and section indexes of a buyer guarantee display, and
 * moves them through an Android Parcel. writeToParcel writes six nullable strings, then each list
 * as a presence flag, a size and its elements. BuyerGuaranteeInfoCreator reads the same fields
 * back in the same order. Nested PageItemHolder entries are written and read by their own
 * writeToParcel and CREATOR, so their format must stay in step with this one.
 */
package com.dorrenia.wish.model

import android.os.Parcel
import android.os.Parcelable

data class BuyerGuaranteeInfo(val sectionTitleImageUrl: String?,
                                     val sectionTitle: String?,
                                     val sectionSubtitle: String?,
                                     val sectionBody: String?,
                                     val pageTitle: String?,
                                     val pageSubtitle: String?,
                                     val pageItems: List<PageItemHolder>?,
                                     val collapsibleSectionsToExpand: List<Int>?) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(sectionTitleImageUrl)
        parcel.writeString(sectionTitle)
        parcel.writeString(sectionSubtitle)
        parcel.writeString(sectionBody)
        parcel.writeString(pageTitle)
        parcel.writeString(pageSubtitle)
        // A null list is written as a single 0 flag, and an empty list as flag 1 plus size 0, so
        // the reader can restore null and empty as distinct values.
        val hasPageItems = pageItems != null
        parcel.writeInt(if (hasPageItems) 1 else 0)
        if (hasPageItems) {
            val pageItemsSize = pageItems!!.size
            parcel.writeInt(pageItemsSize)
            for (i in 0 until pageItemsSize) {
                val pageItem = pageItems[i]
                // Items are written inline with no per-item null flag or class name, so the reader
                // rebuilds each one directly with PageItemHolder.CREATOR.
                pageItem.writeToParcel(parcel, 0)
            }
        }
        val hasCollapsibleSectionsToExpand = collapsibleSectionsToExpand != null
        parcel.writeInt(if (hasCollapsibleSectionsToExpand) 1 else 0)
        if (hasCollapsibleSectionsToExpand) {
            val collapsibleSectionsToExpandSize = collapsibleSectionsToExpand!!.size
            parcel.writeInt(collapsibleSectionsToExpandSize)
            for (i in 0 until collapsibleSectionsToExpandSize) {
                // Example: listOf(2, 5) is written as the Ints 1, 2, 2, 5.
                parcel.writeInt(collapsibleSectionsToExpand[i])
            }
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BuyerGuaranteeInfo> = BuyerGuaranteeInfoCreator()
    }

    /**
     * Reads fields in exactly the order writeToParcel wrote them; reordering either side shifts
     * every later read.
     */
    class BuyerGuaranteeInfoCreator : Parcelable.Creator<BuyerGuaranteeInfo> {
        override fun createFromParcel(parcel: Parcel): BuyerGuaranteeInfo {
            val sectionTitleImageUrl = parcel.readString()
            val sectionTitle = parcel.readString()
            val sectionSubtitle = parcel.readString()
            val sectionBody = parcel.readString()
            val pageTitle = parcel.readString()
            val pageSubtitle = parcel.readString()
            // Any nonzero flag counts as present.
            val hasPageItems = parcel.readInt() != 0
            var pageItems: ArrayList<PageItemHolder>? = null
            if (hasPageItems) {
                val pageItemsSize = parcel.readInt()
                // The list is presized from the written count before elements are added.
                pageItems = ArrayList(pageItemsSize)
                for (i in 0 until pageItemsSize) {
                    val pageItemHolder = PageItemHolder.CREATOR.createFromParcel(parcel)
                    pageItems.add(pageItemHolder)
                }
            }
            val hasCollapsibleSectionsToExpand = parcel.readInt() != 0
            var collapsibleSectionsToExpand: ArrayList<Int>? = null
            if (hasCollapsibleSectionsToExpand) {
                val collapsibleSectionsToExpandSize = parcel.readInt()
                collapsibleSectionsToExpand = ArrayList(collapsibleSectionsToExpandSize)
                for (i in 0 until collapsibleSectionsToExpandSize) {
                    collapsibleSectionsToExpand.add(parcel.readInt())
                }
            }
            return BuyerGuaranteeInfo(
                    sectionTitleImageUrl, sectionTitle, sectionSubtitle, sectionBody, pageTitle, pageSubtitle, pageItems, collapsibleSectionsToExpand)
        }

        override fun newArray(size: Int): Array<BuyerGuaranteeInfo?> {
            return arrayOfNulls(size)
        }

    }
}
