/*
 * Two identical tables map TileSpec.Version ordinals to case numbers, 1 for V1 and 2 for V2, with
 * any other version left at 0. The second array is created and filled in the static block, after
 * the first.
 */
package com.dorrenia.wish.feed.switchmap.product;

import com.dorrenia.wish.data.model.TileSpec;

// Ordinal lookup tables for switches over TileSpec.Version
public final class ProductTypeSwitchMap {
    public static final int[] VERSION_CASES = new int[TileSpec.Version.values().length];
    public static final int[] SECOND_VERSION_CASES;

    static {
        TileSpec.Version v1 = TileSpec.Version.V1;
        VERSION_CASES[v1.ordinal()] = 1;
        TileSpec.Version v2 = TileSpec.Version.V2;
        VERSION_CASES[v2.ordinal()] = 2;
        SECOND_VERSION_CASES = new int[TileSpec.Version.values().length];
        SECOND_VERSION_CASES[v1.ordinal()] = 1;
        SECOND_VERSION_CASES[v2.ordinal()] = 2;
    }
}
