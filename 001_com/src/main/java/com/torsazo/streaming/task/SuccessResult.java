/*
 * Carries the attributes of a finished TaskResult to success listeners; they may be null.
 */
package com.torsazo.streaming.task;

public final class SuccessResult {
  private TaskAttributes attributes;

  public SuccessResult(TaskAttributes value) {
    attributes = value;
  }

  public final TaskAttributes getAttributes() {
    return attributes;
  }
}
