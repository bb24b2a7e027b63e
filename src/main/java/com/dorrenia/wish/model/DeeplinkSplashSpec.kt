/*
 * Reads a splash screen's four texts from JSON once, at construction, into read-only properties.
 */
package com.dorrenia.wish.model

import com.dorrenia.wish.util2.EnumUtils
import org.json.JSONObject

/**
 * The splash screen the server has for a deep link's action: its title, message, image and the
 * text of the button that goes on to the link.
 */
class DeeplinkSplashSpec(json: JSONObject) {

    /**
     * The deep link actions that can have a splash, sent by their number.
     */
    enum class Action(override val value: Int) : EnumUtils.IntValued {
        /**
         * Sent as 1 and exposed through the IntValued value property.
         */
        OPEN_LINK(1)
    }

    /**
     * Each property is null when its key is missing or JSON null; otherwise it holds the key's
     * text.
     */
    val title: String? = if (json.isNull("title")) null else json.optString("title")
    val message: String? = if (json.isNull("message")) null else json.optString("message")
    val imageUrl: String? = if (json.isNull("image_url")) null else json.optString("image_url")
    val buttonText: String? = if (json.isNull("button_text")) null else json.optString("button_text")
}
