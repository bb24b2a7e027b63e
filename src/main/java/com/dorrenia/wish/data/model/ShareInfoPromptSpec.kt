package com.dorrenia.wish.data.model

/**
 * Which share prompt the user saw (its notification and bucket numbers), sent back when the share
 * details for it are fetched.
 */
data class ShareInfoPromptSpec(
    val notificationNum: Int,
    val bucketNum: Int
)
