/*
 * Parcels a report-an-issue view: a header, a picker spec for what is wrong, an optional issue
 * description, a call-to-action string and two optional event codes. Each optional field is
 * written as a 1 or 0 presence flag, with its value only when present. The creator reads the flag
 * first to decide whether a value follows.
 */
package com.dorrenia.wish.model

import android.os.Parcel
import android.os.Parcelable

data class ReportAnIssueViewSpec (
    val viewHeader: ReportIssueHeader,
    val whatsWrong: WishBottomSheetPickerSpec,
    val describeIssue: DescribeIssue?,
    val callToAction: String,
    val impressionEvent: Int?,
    val submitClickEvent: Int?
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = dest.run {
        viewHeader.writeToParcel(this, 0)
        whatsWrong.writeToParcel(this, 0)

        // Inside run, writeToParcel resolves to DescribeIssue's own method, so the description is
        // written inline right after the 1. The elvis branch writes 0 when the field is null.
        describeIssue?.run {
            writeInt(1)
            writeToParcel(dest, 0)
        } ?: writeInt(0)

        writeString(callToAction)

        impressionEvent?.run {
            writeInt(1)
            // this@run is the Int itself: impressionEvent = 42 writes 1 then 42, while null writes
            // only 0.
            writeInt(this@run)
        } ?: writeInt(0)

        submitClickEvent?.run {
            writeInt(1)
            writeInt(this@run)
        } ?: writeInt(0)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ReportAnIssueViewSpec> = ReportAnIssueViewSpecCreator()
    }

    class ReportAnIssueViewSpecCreator : Parcelable.Creator<ReportAnIssueViewSpec> {
        override fun createFromParcel(source: Parcel): ReportAnIssueViewSpec = source.run {
            ReportAnIssueViewSpec(
                viewHeader = ReportIssueHeader.CREATOR.createFromParcel(this),
                whatsWrong = WishBottomSheetPickerSpec.CREATOR.createFromParcel(this),
                describeIssue = if (readInt() != 0) DescribeIssue.CREATOR.createFromParcel(this) else null,
                callToAction = readString()!!,
                impressionEvent = if (readInt() != 0) readInt() else null,
                submitClickEvent = if (readInt() != 0) readInt() else null
            )
        }

        override fun newArray(size: Int) = arrayOfNulls<ReportAnIssueViewSpec>(size)
    }
}
