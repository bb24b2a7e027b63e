/*
 * Builds three lookup tables, each sized to the number of WishStory.TemplateType constants and
 * indexed by a constant's ordinal, that turn a template type into a small case number. Only
 * SMALL_BRAND_LIGHT, SMALL_BRAND_DARK, SMALL_UGC_DARK, DEFAULT_BRAND_BOTTOM and
 * DEFAULT_BRAND_CENTER get entries. Every other slot keeps Java's default of 0. A switch over one
 * of these tables therefore falls to its default branch for any unmapped type. All three tables
 * are filled once, in the static initializer, when the class is first used.
 */
package com.dorrenia.wish.activity.feed.stories.storyviewer;

import com.dorrenia.wish.model.WishStory;

// Ordinal lookup tables used by switches over the card style.
public final class BrandCardStyleSwitchMap {
    /**
     * Because its length is the constant count, every ordinal is a valid index. Types left
     * unmapped read as 0.
     */
    public static final int[] $SwitchMap$com$dorrenia$wish$data$model$StoryBrandHeaderSpec$CardStyle = new int[WishStory.TemplateType.values().length];
    public static final int[] $SwitchMap$com$dorrenia$wish$data$model$StoryBrandHeaderSpec$CardStyle$;
    public static final int[] $SwitchMap$com$dorrenia$wish$data$model$StoryBrandHeaderSpec$CardStyle$$;

    static {
        // These locals are reused when filling the later tables, so the same ordinals are written
        // into all three.
        WishStory.TemplateType smallBrandLight = WishStory.TemplateType.SMALL_BRAND_LIGHT;
        $SwitchMap$com$dorrenia$wish$data$model$StoryBrandHeaderSpec$CardStyle[smallBrandLight.ordinal()] = 1;
        WishStory.TemplateType smallBrandDark = WishStory.TemplateType.SMALL_BRAND_DARK;
        $SwitchMap$com$dorrenia$wish$data$model$StoryBrandHeaderSpec$CardStyle[smallBrandDark.ordinal()] = 2;
        WishStory.TemplateType smallUgcDark = WishStory.TemplateType.SMALL_UGC_DARK;
        $SwitchMap$com$dorrenia$wish$data$model$StoryBrandHeaderSpec$CardStyle[smallUgcDark.ordinal()] = 3;
        // This second table maps the two default brand types to 1 and 2, and reuses 3 for
        // SMALL_UGC_DARK.
        $SwitchMap$com$dorrenia$wish$data$model$StoryBrandHeaderSpec$CardStyle$ = new int[WishStory.TemplateType.values().length];
        $SwitchMap$com$dorrenia$wish$data$model$StoryBrandHeaderSpec$CardStyle$[WishStory.TemplateType.DEFAULT_BRAND_BOTTOM.ordinal()] = 1;
        $SwitchMap$com$dorrenia$wish$data$model$StoryBrandHeaderSpec$CardStyle$[WishStory.TemplateType.DEFAULT_BRAND_CENTER.ordinal()] = 2;
        $SwitchMap$com$dorrenia$wish$data$model$StoryBrandHeaderSpec$CardStyle$[smallUgcDark.ordinal()] = 3;
        // This third table swaps the first table's order: dark is 1 and light is 2, while
        // SMALL_UGC_DARK stays 3 as in every table.
        $SwitchMap$com$dorrenia$wish$data$model$StoryBrandHeaderSpec$CardStyle$$ = new int[WishStory.TemplateType.values().length];
        $SwitchMap$com$dorrenia$wish$data$model$StoryBrandHeaderSpec$CardStyle$$[smallBrandDark.ordinal()] = 1;
        $SwitchMap$com$dorrenia$wish$data$model$StoryBrandHeaderSpec$CardStyle$$[smallBrandLight.ordinal()] = 2;
        $SwitchMap$com$dorrenia$wish$data$model$StoryBrandHeaderSpec$CardStyle$$[smallUgcDark.ordinal()] = 3;
    }
}
