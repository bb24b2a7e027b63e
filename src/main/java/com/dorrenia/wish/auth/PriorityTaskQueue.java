/*
 * Keeps one shared queue of dialog fragments per name, ordered so the lowest priority number comes
 * out first. getInstance creates a queue the first time a name is asked for and returns that same
 * queue afterwards. Callers enqueue dialogs with a priority and later poll with a ceiling, getting
 * a dialog only when the head's priority does not exceed it.
 */
package com.dorrenia.wish.auth;

import com.dorrenia.wish.dialog.BaseDialogFragment;

import java.util.HashMap;
import java.util.Map;
import java.util.PriorityQueue;

public class PriorityTaskQueue {

    private PriorityQueue<PriorityEntry> queue;

    private static Map<String, PriorityTaskQueue> instances = new HashMap<>();

    PriorityTaskQueue(String name) {
        queue = new PriorityQueue<PriorityEntry>(10, (entry1, entry2) -> {
            if (entry1.priority > entry2.priority) {
                return 1;
            } else if (entry1.priority < entry2.priority) {
                return -1;
            } else {
                return 0;
            }
        });
        instances.put(name, this);
    }

    public static PriorityTaskQueue getInstance(String name) {
        if (instances == null) {
            instances = new HashMap<>();
        }
        
        if (!instances.containsKey(name)) {
            instances.put(name, new PriorityTaskQueue(name));
        }
        return instances.get(name);
    }

    public BaseDialogFragment pollReady(int maxPriority) {
        if (queue.isEmpty()) {
            return null;
        }

        PriorityEntry priorityEntry = queue.peek();
        // Example: with entries at 3 and 5 and maxPriority 4, the first call returns the 3 entry;
        // the next returns null because 5 > 4, and that entry stays queued.
        if (priorityEntry.priority > maxPriority) {
            return null;
        }

        queue.poll();
        return priorityEntry.item;
    }

    public void enqueue(int priority, BaseDialogFragment item) {
        queue.add(new PriorityEntry(item, priority));
    }

    private class PriorityEntry {
        BaseDialogFragment item;
        int priority;

        PriorityEntry(BaseDialogFragment item, int priority) {
            this.item = item;
            this.priority = priority;
        }
    }
}
