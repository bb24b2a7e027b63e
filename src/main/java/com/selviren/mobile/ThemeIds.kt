/*
 * Holds R.style ids of the transparent and darkening fullscreen dialog themes.
 */
package com.selviren.mobile

/**
 * Style ids of the separate fullscreen dialog.
 */
object ThemeIds {
    val fullscreenDialogTransparentTheme = R.style.SelvirenFullscreenTransparent
    val fullscreenDialogDarkenTheme = R.style.SelvirenFullscreenDarken
}
