package com.dorrenia.wish.activity.feed.search

/**
 * The header shown above a search feed's products; its type says which kind it is (the branded
 * header of a brand's feed is the one this app builds).
 */
class FeedSearchHeader {
    enum class HeaderType {
        BRANDED
    }
}
