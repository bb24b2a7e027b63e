package com.dorrenia.wish.model;

public final class RadialSwitchMap {
    // Case indices for switches over WishGradientSpec.GradientType, indexed by ordinal
    public static final int[] TYPE_SWITCH_MAP = new int[WishGradientSpec.GradientType.values().length];

    static {
        // Every other Type keeps the default 0, so a switch on this map reaches only the RADIAL
        // case.
        TYPE_SWITCH_MAP[WishGradientSpec.GradientType.RADIAL.ordinal()] = 1;
    }
}
