/*
 * A bottom sheet that shows an optional header banner, then one IconedBannerView per spec entry,
 * on an optional background colour. show creates the dialog, binds it, then displays it.
 */
package com.dorrenia.wish.dialog.payments

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.dorrenia.wish.model.InfoSplashSpec
import com.dorrenia.wish.databinding.InfoSplashDialogBinding
import com.dorrenia.wish.util2.ColorUtils
import com.google.android.material.bottomsheet.BottomSheetDialog

class InfoSplashDialog internal constructor(context: Context) : BottomSheetDialog(context) {

    private val binding = InfoSplashDialogBinding.inflate(LayoutInflater.from(context), null, false)

    init {
        setContentView(binding.root)
    }

    /**
     * Returns Unit when a background colour is given and null when it is not.
     */
    fun bind(spec: InfoSplashSpec): Unit? {
        spec.headerSpec?.let {
            binding.banner.setup(it)
        }
        // Banners are appended to the root, which is cast to LinearLayout, so each call to bind
        // adds another set.
        spec.bannerSpecs.forEach { bannerSpec ->
            (binding.root as LinearLayout).addView(IconedBannerView(context).apply {
                setup(bannerSpec)
            })
        }
        // A colour string that cannot be parsed falls back to white.
        return spec.backgroundColor?.let { color ->
            binding.root.setBackgroundColor(ColorUtils.parseColorOrDefault(color, Color.WHITE))
        }
    }

    companion object {
        fun show(context: Context, spec: InfoSplashSpec) {
            InfoSplashDialog(context).apply {
                bind(spec)
                show()
            }
        }
    }
}
