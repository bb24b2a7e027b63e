package com.selviren.mobile.sdk.core.constants

/**
 * Keys of the internal browser's data extra, a JSON object such as {"url": "https://..."}.
 */
object ParamKeys {
    const val dataKey = "data"
    const val urlKey = "url"
    const val redirectUrlsKey = "redirectUrls"
}
