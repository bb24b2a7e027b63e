/*
 * Routes a temporary-user conversion action to a destination screen, and lets that screen read the
 * action back from its launching intent. launchConversionAction tries the deeplink first and
 * attaches the whole action to the deep-link intent under "ExtraTempUserConversionAction". Failing
 * that, it opens BrowseActivity with the feature menu key under "ExtraSelectedMenuKey". If neither
 * applies, it reports an error and finishes. showConversionDialog and applySelectedMenuKey run on
 * the receiving side and read those same extra keys, so the key strings here must stay identical
 * in the launcher and the readers.
 */
package com.dorrenia.wish.tempuserconversion

import android.content.Intent
import com.dorrenia.wish.activity.browse.BrowseActivity
import com.dorrenia.wish.auth.BaseActivity
import com.dorrenia.wish.auth.MenuActivity
import com.dorrenia.wish.tempuserconversion.spec.TempUserConversionActionInfo
import com.dorrenia.wish.logging.CrashReporter
import com.dorrenia.wish.deeplink.DeepLink
import com.dorrenia.wish.deeplink.DeepLinkNavigator
import com.dorrenia.wish.dialog.bottomsheet.SuccessBottomSheet

fun launchConversionAction(baseActivity: BaseActivity, conversionAction: TempUserConversionActionInfo?) {
    // The intent is null when the action or its deeplink is null, so featureMenuKey is consulted
    // only when no deep-link intent exists.
    val intent = if (conversionAction?.deeplink == null) {
        null
    } else {
        DeepLinkNavigator.createIntent(baseActivity, DeepLink(conversionAction.deeplink))
    }
    if (intent != null) {
        // The whole action travels with the intent, so the destination can recover it through
        // getConversionAction, for example to show the coupon dialog.
        intent.putExtra(
            "ExtraTempUserConversionAction",
            conversionAction
        )
        baseActivity.launchActivity(intent, true)
    } else if (conversionAction?.featureMenuKey != null) {
        val browseIntent = Intent(baseActivity, BrowseActivity::class.java)
        browseIntent.putExtra("ExtraSelectedMenuKey", conversionAction?.featureMenuKey)
        baseActivity.startActivity(browseIntent)
    } else {
        // Reached when the action is null or yields neither a deep-link intent nor a menu key;
        // both values are logged before the current activity is finished.
        CrashReporter.reportMessage("Info: $conversionAction")
        CrashReporter.reportMessage("Deeplink: ${conversionAction?.deeplink}")
        CrashReporter.reportException(IllegalStateException("Invalid TempUserConversionActionInfo"))
        baseActivity.finish()
    }
}

private fun getConversionAction(activity: BaseActivity?): TempUserConversionActionInfo? {
    // Yields null if the activity, its intent or the extra is missing.
    return activity?.intent?.getParcelableExtra("ExtraTempUserConversionAction")
}

fun showConversionDialog(activity: BaseActivity?) {
    val conversionAction = getConversionAction(activity)
    // Nothing is shown unless an action arrived with a couponSuccessDialogSpec and the activity is
    // non-null.
    conversionAction?.couponSuccessDialogSpec?.let { messageSpec ->
        activity?.let { baseActivity ->
            val bottomSheet = SuccessBottomSheet.create(baseActivity)
            bottomSheet.setTitleText(messageSpec.title)
            bottomSheet.setSubtitleText(messageSpec.message)
            bottomSheet.show()
        }
    }
}

fun applySelectedMenuKey(activity: MenuActivity?) {
    activity?.let {
        // This is the key set when launchConversionAction falls back to BrowseActivity.
        val selectedMenuKey = activity.intent?.getStringExtra(
            "ExtraSelectedMenuKey"
        )
        selectedMenuKey?.let {
            // No-op if the activity has no menu fragment.
            activity.getMenuFragment()?.selectMenuItem(it)
        }
    }
}
