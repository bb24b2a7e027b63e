package com.dorrenia.wish.ui.recyclerview.mergeadapter

import android.util.SparseArray

import androidx.recyclerview.widget.RecyclerView

/**
 * Maps each (adapter, local view type) pair to a view type unique across all merged adapters, so
 * the recycled view pool never hands one adapter's holder to another.
 */
class ViewTypeMapper {
  private val globalTypeByWrapper = LinkedHashMap<LocalViewTypeWrapper, Int>()
  private val wrapperByGlobalType = SparseArray<LocalViewTypeWrapper>()
  private var nextGlobalType = Int.MAX_VALUE

  private fun findFreeGlobalType(): Int {
    // Counts down from Int.MAX_VALUE, skipping values already claimed as someone's local type, so
    // remapped types rarely collide with small local ids.
    while (wrapperByGlobalType[nextGlobalType] != null) {
      nextGlobalType--
    }
    return nextGlobalType
  }

  fun getGlobalViewType(adapter: RecyclerView.Adapter<RecyclerView.ViewHolder>, localViewType: Int): Int {
    val localWrapper = LocalViewTypeWrapper(adapter, localViewType)
    // A local view type is kept as the global one whenever no other adapter has claimed that
    // number first.
    val current = wrapperByGlobalType[localViewType]
    if (current == localWrapper) {
      return localViewType
    }

    // The local view type is either not taken or taken by the item we're requesting.
    // Either way we can safely use it.
    if (current == null) {
      wrapperByGlobalType.put(localViewType, localWrapper)
      return localViewType
    }

    // The view type is already taken, we need to find another global view type
    // to map this (adapter, view type) to.
    var globalViewType = globalTypeByWrapper[localWrapper]
    // Reuses an earlier remapping so the same pair always gets the same global type.
    if (globalViewType == null) {
      globalViewType = findFreeGlobalType()
      globalTypeByWrapper.put(localWrapper, globalViewType)
      wrapperByGlobalType.put(globalViewType, localWrapper)
    }
    return globalViewType
  }

  /**
   * Throws for a type never returned by getGlobalViewType.
   */
  fun getWrapper(globalViewType: Int): LocalViewTypeWrapper {
    return wrapperByGlobalType.get(globalViewType)
        ?: throw IllegalStateException("Invalid global view type $globalViewType")
  }
}
