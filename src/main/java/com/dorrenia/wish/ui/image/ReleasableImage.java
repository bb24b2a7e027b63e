package com.dorrenia.wish.ui.image;

/**
 * An image that can drop its bitmap while off screen and load it again when it comes back.
 */
public interface ReleasableImage {
    void releaseImages();

    void restoreImages();
}
