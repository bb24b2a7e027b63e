/*
 * Describes a dashboard with a title, tab titles, an optional description, a default tab and a tab
 * order, and carries it through a Parcel. Tabs are stored by enum constant name, not by their int
 * value or ordinal. writeToParcel and createFromParcel agree only while the constant names match
 * on both sides.
 */
package com.dorrenia.wish.model

import android.os.Parcel
import android.os.Parcelable
import com.dorrenia.wish.util2.EnumUtils

data class WishSaverDashboardSpec(
        val title: String,
        val tabTitles: List<String>,
        val description: String? = null,
        val defaultTab: DashboardTab = DashboardTab.SUBSCRIPTIONS,
        val tabOrdering: List<DashboardTab> = DashboardTab.values().asList()) : Parcelable {

    /**
     * Each tab exposes an int value through EnumUtils.IntValued. That value is never written to
     * the parcel.
     */
    enum class DashboardTab constructor(override val value: Int) : EnumUtils.IntValued {
        SUBSCRIPTIONS(1),
        FEED(2);

    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel,
                               flags: Int) {
        with(parcel) {
            writeString(title)
            // writeStringList writes its own length, and createStringArrayList on the reading side
            // uses it to rebuild an ArrayList.
            writeStringList(tabTitles)
            writeString(description)
            // Because the name is written, DashboardTab.valueOf throws IllegalArgumentException
            // when it reads a name that no constant has.
            writeString(defaultTab.name)
            writeInt(tabOrdering.size)
            for (tabOrder in tabOrdering) {
                parcel.writeString(tabOrder.name)
            }
        }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<WishSaverDashboardSpec> {
            override fun createFromParcel(parcel: Parcel): WishSaverDashboardSpec {
                return with(parcel) {
                    val title = readString()
                    val tabs = createStringArrayList()
                    val description = readString()
                    val defaultTab = DashboardTab.valueOf(readString())
                    // The count written before the names drives the loop, so an order of two tabs
                    // reads two names. A list that repeats one tab keeps the duplicate.
                    val tabCount = readInt()
                    val tabOrderings = mutableListOf<DashboardTab>()
                    repeat(tabCount) {
                        tabOrderings.add(DashboardTab.valueOf(readString()))
                    }
                    WishSaverDashboardSpec(title, tabs, description, defaultTab, tabOrderings)
                }
            }

            override fun newArray(size: Int): Array<WishSaverDashboardSpec?> {
                return arrayOfNulls(size)
            }
        }
    }
}
