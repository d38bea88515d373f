/*
 * Pairs an integer type code with an untyped object to display.
 */
package com.dangdang.model;

/**
 * 积分相关Wrapper
 */
public class ScoreInfoWrapper {

	/**
	 * Declared as Object, so readers must cast it according to type.
	 */
	public Object showObject;

	public int type = 0;

	public ScoreInfoWrapper(int type, Object apply) {
		this.type = type;
		this.showObject = apply;
	}

}
