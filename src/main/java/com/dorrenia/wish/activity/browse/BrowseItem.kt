/*
 * Marker type shared by every entry the browse feed adapter shows.
 */
package com.dorrenia.wish.activity.browse

interface BrowseItem
