package com.dangdang.buy2.im.sdk.socket.channel.task;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.Map;

/**
 * The tasks waiting to be sent, in order, and those sent and waiting for their answer, by message
 * key.
 */
public class TaskQueueChannel {
    private final LinkedList<TaskMessage> queue = new LinkedList<>();
    private final Map<String, TaskMessage> pending = new HashMap<>();

    public synchronized void addTask(TaskMessage task) {
        this.queue.add(task);
        this.pending.put(task.getMessage().key(), task);
    }

    /** The next task to send; it stays pending until answered or removed. */
    public synchronized TaskMessage poll() {
        return this.queue.poll();
    }

    public synchronized TaskMessage remove(String key) {
        TaskMessage task = this.pending.remove(key);
        if (task != null) {
            this.queue.remove(task);
        }
        return task;
    }

    public synchronized void clear() {
        this.queue.clear();
        this.pending.clear();
    }
}
