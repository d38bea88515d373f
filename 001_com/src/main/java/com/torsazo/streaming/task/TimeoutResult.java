/*
 * Holds one timeout message, set by the constructor, with no getter.
 */
package com.torsazo.streaming.task;

public final class TimeoutResult {
  private String message;

  public TimeoutResult(String message) {
    this.message = message;
  }
}
