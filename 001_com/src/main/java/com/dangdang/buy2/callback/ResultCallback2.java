/*
 * Receives one untyped result; implementers must cast it to the type they expect.
 */
package com.dangdang.buy2.callback;

public interface ResultCallback2 {
	void onResult(Object result);
}
