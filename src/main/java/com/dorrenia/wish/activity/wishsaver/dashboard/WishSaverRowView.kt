/*
 * Horizontal row of Wish Saver products that loads its own data. On construction it starts hidden,
 * observes WishSaverRowViewModel's view state and asks it to load, and render draws each emitted
 * state. The view model is obtained at activity scope, so rows in the same activity share one
 * instance. render builds a fresh adapter each time, and the click listener reads whichever
 * adapter is current to open product details.
 */
package com.dorrenia.wish.activity.wishsaver.dashboard

import android.content.Context
import android.content.Intent
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.dorrenia.wish.activity.productdetails.ProductDetailsActivity
import com.dorrenia.wish.databinding.WishSaverRowViewBinding
import com.dorrenia.wish.http.ImagePrefetcher
import com.dorrenia.wish.ui.listview.HorizontalListView
import com.dorrenia.wish.util.LiveDataAttachListener
import com.dorrenia.wish.util.getBaseActivity
import com.dorrenia.wish.util.hide
import com.dorrenia.wish.util.inflater
import com.dorrenia.wish.util.ViewUtils
import com.dorrenia.wish.util.setVisible
import com.dorrenia.wish.util.setTextOrHide
import com.dorrenia.wish.util.show

class WishSaverRowView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {
    private val binding = WishSaverRowViewBinding.inflate(inflater(), this, true)
    /**
     * Lazy, but first read in init, so the activity is resolved while the view is being
     * constructed.
     */
    private val viewModel: WishSaverRowViewModel by lazy {
        ViewModelProviders.of(ViewUtils.requireBaseActivity(this)).get(
            WishSaverRowViewModel::class.java
        )
    }
    /**
     * Read only inside render, so changing it takes effect at the next emitted state.
     */
    var shouldShowDivider = false
    private var adapter: WishSaverProductsAdapter? = null

    init {
        hide()
        orientation = VERTICAL
        binding.itemList.setOnItemClickListener(object : HorizontalListView.OnItemClickListener {
            override fun onItemClick(index: Int, view: View) {
                val currentAdapter = adapter
                // Until the first non-empty render there is no adapter, so clicks are ignored.
                if (currentAdapter != null) {
                    val product = currentAdapter.getItem(index)
                    if (product != null) {
                        val baseActivity = this@WishSaverRowView.getBaseActivity()
                        if (baseActivity != null) {
                            val intent = Intent()
                            intent.setClass(baseActivity, ProductDetailsActivity::class.java)
                            ProductDetailsActivity.putProductExtras(intent, product)
                            baseActivity.startActivity(intent)
                        }
                    }
                }
            }
        })
        val data = viewModel.getViewState()
        val observer = Observer<WishSaverRowViewState?> { value -> render(value) }
        data.observeForever(observer)
        // Stops observing once the view is detached
        addOnAttachStateChangeListener(LiveDataAttachListener(data, observer))
        viewModel.loadWishSaverRow()
    }

    fun render(viewState: WishSaverRowViewState?) {
        viewState?.let {
            // A null or empty product list hides the whole row; a null state is skipped and leaves
            // the row as it was.
            val shouldHide = it.products == null || it.products.isEmpty()
            if (shouldHide) {
                hide()
            } else {
                show()
                binding.titleText.setTextOrHide(it.title)
                binding.seeAllText.text = it.dividerText
                binding.seeAllText.setVisible(shouldShowDivider)
                // Each render replaces the adapter and its ImagePrefetcher, and the field is
                // updated so clicks resolve against the new list.
                val newAdapter = WishSaverProductsAdapter(context, it.products, ImagePrefetcher())
                binding.itemList.bindAdapter(newAdapter, true)
                adapter = newAdapter
            }
        }
    }
}
