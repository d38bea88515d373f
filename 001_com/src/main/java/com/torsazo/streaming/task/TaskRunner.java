/*
 * AsyncTask base that reports one outcome to listeners. onPreExecute schedules a TimeoutTask on a
 * Timer. When that task fires, the handler on the main looper checks isTaskDone and, if it is
 * false, calls notifyTimeout. onPostExecute, also on the main thread, cancels the timer and routes
 * the TaskResult status to the success, failure or timeout listeners. The finished flag makes the
 * first outcome win and silences the rest.
 */
package com.torsazo.streaming.task;

import android.os.AsyncTask;
import android.os.Handler;
import android.os.Looper;

import com.torsazo.streaming.task.Task;

import java.util.ArrayList;
import java.util.Timer;

public abstract class TaskRunner extends AsyncTask {
  /*
  * success listener interface
  */
  public interface SuccessListener {
    void onSuccess(SuccessResult result);
  }

  /**
   * failure listener interface
   */
  public interface FailureListener {
    void onFailure();
  }

  /**
   * timeout listener
   */
  public interface TimeoutListener {
    void onTimeout();
  }

  /**
   * Set by whichever outcome is reported first; both paths that set it run on the main thread.
   */
  private boolean finished = false;
  private Timer timer = new Timer();
  private ArrayList<SuccessListener> successListeners = new ArrayList<SuccessListener>();
  private ArrayList<FailureListener> failureListeners = new ArrayList<FailureListener>();
  private ArrayList<Task.OnTaskProgressChangedListener> progressListeners = new ArrayList<Task.OnTaskProgressChangedListener>();
  private ArrayList<TimeoutListener> timeoutListeners = new ArrayList<TimeoutListener>();
  private ArrayList<Task.OnTaskCancelListner> cancelListeners = new ArrayList<Task.OnTaskCancelListner>();
  private int timeoutMillis = 30000;
  /**
   * Bound to the main looper, so timeout messages sent from the Timer thread run on the main
   * thread. Package access lets TimeoutTask post to it.
   */
  Handler handler = new TimeoutHandler(this, Looper.getMainLooper());

  public abstract boolean isTaskDone();

  // public listener method
  public final void addSuccessListener(SuccessListener successListener) {
    successListeners.add(successListener);
  }

  public final void addFailureListener(FailureListener failureListener) {
    failureListeners.add(failureListener);
  }

  public final void addTimeoutListener(TimeoutListener timeoutListener) {
    timeoutListeners.add(timeoutListener);
  }

  // notify method
  protected final void notifyTimeout() {
    if (!finished) {
      finished = true;
      for(TimeoutListener listener : timeoutListeners) {
        listener.onTimeout();
      }
    }
  }

  // overwrite asynctask
  @Override protected void onPostExecute(Object value) {
    // Example: a task that ends after 40 seconds has already timed out at 30, so finished is true
    // here and its success is never reported.
    TaskResult result = (TaskResult) value;
    timer.cancel();
    if (finished) return;
    // A null result is treated as a failure and reaches the failure listeners.
    if (result == null) result = new TaskResult(TaskStatus.Failed, "Can not return null when the task done");
    if (result.getStatus() == TaskStatus.Finished) {
      SuccessResult success =  new SuccessResult(result.getAttributes());
      if (!finished) {
        finished = true;
        for(TaskRunner.SuccessListener listener: successListeners) {
          listener.onSuccess(success);
        }
      }
    } else if (result.getStatus() == TaskStatus.Cancel) {
      CancelResult cancel = new CancelResult(result.getMessage());
      if (!finished) {
        finished = true;
        // cancel listeners are not notified
        for(Task.OnTaskCancelListner listener : cancelListeners) {
        }
      }
    } else if (result.getStatus() == TaskStatus.Timeout) {
      TimeoutResult resultCode = new TimeoutResult(result.getMessage());
      notifyTimeout();
    } else {
      ErrorResult resultCode = new ErrorResult(result.getMessage());
      if (!finished) {
        finished = true;
        for(TaskRunner.FailureListener listener : failureListeners){
          listener.onFailure();
        }
      }
    }
  }

  @Override protected void onPreExecute() {
    // The timer is cancelled when the task ends. A late timeout is suppressed by isTaskDone or
    // by the finished flag.
    timer.schedule(new TimeoutTask(this), timeoutMillis);
  }
}
