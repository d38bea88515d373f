/*
 * Runs on the Timer's thread and only posts message 0, which moves timeout handling onto the main
 * thread.
 */
package com.torsazo.streaming.task;

import java.util.TimerTask;

final class TimeoutTask extends TimerTask {
  final TaskRunner owner;
  TimeoutTask(TaskRunner owner) {
    this.owner = owner;
  }

  @Override
  public final void run() {
    owner.handler.sendEmptyMessage(0);
  }

}
