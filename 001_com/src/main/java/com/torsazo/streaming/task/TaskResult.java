/*
 * Outcome of a task: a status, an optional message, and attributes that stay null until
 * setAttributes is called.
 */
package com.torsazo.streaming.task;

public final class TaskResult {
  /**
   * One shared instance, so setting fields on it changes the result that every task returning it
   * reports.
   */
  public final static TaskResult SUCCESS = new TaskResult(TaskStatus.Finished);
  private TaskStatus status;
  private TaskAttributes attributes;
  private String message;

  public TaskResult(TaskStatus status) {
    this(status, null);
  }
  public TaskResult(TaskStatus status, String message) {
    this.status = status;
    this.attributes = null;
    this.message = message;
  }

  public final TaskStatus getStatus() {
    return status;
  }

  public final void setAttributes(TaskAttributes value) {
    attributes = value;
  }

  public final void setStatus(TaskStatus value) {
    this.status = value;
  }

  public final void setMessage(String message) {
    this.message = message;
  }

  public final TaskAttributes getAttributes() {
    return attributes;
  }

  public final String getMessage() {
    return message;
  }
}
