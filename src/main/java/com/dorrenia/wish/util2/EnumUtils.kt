/*
 * Maps numbers back to enum constants through the IntValued interface.
 */
package com.dorrenia.wish.util2

/**
 * Enums that travel as numbers (in JSON, intents and logs) carry their number as value; fromValue
 * turns a number back into its constant.
 */
object EnumUtils {
    interface IntValued {
        val value: Int
    }

    /**
     * The constant of the given enum whose value is the number, or defaultValue when none has it.
     */
    @JvmStatic
    @JvmOverloads
    fun <T> fromValue(type: Class<T>, value: Int, defaultValue: T? = null): T?
            where T : Enum<T>, T : IntValued =
        type.enumConstants?.firstOrNull { it.value == value } ?: defaultValue
}
