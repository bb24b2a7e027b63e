/*
 * Turns a PlacementInfo into a "fullscreenConfiguration" identifier whose keys are named
 * differently from the source fields. The field mapping is placement to placement, enabled to
 * canScroll, weight to initialHeight, visible to canDismiss, and variant to background. Each read
 * of params builds a new map in which Boolean and Float values are stringified, so a weight of
 * 0.5f becomes "0.5".
 */
package com.selviren.mobile.sdk.analytics.identity

import com.selviren.mobile.sdk.fullscreen.PlacementInfo

class FullscreenConfigPayload private constructor(
    private val background: String?,
    private val placement: String?,
    private val canScroll: Boolean?,
    private val initialHeight: Float?,
    private val canDismiss: Boolean?
) : Identifier {
    override val type: String
        get() = "fullscreenConfiguration"

    override val params: Map<String, String?>
        get() {
        return mutableMapOf(
            "background" to background,
            "placement" to placement,
            "initialHeight" to initialHeight?.toString(),
            "canScroll" to canScroll?.toString(),
            "canDismiss" to canDismiss?.toString()
        )
    }

    companion object {

        /**
         * A null placementInfo still gives an instance, and every param value is null.
         */
        fun fromPlacementInfo(placementInfo: PlacementInfo?): FullscreenConfigPayload {
            return FullscreenConfigPayload(
                placement = placementInfo?.placement,
                canScroll = placementInfo?.enabled,
                initialHeight = placementInfo?.weight,
                canDismiss = placementInfo?.visible,
                background = placementInfo?.variant
            )
        }
    }
}
