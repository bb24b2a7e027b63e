/*
 * Member-style extensions on View and TextView; most forward to ViewUtils, and a few read the
 * view's Resources directly. Several give the same result under different names, such as getColor
 * and color, or getDimen, getDimenPixels and dimen.
 */
package com.dorrenia.wish.util

import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import androidx.annotation.ColorRes
import androidx.annotation.DimenRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

fun View.show() = ViewUtils.show(this)

fun View.hide() = ViewUtils.hide(this)

fun View.setVisible(visible: Boolean) = ViewUtils.setVisible(this, visible)

fun View.inflater(): LayoutInflater = ViewUtils.inflater(this)

fun View.getColor(@ColorRes resId: Int): Int = ViewUtils.getColor(this, resId)

fun View.color(@ColorRes resId: Int): Int = ViewUtils.getColor(this, resId)

fun View.getDrawable(@DrawableRes resId: Int): Drawable? = ViewUtils.getDrawable(this, resId)

fun View.getDimensionPixelSize(@DimenRes resId: Int): Int = ViewUtils.getDimensionPixelSize(this, resId)

fun View.getString(@StringRes resId: Int, vararg args: Any?): String = ViewUtils.getString(this, resId, *args)

/**
 * getDimension already returns pixels, so the unit is COMPLEX_UNIT_PX; the default unit would
 * scale the value a second time.
 */
fun android.widget.TextView.setTextSizeRes(@DimenRes resId: Int) =
    setTextSize(android.util.TypedValue.COMPLEX_UNIT_PX, resources.getDimension(resId))

/**
 * Rounds to whole pixels, so 10.6px gives 11; getDimenFloat keeps the fraction.
 */
fun View.getDimen(@DimenRes resId: Int): Int = resources.getDimensionPixelSize(resId)

/**
 * The activity that holds the view, as the owner of its view models.
 */
val View.viewModelStoreOwner: androidx.lifecycle.ViewModelStoreOwner
    get() = ViewUtils.requireActivity(this)

fun View.getDimenPixels(@DimenRes resId: Int): Int = resources.getDimensionPixelSize(resId)

val View.baseActivity: com.dorrenia.wish.auth.BaseActivity?
    get() = ViewUtils.getBaseActivity(this)

fun View.openDeeplink(link: String?) = ViewUtils.openDeepLink(this, link)

fun android.widget.TextView.setButtonSpec(spec: com.dorrenia.wish.dialog.multibutton.ButtonSpec?) =
    ViewUtils.setButtonSpec(this, spec)

/**
 * Counts down to the spec's end; without a spec the timer is hidden.
 */
fun com.dorrenia.wish.ui.timer.TimerTextView.setCountdownTimer(spec: com.dorrenia.wish.model.CountdownTimerSpec?) {
    // A null spec and a spec without destTime both hide the timer.
    val end = spec?.destTime
    if (end == null) {
        hide()
        return
    }
    show()
    // The cast gives null a type, so the call resolves to the startCountdown that takes a
    // TimerListener, and no listener is attached.
    startCountdown(end, null as com.dorrenia.wish.ui.timer.listener.TimerListener?)
}

/**
 * Each call creates a new ThemedTextView with this spec applied.
 */
fun com.dorrenia.wish.model.TextSpec.toTextView(context: android.content.Context): android.widget.TextView =
    com.dorrenia.wish.ui.text.ThemedTextView(context).also { it.setTextSpec(this) }

fun View.dimen(@DimenRes resId: Int): Int = resources.getDimensionPixelSize(resId)

/** Shows the view when the flag is set, else hides it (gone). */
fun View.setVisibleOrHidden(visible: Boolean) = ViewUtils.setVisible(this, visible)

fun View.getDimenFloat(@DimenRes resId: Int): Float = resources.getDimension(resId)

fun View.getStringRes(@StringRes resId: Int, vararg args: Any?): String = ViewUtils.getString(this, resId, *args)

/** The activity that holds the view, when it is a BaseActivity. */
val View.activity: com.dorrenia.wish.auth.BaseActivity?
    get() = ViewUtils.getBaseActivity(this)

/**
 * The string resource as plain text in the view's regular style.
 */
fun View.regular(@StringRes resId: Int): String = ViewUtils.getString(this, resId)

/**
 * Throws when no FragmentActivity holds the view.
 */
fun View.requireActivity(): androidx.fragment.app.FragmentActivity = ViewUtils.requireActivity(this)

/**
 * Null sides keep their padding, so setPaddingValues(top = 8) changes only the top.
 */
fun View.setPaddingValues(left: Int? = null, top: Int? = null, right: Int? = null, bottom: Int? = null) =
    ViewUtils.updatePadding(this, left, top, right, bottom)

/**
 * A view without layout params gets new wrap-content ones before the block runs.
 */
fun View.modifyLayoutParams(block: android.view.ViewGroup.LayoutParams.() -> Unit) = ViewUtils.updateLayoutParams(this, block)

/**
 * Shows the view with a short fade in.
 */
fun View.animateShow() {
    // Alpha goes to 0 before the view is shown, so it never appears at full opacity first. The
    // fade then starts on its own at the next frame and lasts 200 ms.
    alpha = 0f
    show()
    animate().alpha(1f).setDuration(200L)
}
