/*
 * A RecyclerView adapter that lists delivery frequencies, one inflated row each. Each row shows
 * the frequency text and the optional extra info, and a tap reports the row's view and its option
 * to the listener.
 */
package com.dorrenia.wish.dialog.bottomsheet

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dorrenia.home.R
import com.dorrenia.wish.model.DeliveryFrequency
import com.dorrenia.wish.ui.text.ThemedTextView
import com.dorrenia.wish.util.setTextOrHide

class FrequencyOptionsAdapter(
    val options: List<DeliveryFrequency>,
    val clickListener: OnFrequencySelectedListener,
) : RecyclerView.Adapter<FrequencyOptionsAdapter.FrequencyViewHolder>() {
    inner class FrequencyViewHolder(
        itemView: View,
    ) : RecyclerView.ViewHolder(itemView) {
        /**
         * Both lookups are nullable, so a row layout missing either view simply skips it through
         * the safe calls in onBindViewHolder.
         */
        val frequencyOption: ThemedTextView? =
            itemView.findViewById<ThemedTextView>(
                R.id.delivery_frequency_option,
            )
        val extraInfo: ThemedTextView? =
            itemView.findViewById<ThemedTextView>(
                R.id.extra_info,
            )
    }

    override fun getItemCount(): Int = options.count()

    override fun onBindViewHolder(
        holder: FrequencyViewHolder,
        @SuppressLint("RecyclerView") position: Int,
    ) {
        val deliveryFrequency = options[position]
        holder.frequencyOption?.text = deliveryFrequency.frequencyText

        holder.extraInfo?.let {
            it.setTextOrHide(deliveryFrequency.extraInfo)
        }

        holder.itemView.setOnClickListener {
            // The click reads the option using the position captured when the row was bound.
            clickListener.onFrequencySelected(it, options[position])
        }
    }

    @SuppressLint("InflateParams")
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): FrequencyViewHolder {
        // Inflated against the parent so it gets layout params, but not attached, because
        // RecyclerView adds the row itself.
        val itemView =
            LayoutInflater
                .from(parent.context)
                .inflate(
                    R.layout.wish_saver_frequency_row,
                    parent,
                    false,
                )

        return FrequencyViewHolder(itemView)
    }

    interface OnFrequencySelectedListener {
        fun onFrequencySelected(
            view: View?,
            item: DeliveryFrequency?,
        )
    }
}
