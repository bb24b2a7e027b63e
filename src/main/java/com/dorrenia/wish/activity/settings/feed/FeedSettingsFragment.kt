/*
 * Main content of the feed settings screen. Once the binding exists, it attaches a
 * FeedSettingsAdapter and passes it the hosting activity and itself, so row toggles can reach the
 * service fragment.
 */
package com.dorrenia.wish.activity.settings.feed

import com.dorrenia.home.R
import com.dorrenia.wish.auth.BaseBindingFragment
import com.dorrenia.wish.databinding.ListViewBinding2

class FeedSettingsFragment : BaseBindingFragment<FeedSettingsActivity, ListViewBinding2>() {
    private var adapter: FeedSettingsAdapter? = null

    override fun getLayoutId(): Int = R.layout.feed_settings_fragment

    override fun onBindingCreated(binding: ListViewBinding2) {
        adapter = FeedSettingsAdapter(wishActivity, this)
        binding.listView.adapter = adapter
    }

    override fun restoreImages() {
    }

    override fun releaseImages() {
    }
}
