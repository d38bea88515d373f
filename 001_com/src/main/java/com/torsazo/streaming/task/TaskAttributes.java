/*
 * String-keyed value store that can be shared across threads. put returns the prior value, and
 * ConcurrentHashMap rejects null keys and values.
 */
package com.torsazo.streaming.task;

import java.util.concurrent.ConcurrentHashMap;

public final class TaskAttributes {
  private ConcurrentHashMap<String, Object> map = new ConcurrentHashMap<String, Object>();

  public final Object get(String key) {
    return map.get(key);
  }

  public final Object put(String key, Object value) {
    return map.put(key, value);
  }

}
