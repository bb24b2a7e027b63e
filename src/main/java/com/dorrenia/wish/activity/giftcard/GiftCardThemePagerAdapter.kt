/*
 * Supplies ViewPager pages for gift card themes, one per list entry, each showing that theme's
 * image and text. Pages are inflated on demand, and the page view itself is returned as the key
 * object. isViewFromObject matches that key by equality, and destroyItem removes the same view
 * from the container.
 */
package com.dorrenia.wish.activity.giftcard

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.dorrenia.home.R
import com.dorrenia.wish.model.GiftCardTheme
import com.dorrenia.wish.ui.image.NetworkImageView
import com.dorrenia.wish.ui.text.ThemedTextView

class GiftCardThemePagerAdapter(private val giftCardThemes: List<GiftCardTheme>) : PagerAdapter() {
    override fun getCount(): Int {
        return giftCardThemes.size
    }

    override fun isViewFromObject(view: View, item: Any): Boolean {
        return view == item
    }

    /**
     * Inflates the page without attaching it, then fills in the image in FIT mode and the text. It
     * adds the view to the pager itself, as PagerAdapter expects.
     */
    override fun instantiateItem(container: ViewGroup, position: Int): View {
        val frameLayout = LayoutInflater.from(container.context).inflate(
            R.layout.send_gift_card_theme_holder,
            container,
            false
        )
        val themeGraphic = frameLayout.findViewById<NetworkImageView>(R.id.send_gift_card_fragment_theme_graphic)
        themeGraphic.setImageUrl(giftCardThemes[position].cardImageUrl, NetworkImageView.ImageFitMode.FIT)
        val themeText = frameLayout.findViewById<ThemedTextView>(R.id.send_gift_card_fragment_theme_text)
        themeText.text = giftCardThemes[position].text
        (container as ViewPager).addView(frameLayout)
        return frameLayout
    }

    override fun destroyItem(container: ViewGroup, position: Int, view: Any) {
        container.removeView(view as View)
    }
}
