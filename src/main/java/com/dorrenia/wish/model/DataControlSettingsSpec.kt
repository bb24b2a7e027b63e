/*
 * Holds data control settings and optional disclaimer text, parcelled by Parcelize.
 */
package com.dorrenia.wish.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class DataControlSettingsSpec(
    val settings: List<DataControlSetting>,
    val disclaimerTextSpec: TextSpec?,
) : Parcelable
