/*
 * Adapter item that draws one instruction row. It names the row layout, supplies a shared factory
 * that wraps each view in a BindingViewHolder, and binds the spec's index, title and optional
 * image into that holder.
 */
package com.dorrenia.wish.activity.instructions

import android.view.View
import com.dorrenia.home.R
import com.dorrenia.wish.model.InstructionRowSpec
import com.dorrenia.wish.databinding.NetworkImageTwoTextBinding
import com.dorrenia.wish.ui.recyclerview.BindingViewHolder
import com.dorrenia.wish.ui.recyclerview.adapter.AdapterItem
import com.dorrenia.wish.ui.recyclerview.adapter.ViewHolderFactory
import com.dorrenia.wish.util.setTextSpec

class InstructionRowItem(private var spec: InstructionRowSpec) : AdapterItem<BindingViewHolder<NetworkImageTwoTextBinding>> {
    override val layoutId: Int
        get() = R.layout.instruction_page_row
    override val viewHolderFactory: ViewHolderFactory<BindingViewHolder<NetworkImageTwoTextBinding>>
        get() = InstructionRowViewHolderFactory.FACTORY

    override fun bindViewHolder(viewHolder: BindingViewHolder<NetworkImageTwoTextBinding>) {
        viewHolder.binding.apply {
            // The index text goes into the subtitle view and the title into the title view.
            subtitleText.setTextSpec(spec.index)
            titleText.setTextSpec(spec.title)
            // The image is applied only when the spec has one.
            spec.image?.applyToView(image)
        }
    }

    override fun onViewRecycled(viewHolder: BindingViewHolder<NetworkImageTwoTextBinding>) {
        // Do nothing by default
    }

    class InstructionRowViewHolderFactory : ViewHolderFactory<BindingViewHolder<NetworkImageTwoTextBinding>> {
        override fun createViewHolder(view: View): BindingViewHolder<NetworkImageTwoTextBinding> {
            return BindingViewHolder(view)
        }

        companion object {
            /**
             * One instance is returned for every row item.
             */
            val FACTORY = InstructionRowViewHolderFactory()
        }
    }
}
