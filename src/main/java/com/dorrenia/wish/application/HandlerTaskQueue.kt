/*
 * Holds tasks back while paused and releases them in arrival order on resume. Each task is posted
 * to the handler, or run on the calling thread when there is no handler.
 */
package com.dorrenia.wish.application

import android.os.Handler
import java.util.concurrent.ConcurrentLinkedQueue

class HandlerTaskQueue(private val handler: Handler?) {
    // while set, enqueued tasks wait in pendingTasks
    private var paused = true
    private val pendingTasks = ConcurrentLinkedQueue<Runnable>()
    private fun dispatch(task: Runnable) {
        if (handler != null) {
            handler.post(task)
        } else {
            task.run()
        }
    }

    fun pause() {
        synchronized(this) { paused = true }
    }

    fun enqueue(task: Runnable) {
        // The lock makes the pause check and the add atomic with resume's drain. No task stays
        // queued after resume returns, and none runs ahead of older queued tasks.
        synchronized(this) {
            if (paused) {
                pendingTasks.add(task)
            } else {
                dispatch(task)
            }
        }
    }

    fun resume() {
        synchronized(this) {
            paused = false
            while (!pendingTasks.isEmpty()) {
                val pendingTask = pendingTasks.poll()
                if (pendingTask != null) {
                    dispatch(pendingTask)
                }
            }
        }
    }
}
