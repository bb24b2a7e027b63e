/*
 * Hosts the session time logger screen under a fixed action bar title, with a SessionTimeFragment
 * as its main content.
 */
package com.dorrenia.wish.activity.developer

import com.dorrenia.wish.auth.SimpleBaseFragment

class DeveloperSettingsSessionTimeActivity : SimpleBaseFragment() {

    override fun getActionBarTitle(): String {
        return "Session Time Logger"
    }

    override fun createMainFragment(): SessionTimeFragment {
        return SessionTimeFragment()
    }

}
