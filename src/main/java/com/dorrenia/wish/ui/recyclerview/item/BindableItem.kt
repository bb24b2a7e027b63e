/*
 * Adapts data-binding rows to RecyclerItem: each class names a layout, and bindingHolderCreator
 * wraps the inflated view in a BindingViewHolder. BindableItem routes bind and unbind to
 * bindViewHolder and unbindViewHolder, and its unbind does nothing unless overridden. BindingItem
 * leaves bind to its subclass and keeps RecyclerItem's empty unbind.
 */
package com.dorrenia.wish.ui.recyclerview.item

import android.view.View
import androidx.databinding.ViewDataBinding
import com.dorrenia.wish.ui.recyclerview.BindingViewHolder

/**
 * A row bound through the data binding of its layout.
 */
abstract class BindableItem<B : ViewDataBinding> : RecyclerItem<BindingViewHolder<B>> {
    abstract fun getLayoutResId(): Int

    abstract fun bindViewHolder(viewHolder: BindingViewHolder<B>)

    open fun unbindViewHolder(viewHolder: BindingViewHolder<B>) {}

    override val layoutRes: Int
        get() = getLayoutResId()

    /**
     * Each read builds a new creator object; the creator holds no state, so any one of them gives
     * the same result.
     */
    override val viewHolderCreator: ViewHolderCreator<BindingViewHolder<B>>
        get() = bindingHolderCreator()

    override fun bind(viewHolder: BindingViewHolder<B>) = bindViewHolder(viewHolder)

    override fun unbind(viewHolder: BindingViewHolder<B>) = unbindViewHolder(viewHolder)
}

/**
 * The same as BindableItem under the names bind, unbind and getLayoutId.
 */
abstract class BindingItem<B : ViewDataBinding> : RecyclerItem<BindingViewHolder<B>> {
    abstract fun getLayoutId(): Int

    override val layoutRes: Int
        get() = getLayoutId()

    override val viewHolderCreator: ViewHolderCreator<BindingViewHolder<B>>
        get() = bindingHolderCreator()
}

/**
 * BindableItem for rows written in Java.
 */
abstract class ItemDelegate<B : ViewDataBinding> : BindableItem<B>()

internal fun <B : ViewDataBinding> bindingHolderCreator() = object : ViewHolderCreator<BindingViewHolder<B>> {
    override fun create(view: View): BindingViewHolder<B> = BindingViewHolder(view)
}
