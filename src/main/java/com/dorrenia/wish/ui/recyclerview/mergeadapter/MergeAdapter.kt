/*
 * Shows several child adapters as one list. Global positions are cut into consecutive blocks, one
 * per child in constructor order, and each call goes to the child that owns the position, with the
 * position rebased to that child. View types pass through ViewTypeMapper so that equal numbers
 * from different children stay distinct. The global type later sends holder callbacks back to the
 * child that made the holder. One ChildDataObserver per child turns the child's notifications into
 * global ones.
 */
package com.dorrenia.wish.ui.recyclerview.mergeadapter

import android.view.ViewGroup

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.dorrenia.wish.ui.recyclerview.SpanSizeProvider
import com.dorrenia.wish.ui.recyclerview.decoration.FullSpanChecker

class MergeAdapter(
    vararg adapters: RecyclerView.Adapter<*>,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), SpanSizeProvider, FullSpanChecker {
  
  /**
   * Each child is treated as Adapter<ViewHolder> so that the holders it created can be handed back
   * to it by the routing methods.
   */
  private val adapters: List<RecyclerView.Adapter<RecyclerView.ViewHolder>> =
      adapters.map { it as RecyclerView.Adapter<RecyclerView.ViewHolder> }
  private val viewTypeMapper = ViewTypeMapper()

  /**
   * Observers are registered at construction, so each one records its child's item count at that
   * moment.
   */
  init {
    this.adapters.forEachIndexed { index, adapter ->
      adapter.registerAdapterDataObserver(ChildDataObserver(index))
    }
  }

  override fun getSpanSize(position: Int): Int {
    val adapter = getAdapterForPosition(position)
    val localPosition = toLocalPosition(position, adapter)
    // Children without SpanSizeProvider take one span per item.
    return (adapter as? SpanSizeProvider)?.getSpanSize(localPosition) ?: 1
  }

  override fun isFullSpan(position: Int): Boolean {
    val adapter = getAdapterForPosition(position)
    val localPosition = toLocalPosition(position, adapter)
    // Children without FullSpanChecker never report full-span items.
    return (adapter as? FullSpanChecker)?.isFullSpan(localPosition) ?: false
  }

  override fun getItemCount(): Int {
    return adapters.sumBy { it.itemCount }
  }

  override fun getItemViewType(position: Int): Int {
    val adapter = getAdapterForPosition(position)
    val localPosition = toLocalPosition(position, adapter)
    val localViewType = adapter.getItemViewType(localPosition)
    // The mapper keeps the child's own number unless another child has already claimed it, in
    // which case it hands out a different global type.
    return viewTypeMapper.getGlobalViewType(adapter, localViewType)
  }

  override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
    super.onAttachedToRecyclerView(recyclerView)

    // The layout manager must already be set on the RecyclerView when this adapter is attached,
    // otherwise this throws.
    val layoutManager = recyclerView.layoutManager
        ?: throw IllegalStateException(
            "MultiAdapter requires that you set the recycler layout manager before " +
                "setting the adapter."
        )
    // Only a GridLayoutManager gets the span lookup, but every child is still told of the
    // attachment.
    if (layoutManager is GridLayoutManager) {
      layoutManager.spanSizeLookup = createSpanSizeLookup(layoutManager.spanCount)
    }
    adapters.forEach { it.onAttachedToRecyclerView(recyclerView) }
  }

  override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
    val adapter = getAdapterForPosition(position)
    adapter.onBindViewHolder(holder, toLocalPosition(position, adapter))
  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
    // viewType is a global type from getItemViewType, so the mapper returns the child and its
    // original type.
    val wrapper = viewTypeMapper.getWrapper(viewType)
    return wrapper.adapter.onCreateViewHolder(parent, wrapper.localViewType)
  }

  override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
    super.onDetachedFromRecyclerView(recyclerView)
    adapters.forEach { it.onDetachedFromRecyclerView(recyclerView) }
  }

  override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
    super.onViewAttachedToWindow(holder)
    // holder.itemViewType holds the global type, which leads back to the child that created the
    // holder.
    val wrapper = viewTypeMapper.getWrapper(holder.itemViewType)
    wrapper.adapter.onViewAttachedToWindow(holder)
  }

  override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
    super.onViewAttachedToWindow(holder)
    val wrapper = viewTypeMapper.getWrapper(holder.itemViewType)
    wrapper.adapter.onViewDetachedFromWindow(holder)
  }

  override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
    val wrapper = viewTypeMapper.getWrapper(holder.itemViewType)
    wrapper.adapter.onViewRecycled(holder)
    super.onViewRecycled(holder)
  }

  private fun getAdapterForPosition(position: Int): RecyclerView.Adapter<RecyclerView.ViewHolder> {
    // Adds up child counts until the position falls below the running total: with counts 3, 5 and
    // 2, position 4 fails against 3 and passes against 8, so the second child owns it.
    var itemsCount = 0
    adapters.forEach { adapter ->
      itemsCount += adapter.itemCount
      if (position < itemsCount) {
        return adapter
      }
    }
    // Reached only when the position is at least the total item count.
    throw IllegalStateException(
        "Invalid item position $position" +
            ", does not correspond to an adapter in MultiAdapter" +
        " with $itemsCount items",
    )
  }

  private fun toLocalPosition(position: Int, adapter: RecyclerView.Adapter<RecyclerView.ViewHolder>): Int {
    var localPosition = position
    val adapterIndex = adapters.indexOf(adapter)
    if (adapterIndex < 0) {
      throw IllegalStateException("Invalid adapter passed to offsetPosition." +
          " Position $position, adapter: $adapter, adapters: $adapters")
    }

    if (adapterIndex != 0) {
      // Subtracts the items of all earlier children: in the 3, 5, 2 case, position 4 becomes 4 - 3
      // = 1 in the second child.
      val offset = adapters.subList(0, adapterIndex).sumBy { it.itemCount }
      localPosition -= offset
    }
    return localPosition
  }

  inner class ChildDataObserver(private val adapterIndex: Int) : RecyclerView.AdapterDataObserver() {
    /**
     * Kept because a bare onChanged gives no sizes, so the old count must be remembered to compare
     * with the new one.
     */
    private var cachedItemCount = adapters[adapterIndex].itemCount

    private fun toGlobalPosition(position: Int): Int {
      var globalPosition = position
      if (adapterIndex != 0) {
        // The offset reads the earlier children's counts at the moment of the notification.
        val offset = adapters.subList(0, adapterIndex).sumBy { it.itemCount }
        globalPosition += offset
      }
      return globalPosition
    }

    override fun onChanged() {
      val oldItemCount = cachedItemCount
      val newItemCount = adapters[adapterIndex].itemCount
      cachedItemCount = newItemCount
      
      // With an old count of 5 and a new count of 3, items 3 and 4 are removed and items 0 to 2
      // are marked changed. With 3 growing to 5, items 3 and 4 are inserted and items 0 to 2 are
      // marked changed.
      if (oldItemCount == newItemCount) {
        // Item count is the same, but items have changed.
        onItemRangeChanged(0, oldItemCount)
      } else if (oldItemCount > newItemCount) {
        onItemRangeRemoved(newItemCount, oldItemCount - newItemCount)

        // Fall back to onItemRangeChanged if needed
        if (newItemCount > 0) {
          onItemRangeChanged(0, newItemCount)
        }
      } else if (oldItemCount < newItemCount) {
        onItemRangeInserted(oldItemCount, newItemCount - oldItemCount)
        
        if (oldItemCount > 0) {
          onItemRangeChanged(0, oldItemCount)
        }
      }
    }

    override fun onItemRangeChanged(positionStart: Int, itemCount: Int) {
      notifyItemRangeChanged(toGlobalPosition(positionStart), itemCount)
    }

    override fun onItemRangeChanged(positionStart: Int, itemCount: Int, payload: Any?) {
      notifyItemRangeChanged(toGlobalPosition(positionStart), itemCount, payload)
    }

    override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
      // Updates the stored count so that a later onChanged compares against the count after this
      // insertion.
      cachedItemCount = adapters[adapterIndex].itemCount
      
      val newPosition = toGlobalPosition(positionStart)
      if (newPosition == 0) {
        // Insertions at the very start trigger a full refresh instead of a range insert.
        notifyDataSetChanged()
      } else {
        notifyItemRangeInserted(newPosition, itemCount)
      }
    }

    override fun onItemRangeMoved(fromPosition: Int, toPosition: Int, itemCount: Int) {
      // Only single-item moves are translated; larger moves throw.
      if (itemCount != 1) {
        throw IllegalStateException("MultiAdapter only supports moving 1 item. Tried to " +
            "move $itemCount from $fromPosition to $toPosition")
      }
      // Both ends get the same offset, since they lie in one child.
      notifyItemMoved(toGlobalPosition(fromPosition), toGlobalPosition(toPosition))
    }

    override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) {
      // Updates the stored count, as for insertions.
      cachedItemCount = adapters[adapterIndex].itemCount
      notifyItemRangeRemoved(toGlobalPosition(positionStart), itemCount)
    }
  }
}
