/*
 * Single-method callback that hands back one text result string.
 */
package com.dangdang.buy2.listener;

/**
 * 文本回调接口<br>
 * 
 */
public interface TextCallback {

	public void onTextResult(String text);
}
