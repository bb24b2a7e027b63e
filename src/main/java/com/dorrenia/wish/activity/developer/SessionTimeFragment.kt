/*
 * Shows the session time list in an expandable list view. The adapter is attached once the binding
 * is created and is refreshed on each resume, so sessions logged while the screen was away appear
 * on return.
 */
package com.dorrenia.wish.activity.developer

import com.dorrenia.home.R
import com.dorrenia.wish.auth.BaseBindingFragment
import com.dorrenia.wish.databinding.DeveloperSettingsSessionTimeFragmentBinding

class SessionTimeFragment : BaseBindingFragment<DeveloperSettingsSessionTimeActivity, DeveloperSettingsSessionTimeFragmentBinding>() {

    override fun onFragmentResume() {
        super.onFragmentResume()
        // The safe cast yields null if no SessionTimeAdapter is attached, in which case nothing is
        // refreshed.
        val list : SessionTimeAdapter? = (binding.sessionsListview.expandableListAdapter as? SessionTimeAdapter)
        list?.refresh()
    }

    override fun onBindingCreated(binding: DeveloperSettingsSessionTimeFragmentBinding) {
        binding.sessionsListview.setAdapter(SessionTimeAdapter(baseActivity))
    }

    override fun getLayoutId() = R.layout.developer_settings_session_time_fragment

    override fun restoreImages() {}

    override fun releaseImages() {}

}
