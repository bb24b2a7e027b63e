/*
 * Keeps per-page view state for a ViewPager: when keepState is true, each page from createItem is
 * tagged with its position, saveState stores every attached page's hierarchy state keyed by that
 * tag, and instantiateItem hands a matching saved entry back to the new page. restoreState only
 * stores the parcel, so it must come before pages are instantiated for the state to be used. With
 * keepState false, the adapter just adds and removes views.
 */
package com.dorrenia.wish.ui.viewpager

import android.annotation.SuppressLint
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import android.util.SparseArray
import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.dorrenia.home.R
import androidx.core.view.children
import kotlinx.parcelize.Parceler
import kotlinx.parcelize.Parcelize
import kotlinx.parcelize.WriteWith

abstract class StatefulPagerAdapter(private val keepState: Boolean = false) : PagerAdapter() {

    private var viewPager: ViewPager? = null
    private var savedState: SavedState? = null

    val currentView: View?
        get() = viewPager?.let { safeViewPager ->
            safeViewPager.children.find { view ->
                @Suppress("USELESS_CAST")
                val viewPosition = (view.getTag(R.id.position_in_viewpager) as? Int)
                // Position tags are set only when keepState is true, so otherwise this finds
                // nothing and returns null.
                viewPosition != null && viewPosition == safeViewPager.currentItem
            }
        }

    override fun isViewFromObject(view: View, obj: Any): Boolean {
        return view === obj
    }

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        container.removeView(obj as View)
    }

    override fun instantiateItem(container: ViewGroup, position: Int): View {
        // The container is assumed to be a ViewPager; any other ViewGroup throws
        // ClassCastException.
        val viewPager = container as ViewPager
        return createItem(viewPager, position).also {
            if (keepState) {
                // The pager is remembered only here, so saveState returns null until a page has
                // been instantiated.
                this@StatefulPagerAdapter.viewPager = viewPager
                it.setTag(R.id.position_in_viewpager, position)
                restoreViewState(it, position)
            }
            viewPager.addView(it)
        }
    }

    override fun restoreState(state: Parcelable?, loader: ClassLoader?) {
        super.restoreState(state, loader)
        if (!keepState) return
        // A parcel of any other type leaves savedState null, and no page is restored.
        savedState = state as? SavedState
    }

    override fun saveState(): Parcelable? {
        if (!keepState) return super.saveState()
        return viewPager?.let { safeViewPager ->
            val savedItems = SparseArray<SparseArray<Parcelable>>(safeViewPager.childCount)
            safeViewPager.children.forEach {
                // Each child must carry the position tag; a child added without it makes this cast
                // throw.
                val position = it.getTag(R.id.position_in_viewpager) as Int
                val viewSavedState = SparseArray<Parcelable>()
                it.saveHierarchyState(viewSavedState)
                savedItems.put(position, viewSavedState)
            }
            SavedState(savedItems)
        }
    }

    abstract fun createItem(viewPager: ViewPager, position: Int): View

    private fun restoreViewState(view: View, position: Int) {
        savedState?.apply {
            val viewData = items.get(position) ?: return
            // Each entry is used once: if page 2 is restored, destroyed and created again, the
            // second page 2 gets no saved state.
            savedState?.items?.remove(position)
            view.restoreHierarchyState(viewData)
        }
    }

    @SuppressLint("ParcelCreator")
    @Parcelize
    private data class SavedState(
            val items: SparseArray<@WriteWith<SparseArrayParceler> SparseArray<Parcelable>>
    ) : Parcelable

    private object SparseArrayParceler : Parceler<SparseArray<Parcelable>> {
        private const val BUNDLE_KEY = "Data"

        @SuppressLint("ParcelClassLoader")
        override fun create(parcel: Parcel): SparseArray<Parcelable> {
            return try {
                val bundle = parcel.readBundle()
                bundle?.getSparseParcelableArray<Parcelable>(BUNDLE_KEY) ?: SparseArray()
            } catch (exception: Throwable) {
                SparseArray()
            }
        }

        override fun SparseArray<Parcelable>.write(parcel: Parcel, flags: Int) {
            // The array is wrapped in a Bundle under BUNDLE_KEY, the same key create reads.
            val bundle = Bundle()
            bundle.putSparseParcelableArray(BUNDLE_KEY, this)
            parcel.writeBundle(bundle)
        }
    }
}
