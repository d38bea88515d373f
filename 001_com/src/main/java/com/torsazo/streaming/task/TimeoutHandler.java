/*
 * Main-looper handler for timeout messages. A message with what 0 triggers notifyTimeout unless
 * the owner reports its task done; other message codes are ignored.
 */
package com.torsazo.streaming.task;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

final class TimeoutHandler extends Handler {
  final TaskRunner owner;

  TimeoutHandler(TaskRunner owner, Looper looper) {
    super(looper);
    this.owner = owner;
  }

  @Override
  public final void handleMessage(Message message) {
    switch (message.what) {
      case 0:
        if (!owner.isTaskDone()) {
          TimeoutResult result = new TimeoutResult("Task timeout");
          owner.notifyTimeout();
        }
        break;
    }
  }
}
