package com.dorrenia.wish.activity.feed.stories.storyviewer;

import com.dorrenia.wish.data.model.StoryBrandHeaderSpec;

// Ordinal lookup tables used by switches over the card style.
public final class BrandCardStyleSwitchMap {
    /**
     * Each table maps a style's ordinal to a case label; styles left at 0 fall to the default
     * branch of the switch that reads the table.
     */
    public static final int[] $SwitchMap$com$dorrenia$wish$data$model$StoryBrandHeaderSpec$CardStyle = new int[StoryBrandHeaderSpec.CardStyle.values().length];
    public static final int[] $SwitchMap$com$dorrenia$wish$data$model$StoryBrandHeaderSpec$CardStyle$;
    public static final int[] $SwitchMap$com$dorrenia$wish$data$model$StoryBrandHeaderSpec$CardStyle$$;

    static {
        // The three small styles are read once into locals so the later tables reuse them and
        // order their labels differently.
        StoryBrandHeaderSpec.CardStyle smallBrandLight = StoryBrandHeaderSpec.CardStyle.SMALL_BRAND_LIGHT;
        $SwitchMap$com$dorrenia$wish$data$model$StoryBrandHeaderSpec$CardStyle[smallBrandLight.ordinal()] = 1;
        StoryBrandHeaderSpec.CardStyle smallBrandDark = StoryBrandHeaderSpec.CardStyle.SMALL_BRAND_DARK;
        $SwitchMap$com$dorrenia$wish$data$model$StoryBrandHeaderSpec$CardStyle[smallBrandDark.ordinal()] = 2;
        StoryBrandHeaderSpec.CardStyle smallUgcDark = StoryBrandHeaderSpec.CardStyle.SMALL_UGC_DARK;
        $SwitchMap$com$dorrenia$wish$data$model$StoryBrandHeaderSpec$CardStyle[smallUgcDark.ordinal()] = 3;
        // Second table labels the two default-brand styles 1 and 2, keeping small UGC dark at 3,
        // so small brand light and dark fall to the default case here.
        $SwitchMap$com$dorrenia$wish$data$model$StoryBrandHeaderSpec$CardStyle$ = new int[StoryBrandHeaderSpec.CardStyle.values().length];
        $SwitchMap$com$dorrenia$wish$data$model$StoryBrandHeaderSpec$CardStyle$[StoryBrandHeaderSpec.CardStyle.DEFAULT_BRAND_BOTTOM.ordinal()] = 1;
        $SwitchMap$com$dorrenia$wish$data$model$StoryBrandHeaderSpec$CardStyle$[StoryBrandHeaderSpec.CardStyle.DEFAULT_BRAND_CENTER.ordinal()] = 2;
        $SwitchMap$com$dorrenia$wish$data$model$StoryBrandHeaderSpec$CardStyle$[smallUgcDark.ordinal()] = 3;
        $SwitchMap$com$dorrenia$wish$data$model$StoryBrandHeaderSpec$CardStyle$$ = new int[StoryBrandHeaderSpec.CardStyle.values().length];
        // Third table swaps the first two labels relative to the first table: dark is 1, light is
        // 2.
        $SwitchMap$com$dorrenia$wish$data$model$StoryBrandHeaderSpec$CardStyle$$[smallBrandDark.ordinal()] = 1;
        $SwitchMap$com$dorrenia$wish$data$model$StoryBrandHeaderSpec$CardStyle$$[smallBrandLight.ordinal()] = 2;
        $SwitchMap$com$dorrenia$wish$data$model$StoryBrandHeaderSpec$CardStyle$$[smallUgcDark.ordinal()] = 3;
    }
}
