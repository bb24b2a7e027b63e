/*
 * Selects which identity number, CPF or PCCC, the screen edits.
 */
package com.dorrenia.wish.activity.settings.changeuseridentityfield

enum class UserIdentitySettingsType {
    CPF,
    PCCC
}
