/*
 * Carries the report-issue header, a title TextSpec plus three optional strings, passed between
 * Android components as a Parcelable. The title is written with writeParcelable, which stores the
 * class name with the data, so the creator can rebuild it with readParcelable before reading the
 * strings in the same order.
 */
package com.dorrenia.wish.model

import android.os.Parcel
import android.os.Parcelable

data class ReportIssueHeader(
        val headerTitleSpec: TextSpec,
        val customerSupportText: String?,
        val deepLinkText: String?,
        val customerSupportRedirect: String?) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The flags are forwarded so the nested TextSpec is written under the same context as this
        // header.
        dest.writeParcelable(headerTitleSpec, flags)
        dest.writeString(customerSupportText)
        dest.writeString(deepLinkText)
        dest.writeString(customerSupportRedirect)
    }

    class ReportIssueHeaderCreator : Parcelable.Creator<ReportIssueHeader> {
        override fun createFromParcel(source: Parcel): ReportIssueHeader {
            // The class loader passed must be able to see TextSpec; the three strings follow in
            // write order.
            return ReportIssueHeader(
                    source.readParcelable(ReportIssueHeader::class.java.classLoader),
                    source.readString(), source.readString(),
                    source.readString())
        }

        override fun newArray(size: Int): Array<ReportIssueHeader?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ReportIssueHeader> = ReportIssueHeaderCreator()
    }
}
