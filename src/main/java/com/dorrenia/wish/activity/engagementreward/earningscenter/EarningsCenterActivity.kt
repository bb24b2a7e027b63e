package com.dorrenia.wish.activity.engagementreward.earningscenter

import android.net.Uri
import com.dorrenia.wish.auth.BaseActivity2
import com.dorrenia.wish.auth.BaseMainFragment

/**
 * Hosts the earnings center; the deep link that opened it ("ExtraSourceDeeplinkUri") is handed to
 * the fragment, which sends its params with the section fetch.
 */
class EarningsCenterActivity : BaseActivity2() {
    override fun createMainFragment(): BaseMainFragment<*> =
        EarningsCenterFragment.newInstance(intent.getStringExtra("ExtraSourceDeeplinkUri")?.let { Uri.parse(it) })
}
