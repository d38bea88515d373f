/*
 * Declares a single no-argument callback with no result, run through call().
 */
package com.dangdang.buy2.widget;

public interface Callback2 {

    void call();
}
