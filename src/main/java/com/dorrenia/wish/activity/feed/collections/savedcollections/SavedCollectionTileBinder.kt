/*
 * Fills a tile row binding with either a collection tile's image and title or a brand's first
 * image and name. The public functions only forward to the private ones. @file:JvmName lets Java
 * call them as static methods of SavedCollectionTileBinder.
 */
@file:JvmName("SavedCollectionTileBinder")

package com.dorrenia.wish.activity.feed.collections.savedcollections

import com.dorrenia.wish.model.CollectionTileSpec
import com.dorrenia.wish.model.ImageSource
import com.dorrenia.wish.model.WishBrand
import com.dorrenia.wish.databinding.SavedCollectionRowTileViewBinding

fun bindCollectionTile(
    binding: SavedCollectionRowTileViewBinding,
    tile: CollectionTileSpec,
) {
    applyCollectionTile(binding, tile)
}

fun bindBrandTile(
    binding: SavedCollectionRowTileViewBinding,
    brand: WishBrand
) {
    applyBrandTile(binding, brand)
}

private fun applyCollectionTile(
    binding: SavedCollectionRowTileViewBinding,
    tile: CollectionTileSpec,
) {
    with(binding) {
        image.setImageUrl(tile.imageUrl)
        title.text = tile.titleSpec.text
    }
}

private fun applyBrandTile(
    binding: SavedCollectionRowTileViewBinding,
    brand: WishBrand
) {
    with(binding) {
        // Uses only the first image URL, so the brand must have at least one.
        image.setImage(ImageSource(brand.imageUrls[0]))
        // Falls back to name when displayName is null, empty or whitespace.
        title.text =
            if (brand.displayName?.isNotBlank() == true) brand.displayName else brand.name
    }
}
