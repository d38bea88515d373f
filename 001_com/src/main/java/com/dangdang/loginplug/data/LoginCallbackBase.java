/*
 * Holds four public string slots, each null until a caller assigns it.
 */
package com.dangdang.loginplug.data;

public class LoginCallbackBase {
	public String first;
	public String second;
	public String third;
	public String fourth;
}
