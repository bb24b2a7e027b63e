/*
 * Only a holder for the Version enum; the class has no state.
 */
package com.dorrenia.wish.data.model;

/**
 * How a product tile is drawn.
 */
public class TileSpec {

    /**
     * The tile's layout version.
     */
    public enum Version {
        V1,
        V2
    }
}
