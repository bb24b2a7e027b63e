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
    @JvmStatic
    fun show(view: View?) {
        view?.visibility = View.VISIBLE
    }

    @JvmStatic
    fun hide(view: View?) {
        view?.visibility = View.GONE
    }

    @JvmStatic
    fun setVisible(view: View?, visible: Boolean) {
        if (visible) show(view) else hide(view)
    }

    @JvmStatic
    fun showIf(view: View?, condition: Boolean) = setVisible(view, condition)

    @JvmStatic
    fun isGone(view: View?): Boolean = view == null || view.visibility == View.GONE

    @JvmStatic
    fun hideAll(vararg views: View?) {
        views.forEach { hide(it) }
    }

    @JvmStatic
    fun setTextColorRes(textView: TextView, @ColorRes resId: Int) =
        textView.setTextColor(ContextCompat.getColor(textView.context, resId))

    /**
     * Shows a server button on the view (text, colours); no spec hides it.
     */
    @JvmStatic
    fun setButtonSpec(view: TextView, spec: com.dorrenia.wish.dialog.multibutton.ButtonSpec?) =
        com.dorrenia.wish.dialog.multibutton.ButtonSpec.bind(view, spec)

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
        view?.requestLayout()
    }

    @JvmStatic
    fun setTextOrHide(textView: TextView?, text: CharSequence?) {
        if (textView == null) return
        if (text.isNullOrEmpty()) {
            hide(textView)
        } else {
            textView.text = text
            show(textView)
        }
    }

    @JvmStatic
    fun inflater(view: View): LayoutInflater = LayoutInflater.from(view.context)

    @JvmStatic
    fun getString(view: View, @StringRes resId: Int, vararg args: Any?): String =
        view.context.getString(resId, *args)

    @JvmStatic
    fun getFormattedString(view: View, @StringRes resId: Int, vararg args: Any?): String =
        getString(view, resId, *args)

    @JvmStatic
    fun getColor(view: View, @ColorRes resId: Int): Int = ContextCompat.getColor(view.context, resId)

    @JvmStatic
    fun getDrawable(view: View, @DrawableRes resId: Int): Drawable? = ContextCompat.getDrawable(view.context, resId)

    @JvmStatic
    fun getDimensionPixelSize(view: View, @DimenRes resId: Int): Int =
        view.resources.getDimensionPixelSize(resId)

    @JvmStatic
    fun getDimension(view: View, @DimenRes resId: Int): Float = view.resources.getDimension(resId)

    @JvmStatic
    @JvmOverloads
    fun setMargins(view: View, left: Int? = null, top: Int? = null, right: Int? = null, bottom: Int? = null) {
        val params = view.layoutParams as? ViewGroup.MarginLayoutParams ?: return
        params.setMargins(left ?: params.leftMargin, top ?: params.topMargin,
            right ?: params.rightMargin, bottom ?: params.bottomMargin)
        view.layoutParams = params
    }

    /**
     * The activity whose window holds the view, found through the wrappers of its context.
     */
    @JvmStatic
    fun getActivity(view: View?): Activity? {
        var context: Context? = view?.context
        while (context is ContextWrapper) {
            if (context is Activity) return context
            context = context.baseContext
        }
        return null
    }

    @JvmStatic
    fun getBaseActivity(view: View?): BaseActivity? = getActivity(view) as? BaseActivity

    /**
     * The activity that holds the view; the view must be attached to one.
     */
    @JvmStatic
    fun requireActivity(view: View): androidx.fragment.app.FragmentActivity =
        getActivity(view) as androidx.fragment.app.FragmentActivity

    @JvmStatic
    fun requireBaseActivity(view: View): BaseActivity = getActivity(view) as BaseActivity

    /**
     * Whether the list shows something below its first row, so it can scroll up.
     */
    @JvmStatic
    fun isScrolledPastTop(recyclerView: RecyclerView): Boolean = recyclerView.canScrollVertically(-1)

    @JvmStatic
    fun openDeepLink(view: View, link: String?) {
        val activity = getActivity(view) ?: return
        if (link != null) {
            DeepLinkNavigator.navigate(activity, DeepLink(link))
        }
    }
}
