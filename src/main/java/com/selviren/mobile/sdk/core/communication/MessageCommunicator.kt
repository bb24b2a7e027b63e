/*
 * Exposes the queue details that analytics reports: the receiver name and whether the queue is
 * ready.
 */
package com.selviren.mobile.sdk.core.communication

/**
 * What analytics reports of a message queue.
 */
interface MessageCommunicator {
    val queueReceiverName: String?
    val queueIsReady: Boolean?
}
