/*
 * Single-method callback that receives one String value.
 */
package com.dangdang.buy2.callback3;

public interface TextCallback {
    void onText(String text);
}
