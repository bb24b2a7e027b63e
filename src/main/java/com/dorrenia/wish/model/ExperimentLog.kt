/*
 * Records an experiment name, a bucket and a timestamp. SerializedName maps the Gson key
 * experiment_name onto experimentName. The Parcel methods write the two strings and then the long,
 * in the order ParcelCreator reads them.
 */
package com.dorrenia.wish.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class ExperimentLog(
    @SerializedName("experiment_name")
    val experimentName: String,
    val bucket: String,
    val timestamp: Long
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeString(experimentName)
            writeString(bucket)
            // The long is read by readLong in the third slot, so it must stay after both strings.
            writeLong(timestamp)
        }
    }

    class ParcelCreator : Parcelable.Creator<ExperimentLog> {
        override fun createFromParcel(`in`: Parcel): ExperimentLog {
            return `in`.run {
                ExperimentLog(
                    experimentName = readString(),
                    bucket = readString(),
                    timestamp = readLong()
                )
            }
        }

        override fun newArray(size: Int): Array<ExperimentLog?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ExperimentLog> = ParcelCreator()
    }
}
