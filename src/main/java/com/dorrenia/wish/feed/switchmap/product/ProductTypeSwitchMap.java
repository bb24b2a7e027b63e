package com.dorrenia.wish.feed.switchmap.product;

import com.dorrenia.wish.data.model.TileSpec;

// Ordinal lookup tables for switches over TileSpec.Version
public final class ProductTypeSwitchMap {
    public static final int[] $SwitchMap$com$dorrenia$wish$data$model$TileSpec$Version = new int[TileSpec.Version.values().length];
    /**
     * A second table holding the same V1=1 and V2=2 mapping, assigned in the static block after
     * the first table.
     */
    public static final int[] $SwitchMap$com$dorrenia$wish$data$model$TileSpec$Version$;

    static {
        // Each constant is cached once so both tables use the same ordinals.
        TileSpec.Version v1 = TileSpec.Version.V1;
        $SwitchMap$com$dorrenia$wish$data$model$TileSpec$Version[v1.ordinal()] = 1;
        TileSpec.Version v2 = TileSpec.Version.V2;
        $SwitchMap$com$dorrenia$wish$data$model$TileSpec$Version[v2.ordinal()] = 2;
        $SwitchMap$com$dorrenia$wish$data$model$TileSpec$Version$ = new int[TileSpec.Version.values().length];
        $SwitchMap$com$dorrenia$wish$data$model$TileSpec$Version$[v1.ordinal()] = 1;
        $SwitchMap$com$dorrenia$wish$data$model$TileSpec$Version$[v2.ordinal()] = 2;
    }
}
