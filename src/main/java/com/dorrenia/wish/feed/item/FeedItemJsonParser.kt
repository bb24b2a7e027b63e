/*
 * Builds a FeedItem from one JSON feed entry. It reads the required type, span and data fields and
 * the optional log_info object, then picks the parser for data by the type string. Any JSON or
 * parse failure is logged under the FeedItem class name and then rethrown, so the caller still
 * receives the exception.
 */
package com.dorrenia.wish.feed.item

import com.dorrenia.wish.api.service.commerce.ErrorLogger
import com.dorrenia.wish.data.model.Product
import com.dorrenia.wish.util.ApiResponseParser
import com.dorrenia.wish.util.toMap
import java.text.ParseException
import org.json.JSONException
import org.json.JSONObject

fun JSONObject.toFeedItem(): FeedItem {
    try {
        val type = getString("type")
        // getString, getInt and getJSONObject throw JSONException when a key is missing or has the
        // wrong type. That exception takes the log-and-rethrow path below.
        val span = getInt("span")
        val data = getJSONObject("data")
        val logInfoJson = optJSONObject("log_info")
        // A missing log_info gives an empty map rather than null.
        val logInfo: Map<String, String> = logInfoJson?.toMap() ?: emptyMap()
        // An unknown type string throws JSONException, so it is logged and rethrown just like
        // malformed JSON.
        return when (type) {
            "product_tile" -> {
                val product = Product(data)
                FeedItem.ProductItem(product, span, logInfo)
            }
            "brand_tile" -> {
                val brand = ApiResponseParser.parseWishBrand(data)
                FeedItem.BrandItem(brand, span, logInfo)
            }
            "collection_tile" -> {
                val collection = ApiResponseParser.parseCollectionTileSpec(data)
                FeedItem.CollectionItem(collection, span, logInfo)
            }
            "referral_tile" -> {
                val referral = ApiResponseParser.parseReferralFeedTileSpec(data)
                FeedItem.ReferralItem(referral, span, logInfo)
            }
            "product_row" -> {
                val productRow = ApiResponseParser.parseWishProductRow(data)
                FeedItem.ProductRowItem(productRow, span, logInfo)
            }
            "short_inline_banner_row" -> {
                val shortBanner = ApiResponseParser.parseShortInlineBannerRow(data)
                FeedItem.ShortBannerItem(shortBanner, span, logInfo)
            }
            "tall_inline_banner_row" -> {
                val tallBanner = ApiResponseParser.parseTallInlineBannerRow(data)
                FeedItem.TallBannerItem(tallBanner, span, logInfo)
            }
            else -> throw JSONException("Unsupported universal feed item type $type")
        }
    } catch (e: JSONException) {
        ErrorLogger.logError(FeedItem::class.java.simpleName, e)
        throw e
    } catch (e: ParseException) {
        ErrorLogger.logError(FeedItem::class.java.simpleName, e)
        throw e
    }
}
