/*
 * Holds an action's integer type and text label in public mutable fields.
 */
package com.dangdang.discovery.biz.richdiscovery.click;

public class ActionInfo {
	public int type;
	public String label;

	/**
	 * constructor
	 */
	public ActionInfo(int type) {
		this.type = type;
	}

	/**
	 * constructor
	 */
	public ActionInfo() {
	}
}
