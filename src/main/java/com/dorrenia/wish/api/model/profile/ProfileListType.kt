/*
 * Defines three profile list kinds, each tied to a fixed integer through EnumUtils.IntValued.
 */
package com.dorrenia.wish.api.model.profile

import com.dorrenia.wish.util2.EnumUtils

enum class ProfileListType private constructor(override val value: Int) : EnumUtils.IntValued {
    USER_PROFILE(1),
    FOLLOWERS_LIST(2),
    FOLLOWING_LIST(3);

}
