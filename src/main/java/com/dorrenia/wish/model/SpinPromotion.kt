/*
 * Extends a promotion spec with an optional spin splash parsed from JSON and builds a dialog view
 * from it. parseJson delegates to the base class and then fills splashSpec when a "splash" key is
 * present. createView then builds a spin view, a coupon view or no view, depending on which of
 * splashSpec and action are set. writeToParcel appends splashSpec after the base class's data. The
 * nested SpinSplashSpec carries the splash's texts, colors, image URLs and end angle through a
 * Parcel.
 */
package com.dorrenia.wish.model

import android.os.Parcel
import android.os.Parcelable
import android.view.View
import com.dorrenia.wish.dialog.promotion.PromotionCouponSplashView
import com.dorrenia.wish.dialog.promotion.PromotionSpinSplashView
import com.dorrenia.wish.dialog.BaseDialogFragment
import com.dorrenia.wish.util.ApiResponseParser
import com.dorrenia.wish.util2.JsonUtils
import org.json.JSONObject

class SpinPromotion : BasePromotionSpec, Parcelable {
    /**
     * Stays null unless parseJson finds a "splash" key, and createView uses its nullness to choose
     * which view to build.
     */
    private var splashSpec: SpinSplashSpec? = null

    constructor(
        jsonObject: JSONObject,
        promoName: String,
        shippingServiceTier: String?
    ) : super(jsonObject, promoName, shippingServiceTier)

    override fun parseJson(jsonObject: JSONObject) {
        super.parseJson(jsonObject)
        // getJSONObject throws JSONException if the "splash" value is not a JSON object.
        if (JsonUtils.hasKey(jsonObject, "splash")) {
            val splashSpecJson = jsonObject.getJSONObject("splash")
            splashSpec = ApiResponseParser.parseSpinSplashSpec(splashSpecJson)
        }
    }

    /**
     * If both splashSpec and action are null it returns null. If only action is set it builds a
     * coupon splash. If splashSpec is set it builds a spin splash even when action is null, and
     * passes action through as it is.
     */
    override fun createView(fragment: BaseDialogFragment<*>): View? {
        // Copied to a local because the property is a var, so the smart cast to non-null holds
        // after the null checks.
        val splashSpec = this.splashSpec
        if (splashSpec == null && action == null) {
            return null
        }

        // Without a spin splash, fall back to the coupon splash for the action
        if (splashSpec == null) {
            return PromotionCouponSplashView(fragment).apply {
                bind(
                    action!!,
                    params
                )
            }
        }

        // fragment.context!! throws if the fragment has no context at this point.
        return PromotionSpinSplashView(fragment.context!!).apply {
            bind(
                fragment,
                splashSpec,
                action,
                params
            )
        }
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        super.writeToParcel(dest, flags)
        // splashSpec is written after the base data, so a reader must consume the base fields
        // first. writeParcelable records a null marker when there is no splash.
        dest.writeParcelable(splashSpec, flags)
    }

    /**
     * Every field has a default, so an empty spec can be built and then filled in field by field.
     */
    data class SpinSplashSpec(
        var spinTitle: TextSpec? = null,
        var spinSubtitle: TextSpec? = null,
        var spinDescription: TextSpec? = null,
        var spinBackgroundImageUrl: String? = null,
        var spinBackgroundColor: String? = null,
        var spinWheelImageUrl: String? = null,
        var spinEndAngle: Int = 0,
        var spinBottomText: TextSpec? = null,
        var spinThemeColor: String? = null
    ) : Parcelable {
        override fun describeContents(): Int {
            return 0
        }

        /**
         * The order must match createFromParcel: three text specs, three strings, the int angle,
         * another text spec, then the theme color.
         */
        override fun writeToParcel(output: Parcel, flags: Int) {
            output.writeParcelable(spinTitle, flags)
            output.writeParcelable(spinSubtitle, flags)
            output.writeParcelable(spinDescription, flags)
            output.writeString(spinBackgroundImageUrl)
            output.writeString(spinBackgroundColor)
            output.writeString(spinWheelImageUrl)
            output.writeInt(spinEndAngle)
            output.writeParcelable(spinBottomText, flags)
            output.writeString(spinThemeColor)
        }

        companion object CREATOR : Parcelable.Creator<SpinSplashSpec> {
            /**
             * Each readParcelable uses this class's class loader to resolve the creator of the
             * nested TextSpec values.
             */
            override fun createFromParcel(parcel: Parcel): SpinSplashSpec {
                return SpinSplashSpec(
                    parcel.readParcelable(SpinSplashSpec::class.java.classLoader),
                    parcel.readParcelable(SpinSplashSpec::class.java.classLoader),
                    parcel.readParcelable(SpinSplashSpec::class.java.classLoader),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readInt(),
                    parcel.readParcelable(SpinSplashSpec::class.java.classLoader),
                    parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<SpinSplashSpec?> {
                return arrayOfNulls(size)
            }

        }

        override fun toString(): String {
            return "SpinSplashSpec(spinTitle=$spinTitle, spinSubtitle=$spinSubtitle, spinDescription=$spinDescription, spinBackgroundImageUrl=$spinBackgroundImageUrl, spinBackgroundColor=$spinBackgroundColor, spinWheelImageUrl=$spinWheelImageUrl, spinEndAngle=$spinEndAngle, spinBottomText=$spinBottomText, spinThemeColor=$spinThemeColor)"
        }


    }
}
