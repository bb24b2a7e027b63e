/*
 * Holds a placement name with optional weight, variant and flags.
 */
package com.selviren.mobile.sdk.fullscreen

class PlacementInfo constructor(
    var placement: String,
    var weight: Float?,
    var variant: String?,
    var enabled: Boolean?,
    var visible: Boolean?
)
