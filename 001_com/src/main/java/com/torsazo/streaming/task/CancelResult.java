/*
 * Wraps one message string, set by the constructor, and has no getter.
 */
package com.torsazo.streaming.task;

public final class CancelResult {
  private String message;

  public CancelResult(String message) {
    this.message = message;
  }
}
