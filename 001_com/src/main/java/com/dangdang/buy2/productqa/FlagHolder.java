/*
 * Mutable boolean holder; enabled stays true until set false.
 */
package com.dangdang.buy2.productqa;

public class FlagHolder {
	public boolean enabled = true;
}
