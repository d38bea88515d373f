/*
 * TaskRunner whose background work returns the shared SUCCESS result. isTaskDone is always false,
 * so timeouts rely on the finished flag.
 */
package com.torsazo.streaming.task;

public class SimpleTask extends TaskRunner {
  @Override
  public boolean isTaskDone() {
    return false;
  }

  // public method
  public void start() {}

  // execute
  protected TaskResult compute() {
    return TaskResult.SUCCESS;
  }

  @Override protected Object doInBackground(Object... objects) {
    TaskResult results = compute();
    return results;
  }
}
