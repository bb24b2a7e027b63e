/*
 * Declares one nullable, read-only URL that implementers expose.
 */
package com.dorrenia.wish.feed.tile

interface LastFetchedUrlSource {
    val lastFetchedURL: String?
}
