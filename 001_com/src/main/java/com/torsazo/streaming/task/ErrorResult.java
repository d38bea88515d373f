/*
 * Holds one failure message, set by the constructor, with no getter.
 */
package com.torsazo.streaming.task;

public final class ErrorResult {
  private String message;

  public ErrorResult(String message) {
    this.message = message;
  }
}
