/*
 * Optional first and last name, both defaulting to null.
 */
package com.dorrenia.wish.authentication

data class SignUpData(
    val firstName: String? = null,
    val lastName: String? = null
)
