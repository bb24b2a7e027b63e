/*
 * Renders the offline cash payment steps as numbered bullets. A child view is inflated for each
 * bullet into the bullets container on every bind. A bullet shows its store link only when it has
 * a store id, and its QR image group only when it has a QR code URL. All store links share one
 * handler, which opens pickup location details. create returns null for an item with no bullets,
 * so callers can leave the row out.
 */
package com.dorrenia.wish.activity.orderconfirmed

import com.dorrenia.home.R
import com.dorrenia.wish.auth.BaseActivity
import com.dorrenia.wish.databinding.LinearTextBinding2
import com.dorrenia.wish.databinding.OfflineCashSnippetBulletBinding
import com.dorrenia.wish.http.ImagePrefetcher
import com.dorrenia.wish.model.OrderConfirmedOfflineCashItem
import com.dorrenia.wish.model.OrderConfirmedOfflineCashItemBullet
import com.dorrenia.wish.ui.recyclerview.BindingViewHolder
import com.dorrenia.wish.ui.recyclerview.item.BindableItem
import com.dorrenia.wish.util.ViewUtils

class OfflineCashSnippet(
    private val imageHttpPrefetcher: ImagePrefetcher,
    private val item: OrderConfirmedOfflineCashItem
): BindableItem<LinearTextBinding2>() {
    override fun bindViewHolder(viewHolder: BindingViewHolder<LinearTextBinding2>) {
        val binding = viewHolder.binding
        // Requires the row's context to be a BaseActivity; any other context throws
        // ClassCastException.
        val activity = viewHolder.itemView.context as BaseActivity
        val storeClickHandler = PickupLocationClickHandler(activity)
        binding.title.text = item.title
        // Rows are recycled, so old bullet views are removed first; without this, bullets would
        // pile up on each bind.
        binding.bullets.removeAllViews()
        for ((i, bullet) in item.bullets.withIndex()) {
            // attachToParent is true, so each inflated bullet is added to binding.bullets right
            // away.
            val bulletsView = OfflineCashSnippetBulletBinding.inflate(
                ViewUtils.inflater(binding.root),
                binding.bullets,
                true
            )
            bindBullet(bulletsView, i, bullet, storeClickHandler)
        }
    }

    override fun unbindViewHolder(viewHolder: BindingViewHolder<LinearTextBinding2>) {}
    override fun getLayoutResId(): Int {
        return R.layout.order_confirmed_offline_cash_snippet
    }

    private fun bindBullet(
        bulletSnippet: OfflineCashSnippetBulletBinding,
        index: Int,
        bullet: OrderConfirmedOfflineCashItemBullet,
        onStoreClicked: (String) -> Unit
    ) {
        // Numbering is 1-based: index 0 shows "1" and index 2 shows "3".
        val bulletId = index + 1
        bulletSnippet.bulletNumber.text = bulletId.toString()
        val storeId = bullet.storeId
        if (storeId == null) {
            ViewUtils.hide(bulletSnippet.subtitleText)
        } else {
            ViewUtils.show(bulletSnippet.subtitleText)
            // storeId is a local non-null val here, so the lambda captures the checked value.
            bulletSnippet.subtitleText.setOnClickListener { onStoreClicked(storeId) }
        }
        val qrCodeUrl = bullet.qrCodeUrl
        if (qrCodeUrl == null) {
            // Without a QR code URL, the whole content group is hidden, not just the image.
            ViewUtils.hide(bulletSnippet.contentGroup)
        } else {
            ViewUtils.show(bulletSnippet.contentGroup)
            bulletSnippet.imageView.apply {
                setImagePrefetcher(this@OfflineCashSnippet.imageHttpPrefetcher)
                setImageUrl(qrCodeUrl)
            }
        }
        bulletSnippet.title.text = bullet.title
        // The body is set, or the view is hidden, according to ViewUtils.setTextOrHide.
        ViewUtils.setTextOrHide(bulletSnippet.text, bullet.body)
    }

    companion object {
        @JvmStatic
        fun create(imageHttpPrefetcher: ImagePrefetcher, item: OrderConfirmedOfflineCashItem): OfflineCashSnippet? {
            // An empty bullet list produces no row at all.
            if (item.bullets.isEmpty()) {
                return null
            }
            return OfflineCashSnippet(imageHttpPrefetcher, item)
        }
    }
}
