/*
 * Holds a public, mutable visible flag that starts as true.
 */
package com.dangdang.buy2.home.state;

public class ToggleState {

	public boolean visible = true;

}
