/*
 * Holds the texts, label, model, optional action and display options of an add-to-cart upsell, and
 * moves them through Android Parcels. writeToParcel writes nine values in a fixed order, and the
 * nested creator reads them back in that same order. Any field that is added or moved must
 * therefore change on both sides together. The appearance enum travels by its constant name, not
 * by its integer value.
 */
package com.dorrenia.wish.model

import android.os.Parcel
import android.os.Parcelable
import com.dorrenia.wish.util2.EnumUtils.IntValued

data class AddToCartUpsellSpec(
    val addToCartString: String,
    val viewCartString: String,
    val titleString: String,
    val label: String,
    val model: String,
    val action: String?,
    val maxShowCount: Int = 99,
    val viewCartAfterLoad: Boolean = false,
    val viewCartAppearance: ViewCartAppearance = ViewCartAppearance.WITH_PLAIN_TEXT
) : Parcelable {

    /** How many times the upsell may be shown. */
    fun getMaxImpressions(): Int = maxShowCount

    class AddToCartUpsellSpecCreator : Parcelable.Creator<AddToCartUpsellSpec> {
        /**
         * The five required strings are forced with !! because writeToParcel always writes them
         * from non-null properties. action is the only string that may come back null.
         */
        override fun createFromParcel(parcel: Parcel): AddToCartUpsellSpec {
            return AddToCartUpsellSpec(
                addToCartString = parcel.readString()!!,
                viewCartString = parcel.readString()!!,
                titleString = parcel.readString()!!,
                label = parcel.readString()!!,
                model = parcel.readString()!!,
                action = parcel.readString(),
                maxShowCount = parcel.readInt(),
                viewCartAfterLoad = parcel.readInt() != 0,
                viewCartAppearance = ViewCartAppearance.valueOf(parcel.readString()!!)
            )
        }

        override fun newArray(size: Int) = arrayOfNulls<AddToCartUpsellSpec>(size)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(addToCartString)
        parcel.writeString(viewCartString)
        parcel.writeString(titleString)
        parcel.writeString(label)
        parcel.writeString(model)
        parcel.writeString(action)
        parcel.writeInt(maxShowCount)
        parcel.writeInt(if (viewCartAfterLoad) 1 else 0)
        // Because the name is written, renaming a constant makes older parcels fail in valueOf
        // with IllegalArgumentException.
        parcel.writeString(viewCartAppearance.name)
    }

    enum class ViewCartAppearance(override val value: Int) : IntValued {
        WITH_PLAIN_TEXT(1),
        WITH_RIGHT_ARROW(2),
        WITH_OUTLINED_BUTTON(3);

    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AddToCartUpsellSpec> = AddToCartUpsellSpecCreator()
    }
}
