/*
 * Helpers kept in one Kotlin object. @JvmStatic lets Java call them as ViewUtils.show(view)
 * without INSTANCE, and the extension files forward into them. All the visibility helpers end in
 * show or hide, which ignore a null view, so callers may pass null. Every activity lookup goes
 * through getActivity, so requireActivity, showDialog, openUrl and openDeepLink share its
 * unwrapping of context wrappers. The bottom-sheet and timer helpers only attach callbacks or
 * displays to the objects passed in and keep no state of their own.
 */
package com.dorrenia.wish.util

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.annotation.DimenRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.dorrenia.wish.auth.BaseActivity
import com.dorrenia.wish.deeplink.DeepLink
import com.dorrenia.wish.deeplink.DeepLinkNavigator

/**
 * View helpers for Java and Kotlin callers: visibility, resources read through a view's context,
 * and the activity a view lives in.
 */
object ViewUtils {
    /**
     * Runs onHidden when the sheet reaches the hidden state.
     */
    @JvmStatic
    fun setOnHiddenListener(behavior: com.google.android.material.bottomsheet.BottomSheetBehavior<*>, onHidden: () -> Unit) {
        // Adds a callback rather than replacing one, so each call adds another; after two calls,
        // onHidden runs twice per hide.
        behavior.addBottomSheetCallback(object : com.google.android.material.bottomsheet.BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                // Only STATE_HIDDEN triggers it; collapsing, expanding or dragging does not.
                if (newState == com.google.android.material.bottomsheet.BottomSheetBehavior.STATE_HIDDEN) {
                    onHidden()
                }
            }

            override fun onSlide(bottomSheet: View, slideOffset: Float) {}
        })
    }

    @JvmStatic
    fun show(view: View?) {
        view?.visibility = View.VISIBLE
    }

    @JvmStatic
    fun hide(view: View?) {
        // GONE frees the view's space in the layout, while ViewHelpersKt's invisible keeps it.
        view?.visibility = View.GONE
    }

    @JvmStatic
    fun setVisible(view: View?, visible: Boolean) {
        if (visible) show(view) else hide(view)
    }

    @JvmStatic
    fun showIf(view: View?, condition: Boolean) = setVisible(view, condition)

    /**
     * A null view counts as gone, while an INVISIBLE view gives false.
     */
    @JvmStatic
    fun isGone(view: View?): Boolean = view == null || view.visibility == View.GONE

    @JvmStatic
    fun hideAll(vararg views: View?) {
        views.forEach { hide(it) }
    }

    /**
     * The colour resolves against the text view's own context and theme.
     */
    @JvmStatic
    fun setTextColorRes(textView: TextView, @ColorRes resId: Int) =
        textView.setTextColor(ContextCompat.getColor(textView.context, resId))

    /**
     * Shows a server button on the view (text, colours); no spec hides it.
     */
    @JvmStatic
    fun setButtonSpec(view: TextView, spec: com.dorrenia.wish.dialog.multibutton.ButtonSpec?) =
        com.dorrenia.wish.dialog.multibutton.ButtonSpec.bind(view, spec)

    /**
     * Shows the countdown built for the spec in the timer view and starts it.
     */
    @JvmStatic
    fun setupTimer(timerView: com.dorrenia.wish.ui.timer.TimerTextView, spec: com.dorrenia.wish.model.CountdownTimerSpec,
                   display: com.dorrenia.wish.ui.timer.display.TimerDisplay) {
        // The timer is made visible before setup receives the display.
        show(timerView)
        timerView.setup(display)
    }

    @JvmStatic
    fun showViews(vararg views: View?) {
        views.forEach { show(it) }
    }

    /**
     * Takes the view out of the layout, so it leaves no space.
     */
    @JvmStatic
    fun collapseView(view: View?) = hide(view)

    /**
     * Readies a view that comes back on screen: it is shown and laid out again.
     */
    @JvmStatic
    fun prepareView(view: View?) {
        show(view)
        // requestLayout asks for a new measure and layout pass; a null view skips it.
        view?.requestLayout()
    }

    @JvmStatic
    fun setTextOrHide(textView: TextView?, text: CharSequence?) {
        if (textView == null) return
        // Null or empty text hides the view and leaves its old text in place; text made only of
        // spaces is not empty, so it is shown.
        if (text.isNullOrEmpty()) {
            hide(textView)
        } else {
            textView.text = text
            show(textView)
        }
    }

    /**
     * The drawable before the text (left in left-to-right layouts), or null.
     */
    @JvmStatic
    fun getStartDrawable(textView: TextView): Drawable? = textView.compoundDrawablesRelative[0]

    /**
     * Puts the drawable before the text with the bounds it already has, keeping the other three.
     */
    @JvmStatic
    fun setStartDrawable(textView: TextView, drawable: Drawable?) {
        // The relative array is ordered start, top, end, bottom, so indexes 1 to 3 keep the other
        // three drawables.
        val drawables = textView.compoundDrawablesRelative
        textView.setCompoundDrawablesRelative(drawable, drawables[1], drawables[2], drawables[3])
    }

    @JvmStatic
    fun setText(textView: TextView?, text: CharSequence?) {
        // A null text view is ignored, and null text clears the view's text.
        textView?.text = text
    }

    @JvmStatic
    fun inflater(view: View): LayoutInflater = LayoutInflater.from(view.context)

    /**
     * Without arguments, the one-argument overload returns the string as written, with no
     * formatting, so a resource holding 50% comes back unchanged instead of being parsed as a
     * format. With arguments, the resource is formatted with them.
     */
    @JvmStatic
    fun getString(view: View, @StringRes resId: Int, vararg args: Any?): String =
        if (args.isEmpty()) view.context.getString(resId) else view.context.getString(resId, *args)

    @JvmStatic
    fun getFormattedString(view: View, @StringRes resId: Int, vararg args: Any?): String =
        getString(view, resId, *args)

    @JvmStatic
    fun getColor(view: View, @ColorRes resId: Int): Int = ContextCompat.getColor(view.context, resId)

    @JvmStatic
    fun getDrawable(view: View, @DrawableRes resId: Int): Drawable? = ContextCompat.getDrawable(view.context, resId)

    /**
     * Rounded to whole pixels; getDimension keeps the fraction.
     */
    @JvmStatic
    fun getDimensionPixelSize(view: View, @DimenRes resId: Int): Int =
        view.resources.getDimensionPixelSize(resId)

    @JvmStatic
    fun getDimension(view: View, @DimenRes resId: Int): Float = view.resources.getDimension(resId)

    @JvmStatic
    @JvmOverloads
    fun setMargins(view: View, left: Int? = null, top: Int? = null, right: Int? = null, bottom: Int? = null) {
        // A view without margin params, including one with no params yet, is left untouched. Null
        // sides keep their margins, so setMargins(view, top = 16) changes only the top.
        val params = view.layoutParams as? ViewGroup.MarginLayoutParams ?: return
        params.setMargins(left ?: params.leftMargin, top ?: params.topMargin,
            right ?: params.rightMargin, bottom ?: params.bottomMargin)
        // Assigning the params back makes the view request layout, which changing them in place
        // would not do.
        view.layoutParams = params
    }

    /**
     * The activity whose window holds the view, found through the wrappers of its context.
     */
    @JvmStatic
    fun getActivity(view: View?): Activity? {
        // A null view gives a null context, so the loop never runs.
        var context: Context? = view?.context
        // Each step unwraps one ContextWrapper through baseContext, so an activity under a
        // ContextThemeWrapper is found on the second step. A context that is not a wrapper ends
        // the walk with null.
        while (context is ContextWrapper) {
            if (context is Activity) return context
            context = context.baseContext
        }
        return null
    }

    /**
     * Null both when no activity holds the view and when that activity is not a BaseActivity.
     */
    @JvmStatic
    fun getBaseActivity(view: View?): BaseActivity? = getActivity(view) as? BaseActivity

    /**
     * The activity that holds the view; the view must be attached to one.
     */
    @JvmStatic
    fun requireActivity(view: View): androidx.fragment.app.FragmentActivity =
        getActivity(view) as androidx.fragment.app.FragmentActivity

    /**
     * The cast throws when no activity is found or when it is not a BaseActivity.
     */
    @JvmStatic
    fun requireBaseActivity(view: View): BaseActivity = getActivity(view) as BaseActivity

    /**
     * Shows the dialog on the screen that holds the view; nothing when the view is on none.
     */
    @JvmStatic
    fun showDialog(view: View?, dialog: com.dorrenia.wish.dialog.BaseDialogFragment<*>) {
        // Nothing happens when the view is null or no BaseActivity holds it.
        getBaseActivity(view)?.showDialog(dialog)
    }

    /**
     * Whether the list shows something below its first row, so it can scroll up.
     */
    @JvmStatic
    fun isScrolledPastTop(recyclerView: RecyclerView): Boolean = recyclerView.canScrollVertically(-1)

    /**
     * Opens the web address in the app's web page screen.
     */
    @JvmStatic
    fun openUrl(view: View, url: String?) {
        // Without an activity or a url, nothing is started.
        val activity = getActivity(view) ?: return
        if (url != null) {
            // Starting from an activity context puts the web screen in that activity's task, with
            // no extra flags.
            activity.startActivity(
                android.content.Intent(activity, com.dorrenia.wish.activity.webview.WebViewActivity::class.java)
                    .putExtra(com.dorrenia.wish.activity.webview.WebViewActivity.EXTRA_URL, url)
            )
        }
    }

    @JvmStatic
    fun openDeepLink(view: View, link: String?) {
        val activity = getActivity(view) ?: return
        if (link != null) {
            // The raw string is wrapped in a DeepLink, and routing is left to DeepLinkNavigator.
            DeepLinkNavigator.navigate(activity, DeepLink(link))
        }
    }

    // The same look-ups as extensions on the view, for callers that import them from ViewUtils.
    @JvmName("getStringOf")
    fun View.getString(@StringRes resId: Int, vararg args: Any?): String = getString(this, resId, *args)

    /**
     * JvmName keeps these extensions apart from the members above, because View.getColor(resId)
     * would compile to the same JVM signature as getColor(view, resId).
     */
    @JvmName("getColorOf")
    fun View.getColor(@ColorRes resId: Int): Int = getColor(this, resId)

    @JvmName("getDrawableOf")
    fun View.getDrawable(@DrawableRes resId: Int): Drawable? = getDrawable(this, resId)

    fun View.getDimenPixelSize(@DimenRes resId: Int): Int = getDimensionPixelSize(this, resId)

    val View.layoutInflater: LayoutInflater
        get() = inflater(this)

    @JvmStatic
    fun getContext(view: View): Context = view.context

    /**
     * A dimension in scaled pixels, the unit TextView.setTextSize(float) takes.
     */
    @JvmStatic
    fun getDimenSp(view: View, @DimenRes resId: Int): Float =
        view.resources.getDimension(resId) / view.resources.displayMetrics.scaledDensity

    @JvmStatic
    fun getDimenFloat(view: View, @DimenRes resId: Int): Float = view.resources.getDimension(resId)

    @JvmStatic
    fun getViewModelStoreOwner(view: View): androidx.lifecycle.ViewModelStoreOwner = requireActivity(view)

    /**
     * Shows the views, fading each one in from transparent.
     */
    /**
     * Shows the view, fading it in from transparent over the given milliseconds.
     */
    @JvmStatic
    fun fadeIn(view: View?, duration: Int) {
        // A null view returns before any property changes.
        if (view == null) return
        // Alpha goes to 0 before the view is shown, so it never appears at full opacity first; a
        // duration of 300 fades it in over 300 ms.
        view.alpha = 0f
        show(view)
        view.animate().alpha(1f).setDuration(duration.toLong()).start()
    }

    @JvmStatic
    fun fadeIn(vararg views: View?) {
        for (view in views) {
            // Null entries are skipped, and the other views all start fading in together.
            if (view == null) continue
            view.alpha = 0f
            show(view)
            // Each fade lasts the platform's short animation time, read from config_shortAnimTime.
            view.animate().alpha(1f).setDuration(view.resources.getInteger(android.R.integer.config_shortAnimTime).toLong()).start()
        }
    }
    /**
     * Clears the title and the title colours a previous spec left on the collapsing toolbar.
     */
    @JvmStatic
    fun resetCollapsingToolbar(toolbar: com.google.android.material.appbar.CollapsingToolbarLayout) {
        // The title colours are set to white, not to the toolbar's themed colours.
        toolbar.title = null
        toolbar.setExpandedTitleColor(android.graphics.Color.WHITE)
        toolbar.setCollapsedTitleTextColor(android.graphics.Color.WHITE)
    }

    /**
     * Runs onStateChanged each time the bottom sheet settles in a new state.
     */
    @JvmStatic
    fun addStateCallback(behavior: com.google.android.material.bottomsheet.BottomSheetBehavior<*>, onStateChanged: () -> Unit) {
        behavior.addBottomSheetCallback(object : com.google.android.material.bottomsheet.BottomSheetBehavior.BottomSheetCallback() {
            // Called for every state the sheet enters, dragging and settling included, and the new
            // state is not passed on.
            override fun onStateChanged(bottomSheet: View, newState: Int) = onStateChanged()

            override fun onSlide(bottomSheet: View, slideOffset: Float) = Unit
        })
    }

    /**
     * Counts the timer down to the spec's end time, after the spec's prefix; with no spec or end
     * time it is left as it is.
     */
    @JvmStatic
    fun bindTimer(timer: com.dorrenia.wish.ui.timer.TimerTextView, spec: com.dorrenia.wish.model.CountdownTimerSpec?) {
        // A missing spec or end time returns before the timer is touched, so it keeps its earlier
        // display and visibility.
        if (spec?.destTime == null) return
        // The display is built from the timer's own context and the spec, and visibility is left
        // as it was.
        timer.setDisplay(com.dorrenia.wish.ui.timer.display.CountdownTimerText.create(timer.context, spec))
    }

    /**
     * Shows the timer running the given display; without a spec with an end time it is hidden.
     */
    @JvmStatic
    fun setCountdownTimer(
        timer: com.dorrenia.wish.ui.timer.TimerTextView,
        spec: com.dorrenia.wish.model.CountdownTimerSpec?,
        display: com.dorrenia.wish.ui.timer.display.TimerDisplay
    ) {
        // A missing spec or end time hides the timer, and the display passed in is then not used.
        if (spec?.destTime == null) {
            hide(timer)
            return
        }
        show(timer)
        // The spec only decides visibility; the countdown comes from the display.
        timer.setDisplay(display)
    }

    @JvmStatic
    fun setPadding(view: View, left: Int, top: Int, right: Int, bottom: Int) = view.setPadding(left, top, right, bottom)
    /**
     * Shows the text with its marked substrings in bold, or hides the view when there is none.
     */
    @JvmStatic
    fun setBoldedTextOrGone(textView: TextView?, text: com.dorrenia.wish.model.SubstringsBoldedString?) =
        setTextOrHide(textView, text?.let { com.dorrenia.wish.util2.SpanUtils.boldSubstrings(it) })
    /**
     * Changes only the given paddings; the other sides keep their current values.
     */
    @JvmStatic
    fun updatePadding(view: View, left: Int? = null, top: Int? = null, right: Int? = null, bottom: Int? = null) =
        view.setPadding(left ?: view.paddingLeft, top ?: view.paddingTop, right ?: view.paddingRight,
            bottom ?: view.paddingBottom)

    /**
     * Changes the view's layout params in place and sets them again (wrap-content params when it
     * has none yet).
     */
    @JvmStatic
    fun updateLayoutParams(view: View, block: ViewGroup.LayoutParams.() -> Unit) {
        // Existing params are edited in place, and a view with none gets new WRAP_CONTENT params
        // for the block to change.
        val params = view.layoutParams
            ?: ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        params.block()
        // Reassigning makes the view request layout, so the block's changes take effect.
        view.layoutParams = params
    }

    /**
     * A full-width divider line to put between the rows of a vertical list.
     */
    @JvmStatic
    fun createDivider(parent: ViewGroup): View = View(parent.context).apply {
        // The divider fills the parent's width, and its height is the divider dimension rounded to
        // whole pixels.
        layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
            resources.getDimensionPixelSize(com.dorrenia.home.R.dimen.divider))
        setBackgroundColor(ContextCompat.getColor(parent.context, com.dorrenia.home.R.color.light_divider))
    }
}
