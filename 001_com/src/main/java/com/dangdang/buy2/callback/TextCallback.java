/*
 * Receives one string value from whichever component calls onText.
 */
package com.dangdang.buy2.callback;

public interface TextCallback {
	void onText(String text);
}
