/*
 * Wraps a boolean fixed at construction and exposes it only through getEnabled.
 */
package com.dangdang.buy2.home.state;

public class FlagState {

	private boolean enabled;

	public FlagState(boolean enable) {
		enabled = enable;
	}

	public final boolean getEnabled() {
		return enabled;
	}
}
