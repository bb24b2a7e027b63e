/*
 * Holds the content of an engagement-rewards learn-more screen: titles, reward items, terms and
 * payment-schedule links, invite and cancel buttons, event codes, a countdown timer and a confetti
 * flag. toJson turns it into a JSONObject, and writeToParcel with the nested creator carries it
 * across an Android Parcel. The writer and createFromParcel must stay in the same field order.
 * Each nullable Int and the native share spec goes behind a leading 1/0 int that marks whether it
 * is present. termsScheduleSpec is derived on demand from five nullable terms fields.
 */
package com.dorrenia.wish.activity.engagementreward.learnmore

import android.os.Parcel
import android.os.Parcelable
import com.dorrenia.wish.activity.engagementreward.earningscenter.spec.NativeShareSpec
import com.dorrenia.wish.dialog.multibutton.ButtonSpec
import com.dorrenia.wish.model.CountdownTimerSpec
import com.dorrenia.wish.model.TextSpec
import com.dorrenia.wish.model.WishHyperlinkSpec
import com.dorrenia.wish.model.WishHyperlinkTextViewSpec
import kotlinx.parcelize.parcelableCreator
import org.json.JSONArray
import org.json.JSONObject

/**
 * headerTitle, itemsTitle and inviteButtonSpec are the only non-null object fields;
 * createFromParcel applies !! to them, so a parcel missing any of them throws
 * NullPointerException.
 */
data class EngagementRewardsLearnMoreSpec(
    val headerTitle: TextSpec,
    val itemsTitle: TextSpec,
    val items: List<EngagementRewardLearnMoreItemSpec>,
    val itemsDescription: TextSpec?,
    val itemsDescriptionBold: TextSpec?,
    val termsAndScheduleFormattedText: TextSpec?,
    val termsLinkText: TextSpec?,
    val termsDeeplink: String?,
    val paymentScheduleLinkText: TextSpec?,
    val paymentScheduleDeeplink: String?,
    val inviteButtonSpec: ButtonSpec,
    val inviteButtonDeeplink: String?,
    val inviteButtonNativeShareSpec: NativeShareSpec?,
    val cancelButtonSpec: ButtonSpec?,
    val impressionEvent: Int?,
    val inviteClickEvent: Int?,
    val cancelClickEvent: Int?,
    val termsClickEvent: Int?,
    val countdownTimerSpec: CountdownTimerSpec?,
    val shouldShowConfetti: Boolean = false
) : Parcelable {

    // Built only when every terms/payment-schedule part is present
    private val termsScheduleLazy = lazy {
        // Any one missing piece gives null, so no half-linked text is ever built: with
        // termsDeeplink set but paymentScheduleDeeplink null, the result is null.
        if (termsAndScheduleFormattedText == null ||
            termsLinkText == null ||
            paymentScheduleLinkText == null ||
            termsDeeplink == null ||
            paymentScheduleDeeplink == null
        ) {
            null
        } else {
            // Links are listed with terms first and then payment schedule, and both are flagged as
            // deeplinks.
            WishHyperlinkTextViewSpec(
                format = termsAndScheduleFormattedText,
                links = listOf(
                    WishHyperlinkSpec(
                        displayText = termsLinkText,
                        link = termsDeeplink,
                        isDeeplink = true
                    ),
                    WishHyperlinkSpec(
                        displayText = paymentScheduleLinkText,
                        link = paymentScheduleDeeplink,
                        isDeeplink = true
                    )
                )
            )
        }
    }

    /**
     * The value is computed on first read and then cached, which is valid because every input is a
     * val. The lazy holder is not a constructor property, so it takes no part in equals, hashCode
     * or copy; a copy builds its own.
     */
    val termsScheduleSpec: WishHyperlinkTextViewSpec? by termsScheduleLazy

    /**
     * The JSON that ApiResponseParser.parseEngagementRewardsLearnMoreSpec reads back; null parts
     * are left out.
     */
    fun toJson(): JSONObject = JSONObject().apply {
        put("header_title", headerTitle.toJson())
        put("items_title", itemsTitle.toJson())
        // Each item becomes an object holding only "text" and "amount"; an empty list gives an
        // empty array.
        put("items", JSONArray(items.map { JSONObject().put("text", it.text.toJson()).put("amount", it.amount.toJson()) }))
        // org.json's put with a null value removes the key rather than storing JSON null, which is
        // how absent optional parts drop out.
        put("items_description", itemsDescription?.toJson())
        put("items_description_bold", itemsDescriptionBold?.toJson())
        put("terms_and_schedule_formatted_text", termsAndScheduleFormattedText?.toJson())
        put("terms_link_text", termsLinkText?.toJson())
        put("terms_deeplink", termsDeeplink)
        put("payment_schedule_link_text", paymentScheduleLinkText?.toJson())
        put("payment_schedule_deeplink", paymentScheduleDeeplink)
        // Only id and text of the button spec are written, under the keys "id" and "text".
        put("invite_button_spec", JSONObject().put("id", inviteButtonSpec.id).put("text", inviteButtonSpec.text))
        put("invite_button_deeplink", inviteButtonDeeplink)
        put("invite_button_native_share_spec", inviteButtonNativeShareSpec?.let { JSONObject().put("subject", it.subject).put("message", it.message) })
        put("cancel_button_spec", cancelButtonSpec?.let { JSONObject().put("id", it.id).put("text", it.text) })
        // A null Int? is boxed as null and so removes the key, matching the TextSpec fields above.
        put("impression_event", impressionEvent)
        put("invite_click_event", inviteClickEvent)
        put("cancel_click_event", cancelClickEvent)
        put("terms_click_event", termsClickEvent)
        put("countdown_timer_spec", countdownTimerSpec?.toJson())
        // Always written, even when false.
        put("should_show_confetti", shouldShowConfetti)
    }

    /**
     * 0 means the parcel carries no file descriptors.
     */
    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeParcelable(headerTitle, flags)
        out.writeParcelable(itemsTitle, flags)
        with(out) {
            // The count comes first and the items follow inline through their own writeToParcel,
            // with no class name. createFromParcel reads them back with parcelableCreator. Two
            // items write 2 followed by two item bodies.
            writeInt(items.size)
            items.forEach { it.writeToParcel(this, 0) }
        }
        out.writeParcelable(itemsDescription, flags)
        out.writeParcelable(itemsDescriptionBold, flags)
        out.writeParcelable(termsAndScheduleFormattedText, flags)
        out.writeParcelable(termsLinkText, flags)
        out.writeString(termsDeeplink)
        out.writeParcelable(paymentScheduleLinkText, flags)
        out.writeString(paymentScheduleDeeplink)
        out.writeParcelable(inviteButtonSpec, flags)
        out.writeString(inviteButtonDeeplink)
        with(out) {
            // A 1 marker is followed by the share spec body, while a lone 0 means null.
            // createFromParcel reads the marker before deciding whether to read a body.
            if (inviteButtonNativeShareSpec != null) {
                writeInt(1)
                inviteButtonNativeShareSpec.writeToParcel(this, 0)
            } else {
                writeInt(0)
            }
        }
        out.writeParcelable(cancelButtonSpec, flags)
        with(out) {
            // The same marker pattern holds for all four event ints: impressionEvent = 7 writes 1
            // then 7, and null writes only 0. Without the marker, a null could not be told apart
            // from a real value.
            if (impressionEvent != null) {
                writeInt(1)
                writeInt(impressionEvent)
            } else {
                writeInt(0)
            }
        }
        with(out) {
            if (inviteClickEvent != null) {
                writeInt(1)
                writeInt(inviteClickEvent)
            } else {
                writeInt(0)
            }
        }
        with(out) {
            if (cancelClickEvent != null) {
                writeInt(1)
                writeInt(cancelClickEvent)
            } else {
                writeInt(0)
            }
        }
        with(out) {
            if (termsClickEvent != null) {
                writeInt(1)
                writeInt(termsClickEvent)
            } else {
                writeInt(0)
            }
        }
        // Booleans go as ints, with 1 for true and 0 for false.
        out.writeParcelable(countdownTimerSpec, flags)
        out.writeInt(if (shouldShowConfetti) 1 else 0)
    }

    /**
     * Reads fields in exactly the order writeToParcel wrote them, and any drift shifts every later
     * read. Nested parcelables are loaded with this class's class loader.
     */
    class EngagementRewardsLearnMoreSpecCreator :
        Parcelable.Creator<EngagementRewardsLearnMoreSpec> {

        override fun createFromParcel(source: Parcel): EngagementRewardsLearnMoreSpec {
            // readParcelable returns null if a null was written, and !! then throws.
            val headerTitle = source.readParcelable<TextSpec>(EngagementRewardsLearnMoreSpec::class.java.classLoader)!!
            val itemsTitle = source.readParcelable<TextSpec>(EngagementRewardsLearnMoreSpec::class.java.classLoader)!!
            // The count is decremented to zero, so 0 gives an empty list. A negative count makes
            // the ArrayList constructor throw IllegalArgumentException.
            var itemsSize = source.readInt()
            val items = ArrayList<EngagementRewardLearnMoreItemSpec>(itemsSize)
            while (itemsSize != 0) {
                items.add(parcelableCreator<EngagementRewardLearnMoreItemSpec>().createFromParcel(source))
                itemsSize -= 1
            }
            val itemsDescription = source.readParcelable<TextSpec?>(EngagementRewardsLearnMoreSpec::class.java.classLoader)
            val itemsDescriptionBold = source.readParcelable<TextSpec?>(EngagementRewardsLearnMoreSpec::class.java.classLoader)
            val termsAndScheduleFormattedText = source.readParcelable<TextSpec?>(EngagementRewardsLearnMoreSpec::class.java.classLoader)
            val termsLinkText = source.readParcelable<TextSpec?>(EngagementRewardsLearnMoreSpec::class.java.classLoader)
            val termsDeeplink = source.readString()
            val paymentScheduleLinkText = source.readParcelable<TextSpec?>(EngagementRewardsLearnMoreSpec::class.java.classLoader)
            val paymentScheduleDeeplink = source.readString()
            val inviteButtonSpec = source.readParcelable<ButtonSpec>(EngagementRewardsLearnMoreSpec::class.java.classLoader)!!
            val inviteButtonDeeplink = source.readString()
            val inviteButtonNativeShareSpec = run {
                // A non-zero marker means a NativeShareSpec body follows, and 0 means none was
                // written.
                if (source.readInt() != 0) {
                    parcelableCreator<NativeShareSpec>().createFromParcel(source)
                } else {
                    null
                }
            }
            val cancelButtonSpec = source.readParcelable<ButtonSpec?>(EngagementRewardsLearnMoreSpec::class.java.classLoader)
            // The marker is read in the if condition before the value, so a present event consumes
            // two ints and an absent one consumes one.
            val impressionEvent = if (source.readInt() != 0) source.readInt() else null
            val inviteClickEvent = if (source.readInt() != 0) source.readInt() else null
            val cancelClickEvent = if (source.readInt() != 0) source.readInt() else null
            val termsClickEvent = if (source.readInt() != 0) source.readInt() else null
            val countdownTimerSpec = source.readParcelable<CountdownTimerSpec?>(EngagementRewardsLearnMoreSpec::class.java.classLoader)
            // Any non-zero int is taken as true.
            val shouldShowConfetti = source.readInt() != 0

            return EngagementRewardsLearnMoreSpec(
                headerTitle = headerTitle,
                itemsTitle = itemsTitle,
                items = items,
                itemsDescription = itemsDescription,
                itemsDescriptionBold = itemsDescriptionBold,
                termsAndScheduleFormattedText = termsAndScheduleFormattedText,
                termsLinkText = termsLinkText,
                termsDeeplink = termsDeeplink,
                paymentScheduleLinkText = paymentScheduleLinkText,
                paymentScheduleDeeplink = paymentScheduleDeeplink,
                inviteButtonSpec = inviteButtonSpec,
                inviteButtonDeeplink = inviteButtonDeeplink,
                inviteButtonNativeShareSpec = inviteButtonNativeShareSpec,
                cancelButtonSpec = cancelButtonSpec,
                impressionEvent = impressionEvent,
                inviteClickEvent = inviteClickEvent,
                cancelClickEvent = cancelClickEvent,
                termsClickEvent = termsClickEvent,
                countdownTimerSpec = countdownTimerSpec,
                shouldShowConfetti = shouldShowConfetti
            )
        }

        /**
         * Gives an array of nulls of the requested size, as Parcel needs when reading typed
         * arrays.
         */
        override fun newArray(size: Int): Array<EngagementRewardsLearnMoreSpec?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<EngagementRewardsLearnMoreSpec> = EngagementRewardsLearnMoreSpecCreator()
    }
}
