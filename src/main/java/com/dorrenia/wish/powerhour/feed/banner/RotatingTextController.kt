/*
 * Rotates a list of text specs through a ViewPager. The adapter builds one single-line, ellipsized
 * text view per spec, and the index counter hands out the next page to show in a cycle; the loaded
 * flag is only stored here for callers.
 */
package com.dorrenia.wish.powerhour.feed.banner

import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter
import com.dorrenia.wish.model.TextSpec
import com.dorrenia.wish.ui.text.ThemedTextView
import com.dorrenia.wish.util.setTextSpec

class RotatingTextController(
    rotatingTextSpec: List<TextSpec>,
    startDelayMillis: Long,
    periodMillis: Long
) {
    /**
     * Integer division truncates, so 3500 ms gives 3 s and anything below 1000 ms gives 0.
     */
    val periodSeconds = periodMillis / 1000
    val startDelaySeconds = startDelayMillis / 1000

    private var loaded: Boolean = false
    private var index: Int = 0

    private val texts = rotatingTextSpec

    fun isLoaded(): Boolean = loaded

    fun setLoaded(loaded: Boolean) {
        this.loaded = loaded
    }

    val pagerAdapter: PagerAdapter =
        object : PagerAdapter() {
            override fun isViewFromObject(view: View, obj: Any): Boolean = view === obj

            override fun instantiateItem(container: ViewGroup, position: Int): Any {
                val textSpec = texts[position]
                val view = ThemedTextView(container.context)
                view.maxLines = 1
                view.ellipsize = TextUtils.TruncateAt.END
                view.gravity = Gravity.CENTER_VERTICAL
                setTextSpec(view, textSpec)
                // The tag lets getItemPosition find the page again; if its spec is no longer found
                // via equals in texts, POSITION_NONE makes the pager drop that page.
                view.tag = textSpec
                container.addView(view)
                return view
            }

            override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
                container.removeView(obj as View)
            }

            override fun getItemPosition(obj: Any): Int {
                return texts.indexOf((obj as View).tag).takeIf { it != -1 } ?: POSITION_NONE
            }

            override fun getCount(): Int = texts.size
        }

    fun nextIndex(): Int {
        if (texts.isEmpty()) {
            return -1
        }
        // Returns the current index modulo size and then increments it, so with three texts the
        // calls give 0, 1, 2, 0; an empty list gives -1.
        return index++ % texts.size
    }
}
