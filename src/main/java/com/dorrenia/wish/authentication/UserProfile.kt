/*
 * Immutable snapshot of a signed-in user's identifiers and profile fields; only userId and
 * isTempUser are guaranteed present, so readers must handle every other field being null.
 */
package com.dorrenia.wish.authentication

import com.dorrenia.wish.model.ImageSource
import java.util.Date

data class UserProfile(
    val userId: String,
    val fbId: String?,
    val googleId: String?,
    val email: String?,
    val countryCode: String?,
    val name: String?,
    val firstName: String?,
    val profileImage: ImageSource?,
    val gender: String?,
    val isAdmin: Boolean?,
    val birthday: Date?,
    val identityNumber: String?,
    val pccc: String?,
    val isTempUser: Boolean
)
