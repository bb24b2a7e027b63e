/*
 * Unwraps ContextWrapper layers to find the enclosing Activity, returning null on reaching a
 * non-wrapper or a wrapper whose base is itself.
 */
package com.selviren.mobile.sdk.sdkinfo

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper

internal fun Context.findActivity(): Activity? {
    var ctx = this
    while (ctx is ContextWrapper) {
        if (ctx is Activity) {
            return ctx
        }
        if (ctx == ctx.baseContext) {
            break
        }
        ctx = ctx.baseContext
    }
    return null
}
