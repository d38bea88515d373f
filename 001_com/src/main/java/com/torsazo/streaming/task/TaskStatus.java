/*
 * The four task outcomes that onPostExecute maps to listener groups.
 */
package com.torsazo.streaming.task;

public enum TaskStatus {
  Finished, Failed, Cancel, Timeout
}
