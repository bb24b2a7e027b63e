package com.dorrenia.wish.model;

public final class RadialSwitchMap {
    // Case indices for switches over Gradient.Type, indexed by ordinal
    public static final int[] TYPE_SWITCH_MAP = new int[Gradient.Type.values().length];

    static {
        // Every other Type keeps the default 0, so a switch on this map reaches only the RADIAL
        // case.
        TYPE_SWITCH_MAP[Gradient.Type.RADIAL.ordinal()] = 1;
    }
}
