/*
 * Callback that receives new text as a string through onTextChanged.
 */
package com.dangdang.buy2.listener;

public interface TextListener {
    void onTextChanged(String text);
}
