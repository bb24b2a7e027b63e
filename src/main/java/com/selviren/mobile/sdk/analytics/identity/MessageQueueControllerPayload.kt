/*
 * Reports the state of a MessageCommunicator queue as a "messageQueueController" identifier. It
 * holds the receiver name, a readiness flag sent as "true", "false" or null, and a missing-queue
 * name.
 */
package com.selviren.mobile.sdk.analytics.identity

import com.selviren.mobile.sdk.core.communication.MessageCommunicator

data class MessageQueueControllerPayload(
    private val queueReceiverName: String?,
    private val queueIsReady: Boolean?,
    private val missingQueueName: String?
) : Identifier {
    override val type: String
        get() = "messageQueueController"

    override val params: Map<String, String?>
        get() {
        return mutableMapOf(
            "queueReceiverName" to queueReceiverName,
            "queueIsReady" to queueIsReady?.toString(),
            "missingQueueName" to missingQueueName
        )
    }

    companion object {
        fun create(messageCommunicator: MessageCommunicator?): MessageQueueControllerPayload {
            val queueReceiverName = messageCommunicator?.queueReceiverName
            val queueIsReady = messageCommunicator?.queueIsReady

            // create always sets missingQueueName to null. Only a direct constructor call can fill
            // it. A null communicator makes all three values null.
            return MessageQueueControllerPayload(
                queueReceiverName = queueReceiverName,
                queueIsReady = queueIsReady,
                missingQueueName = null
            )
        }
    }
}
