/*
 * Shows category tiles, each with an image and a name, in a RecyclerView and passes a tapped
 * category to the owner's callback. It follows the same pattern as the brand adapter: items drives
 * the rows, and each bind sets the image, title and click handler from the item at that position.
 */
package com.dorrenia.wish.activity.feed.newbranded.header

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dorrenia.wish.model.CategoryItem
import com.dorrenia.wish.databinding.NewBrandedFeedHeaderCategoryItemBinding
import com.dorrenia.wish.ui.recyclerview.BindingViewHolder

class FeedHeaderCategoriesAdapter : RecyclerView.Adapter<BindingViewHolder<NewBrandedFeedHeaderCategoryItemBinding>>() {

    /**
     * Setting items swaps the list and triggers a full refresh. The default is empty, which gives
     * zero rows.
     */
    var items: List<CategoryItem> = emptyList()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    var onItemClickListener: (CategoryItem) -> Unit = {}

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): BindingViewHolder<NewBrandedFeedHeaderCategoryItemBinding> {
        val inflater = LayoutInflater.from(parent.context)
        return BindingViewHolder(NewBrandedFeedHeaderCategoryItemBinding.inflate(inflater, parent, false))
    }

    override fun onBindViewHolder(holder: BindingViewHolder<NewBrandedFeedHeaderCategoryItemBinding>, position: Int) {
        val item = items[position]
        holder.binding.apply {
            image.setImageUrl(item.imageUrl)
            titleText.text = item.name
            // The handler is reset on each bind, so a recycled tile always reports the item it now
            // shows.
            root.setOnClickListener { onItemClickListener.invoke(item) }
        }
    }

    override fun getItemCount(): Int = items.size
}
