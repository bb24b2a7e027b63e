package com.dorrenia.wish.authentication.util

import com.dorrenia.wish.authentication.LoginMode
import java.util.Locale

/**
 * The mode as the login error log names it: "email", "facebook" or "google".
 */
fun LoginMode.toLogName(): String = name.lowercase(Locale.US)
