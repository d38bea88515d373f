/*
 * Callback that hands a single map of string keys and values onward.
 */
package com.dangdang.buy2.verify.callback;

import java.util.Map;

public interface DataCallback {
    void onData(Map<String, String> map);
}
